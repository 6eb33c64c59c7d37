/*
 * Grants a single timed potion effect, either to the caster or, when crouching, to the entity
 * TargetHelper finds within 15 blocks, followed by 20 particles one block above the recipient. It
 * follows the same flow as StrongPhysique, with a 1200-tick base duration and only one effect.
 * Nothing runs when world.func_201670_d() is true.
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

public class WindyStride extends BaseMagic {

    private static final int duration = 1200;
    private static final int range = 15;

    public WindyStride(){
        super("windy_stride", MagicType.ARCANE, MagicUseType.ONCE, 2, 3600, 20, 50);
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        // The amplifier is capped at 2 and rises one step per 0.1 of powerCoe over 1.0. For
        // example, powerCoe 1.2 gives 2, and 1.05 gives 0.5 truncated to 0.
        int level = (int)Math.min(powerCoe*10-10,2);
        // durationCoe 0.5 halves the 1200 ticks to 600.
        int dur = (int)(duration*durationCoe);

        // crouching casts on the looked-at target instead of the caster
        if(entity.func_225608_bj_()) {
            Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
            if(e == null)return;
            ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76424_c,dur,level));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20,e.func_213303_ch().func_72441_c(0,1,0),
                    0.6f,0.2f,0.8);
        }
        else{
            entity.func_195064_c(new EffectInstance(Effects.field_76424_c,dur,level));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20,entity.func_213303_ch().func_72441_c(0,1,0),
                    0.6f,0.2f,0.8);
        }
    }
}
