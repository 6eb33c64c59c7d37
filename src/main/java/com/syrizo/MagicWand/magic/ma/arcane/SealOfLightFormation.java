/*
 * Declares a deprecated ARCANE magic whose constructor forwards every argument to BaseMagic and
 * whose active method ignores its arguments and does nothing.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

@Deprecated
public class SealOfLightFormation extends BaseMagic {

    public SealOfLightFormation(String name, MagicType type, MagicUseType useType, int level, int coolDownTime, int castTime, int manaCost) {
        super(name, type, useType, level, coolDownTime, castTime, manaCost);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {

    }
}
