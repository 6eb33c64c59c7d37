/*
 * Casting this magic applies a vanilla Effects potion with power-scaled amplifier and duration to
 * a looked-at entity or the caster. It returns straight away when func_201670_d() is true, so only
 * the other side grants the effect. func_225608_bj_() being true on the caster switches from
 * self-cast to the TargetHelper search within range. The base constructor's arrayList is emptied,
 * so arrayList holds nothing unless added later, while a hand array is still registered.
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

public class DamageAbsorption extends BaseMagic {
    /**
     * Base duration in ticks, multiplied by durationCoe.
     */
    private static final int duration = 1200;
    private static final int range = 15;

    public DamageAbsorption() {
        super("damage_absorption", MagicType.ARCANE, MagicUseType.ONCE, 3, 3600, 30, 80);
        // Discards whatever arrayList holds after the base constructor, so nothing drawn from it
        // remains for this magic.
        arrayList.clear();
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Work is done only when func_201670_d() is false.
        if(world.func_201670_d()){return;}
        // powerCoe 1.0 gives amplifier 0, 1.1 gives 1, and 1.2 or more is capped at 2.
        int level = (int) Math.min(powerCoe * 10 - 10, 2);
        // durationCoe 2.0 gives 2400 ticks.
        int dur = (int) (duration * durationCoe);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
            if(e != null){
                ((LivingEntity) e).func_195064_c(new EffectInstance(Effects.field_76444_x, dur, level));
                ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                        e.func_213303_ch().func_72441_c(0,1,0),  0.6f, 0.2f, 0.8);
            }
        }else{
            entity.func_195064_c(new EffectInstance(Effects.field_76444_x, dur, level));
            ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
                    entity.func_213303_ch().func_72441_c(0,1,0),  0.6f, 0.2f, 0.8);
        }
    }
}
