/*
 * Applies three timed potion effects with one shared duration, either to the caster or, when
 * crouching, to the entity TargetHelper finds within 15 blocks. It then sprays 20 particles one
 * block above whoever received them. Both branches derive amplifier and duration the same way, and
 * nothing runs when world.func_201670_d() is true.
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

public class StrongPhysique extends BaseMagic {

    private static final int duration = 900;
    private static final int range = 15;

    public StrongPhysique(){
        super("strong_physique", MagicType.ARCANE, MagicUseType.ONCE, 4, 6000, 80, 200);
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;

        // The amplifier rises one step per 0.1 of powerCoe above 1.0 and is capped at 2. For
        // example, powerCoe 1.0 gives 0, 1.15 gives 1.5 truncated to 1, and 1.4 gives 2.
        int level = (int)Math.min(powerCoe*10-10,2);
        // durationCoe 1.5 turns 900 ticks into 1350.
        int dur = (int)(duration*durationCoe);

        // crouching casts on the looked-at target instead of the caster
        if(entity.func_225608_bj_()) {
            Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
            // With no target the cast ends and the caster gets nothing either.
            if(e == null)return;
            ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76420_g,dur,level));
            ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76424_c,dur,level));
            ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76429_m,dur, Math.max(0,Math.min(level/2,2))));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20,e.func_213303_ch().func_72441_c(0,1,0),
                    0.6f,0.2f,0.8);
        }
        else{
            entity.func_195064_c(new EffectInstance(Effects.field_76420_g,dur,level));
            entity.func_195064_c(new EffectInstance(Effects.field_76424_c,dur,level));
            // The third effect uses integer half the level, so levels 0 and 1 give 0 and level 2
            // gives 1.
            entity.func_195064_c(new EffectInstance(Effects.field_76429_m,dur, Math.max(0,Math.min(level/2,2))));
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20,entity.func_213303_ch().func_72441_c(0,1,0),
                    0.6f,0.2f,0.8);
        }
    }
}
