/*
 * Removes every effect from one living entity: the caster, or, when the caster's func_225608_bj_
 * returns true, a living entity found by TargetHelper.getPlayerWideLookTarget within range. active
 * does nothing while world.field_72995_K is set. Otherwise it picks the target, shows particles on
 * it, copies the target's func_70651_bq entries into a list, then removes each one by its
 * func_188419_a key.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class DispelEffects extends BaseMagic {

    /**
     * Reach in blocks passed to getPlayerWideLookTarget when another entity is targeted.
     */
    private final static int range = 15;

    public DispelEffects() {
        super("dispel_effects", MagicType.ARCANE, MagicUseType.ONCE,3,
                1200, 10, 70);
        this.setCanShift(true);
        this.handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe){

        if (world.field_72995_K) return;
        // Effects are collected here first, so the removal loop does not change the collection
        // that itr is still walking.
        List<EffectInstance> li = new ArrayList<EffectInstance>();
        Iterator<EffectInstance> itr;
        LivingEntity target = entity;
        if (entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1d);
            // No living entity in view ends the cast with no particles and no effect removed.
            if (e == null || !(e instanceof LivingEntity))
                return;
            target = (LivingEntity) e;
            itr = ((LivingEntity) e).func_70651_bq().iterator();

            ParticleHelper.randomUpPar(world, new Random(),
                    ParticleTypes.field_197632_y, 20,
                    e.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
        }else{
            itr = entity.func_70651_bq().iterator();

            ParticleHelper.randomUpPar(world, new Random(),
                    ParticleTypes.field_197632_y, 20,
                    entity.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
        }


        while (itr.hasNext()){
            EffectInstance effect = itr.next();
            if (effect == null) continue;
            li.add(effect);
        }

        //去除buff
        if (li.size() > 0){
            // Each collected effect gives one func_195063_d call on target; three collected
            // effects mean three calls, last entry first.
            for (int i = li.size() - 1; i >= 0; i--){
                target.func_195063_d(li.get(i).func_188419_a());
            }

            // This second burst appears only when at least one effect was collected. It is placed
            // at the caster even when another entity was the target.
            ParticleHelper.randomUpPar(world, new Random(),
                    ParticleTypes.field_197632_y, 12,
                    entity.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
        }


    }

}
