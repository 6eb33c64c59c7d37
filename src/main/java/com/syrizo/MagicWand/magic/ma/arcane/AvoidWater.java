/*
 * Casting this magic gives an entity the avoid-water effect from EffectRegistry at amplifier 0 for
 * a time scaled by durationCoe. When func_225608_bj_() is true for the caster, the target is the
 * entity found by TargetHelper.getPlayerWideLookTarget within 15 blocks; otherwise the caster
 * receives it. A burst of particles one block above the affected entity marks the cast.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class AvoidWater extends BaseMagic {
    public AvoidWater() {
        super("avoid_water", MagicType.ARCANE, MagicUseType.ONCE, 2, 1200, 20, 50);
        // Enables the alternate branch in active that targets another entity instead of the
        // caster.
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Base 1200 ticks scaled by the coefficient, truncated: durationCoe 1.5 gives 1800 ticks,
        // 0.99 gives 1188.
        int dur = (int) (1200 * durationCoe);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, 15, 1);
            // A miss returns null, and then nothing is applied and no particles appear.
            if(e != null){
                ((LivingEntity) e).func_195064_c(new EffectInstance(EffectRegistry.avoidWatterEffect.get(), dur, 0));
                // Particles are spawned at the target's position raised by one block on y.
                ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                        e.func_213303_ch().func_72441_c(0,1,0),  0.6f, 0.2f, 0.8);
            }
        }else{
            entity.func_195064_c(new EffectInstance(EffectRegistry.avoidWatterEffect.get(), dur, 0));
            ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                    entity.func_213303_ch().func_72441_c(0,1,0),  0.6f, 0.2f, 0.8);
        }
    }
}
