/*
 * Implements a ONCE-use ARCANE magic that gives Effects.field_188423_x at amplifier 0 for a fixed
 * 400 ticks to every LivingEntity that TargetHelper.getNearbyTargets returns within 60 blocks. No
 * friend check is made, and neither powerCoe nor durationCoe changes the effect.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class Insight extends BaseMagic {
    private static final int range = 60;

    public Insight() {
        super("insight", MagicType.ARCANE, MagicUseType.ONCE, 2, 600, 10, 30);
        handArrayList.add(HandArrays.arcaneLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, range);
        for(Entity target:targets){
            // Entities that are not LivingEntity instances are skipped.
            if(target instanceof LivingEntity)
                ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_188423_x, 400,0));
        }
    }
}
