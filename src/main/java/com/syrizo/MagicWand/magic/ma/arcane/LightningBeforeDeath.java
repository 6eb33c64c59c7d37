/*
 * Implements a ONCE-use ARCANE magic that applies the registered lightningBeforeDeathEffect for
 * 1800 ticks times durationCoe, with an amplifier derived from powerCoe. As in ImproveEyesight,
 * func_225608_bj_ selects the looked-at entity within range, and otherwise the caster receives the
 * effect. Particles then rise at whoever received it. Nothing runs when world.func_201670_d() is
 * true.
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

public class LightningBeforeDeath extends BaseMagic {
    private static final int duration = 1800;
    private static final int range = 15;
    public LightningBeforeDeath() {
        super("lightning_before_death", MagicType.ARCANE, MagicUseType.ONCE, 4, 6000, 60, 200);
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        int dur = (int) (duration*durationCoe);
        // The amplifier is powerCoe*10-10, truncated and capped at 2: powerCoe 1.0 gives 0, 1.16
        // gives 1, and 1.5 gives min(5,2) = 2.
        int level = (int) Math.min(powerCoe*10-10,2);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
            // A null look target skips both the effect and the particles, and the caster is not
            // used in its place.
            if(e!=null) {
                ((LivingEntity) e).func_195064_c(new EffectInstance(EffectRegistry.lightningBeforeDeathEffect.get(), dur, level));
                ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20, e.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
            }
        }else{
            entity.func_195064_c(new EffectInstance(EffectRegistry.lightningBeforeDeathEffect.get(), dur, level));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20, entity.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }
    }
}
