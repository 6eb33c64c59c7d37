/*
 * Implements a ONCE-use ARCANE magic that applies Effects.field_76439_r at amplifier 0 for 1200
 * ticks scaled by durationCoe. When the caster's func_225608_bj_ is true, the effect goes to the
 * entity returned by TargetHelper.getPlayerWideLookTarget within range; otherwise it goes to the
 * caster. In both cases 20 particles rise from one block above the receiver. active returns
 * immediately when world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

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
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class ImproveEyesight extends BaseMagic {
    private static final int duration = 1200;
    private static final int range = 15;
    public ImproveEyesight() {
        super("improve_eyesight", MagicType.ARCANE, MagicUseType.ONCE, 3, 2400, 30, 70);
        // Enables the alternate branch in active, which func_225608_bj_ selects.
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        // Truncated to an int, e.g. durationCoe 1.25 gives 1500 ticks and 0.9 gives 1080.
        int dur = (int) (duration*durationCoe);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
            // With no look target there is no effect and no particles, and the caster is not used
            // in its place.
            if(e==null)
                return;
            ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76439_r, dur,0));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20, e.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }else{
            entity.func_195064_c(new EffectInstance(Effects.field_76439_r, dur,0));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20, entity.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }
    }
}
