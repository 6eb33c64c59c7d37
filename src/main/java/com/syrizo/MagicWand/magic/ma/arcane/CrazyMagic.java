/*
 * Casting this magic applies the crazy effect from EffectRegistry to a looked-at entity or to the
 * caster, with amplifier from powerCoe and duration from durationCoe. func_225608_bj_() being true
 * on the caster selects the TargetHelper search within range; otherwise the caster is affected.
 * Unlike ContinuousRecovery it has no func_201670_d() check, so its body runs on whichever side
 * calls active.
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

public class CrazyMagic extends BaseMagic {
    /**
     * Base duration in ticks, scaled per cast by durationCoe.
     */
    private static final int duration = 2400;
    /**
     * Look-target search distance used when the caster's func_225608_bj_() is true.
     */
    private static final int range = 15;

    //level III = 3
    public CrazyMagic() {
        super("crazy_magic", MagicType.ARCANE, MagicUseType.ONCE, 3, 3600, 30, 80);
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Same amplifier rule as the other arcane buffs: powerCoe 1.1 gives 1, anything at or
        // above 1.2 is capped at 2.
        int level = (int) Math.min(powerCoe * 10 - 10, 2);
        // 2400 ticks times the coefficient, e.g. 0.5 gives 1200.
        int dur = (int) (duration * durationCoe);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range,1);
            // Without a target nothing is applied and no particles are spawned.
            if(e != null){
                ((LivingEntity) e).func_195064_c(new EffectInstance(EffectRegistry.crazyEffect.get(), dur, level));
                ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                        e.func_213303_ch().func_72441_c(0,1,0), 0.6f, 0.2f, 0.8);
            }
        }else{
            entity.func_195064_c(new EffectInstance(EffectRegistry.crazyEffect.get(), dur, level));
            ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                    entity.func_213303_ch().func_72441_c(0,1,0), 0.6f, 0.2f, 0.8);
        }

    }
}
