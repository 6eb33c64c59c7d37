/*
 * FrostShock is a marked-deprecated spell whose active does nothing.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

@Deprecated
public class FrostShock extends BaseMagic {
    /**
     * The name argument is ignored, and the registered name is always "frost_shock".
     */
    public FrostShock(String name, MagicType type, MagicUseType useType, int level, int coolTime, int useTime, int mana) {
        super("frost_shock", type, useType, level, coolTime, useTime, mana);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
    }
}
