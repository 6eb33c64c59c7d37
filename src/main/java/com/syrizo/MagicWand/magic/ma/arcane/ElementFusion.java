/*
 * Gives the caster the elementFusionEffect from EffectRegistry, with duration and amplifier scaled
 * by the cast coefficients, then spawns a rising particle burst. active does nothing when
 * world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ElementFusion extends BaseMagic {

    /**
     * Base effect length in ticks before scaling: durationCoe 1.5 gives (int)(2400 * 1.5) = 3600.
     */
    private final static int duration = 2400;

    private final static int range = 15;

    public ElementFusion() {
        super("element_fusion", MagicType.ARCANE, MagicUseType.ONCE,5,
                9600, 100, 300);
        this.handArrayList.add(HandArrays.arcaneLv5);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe){
        if (world.func_201670_d()) return;

        int dur = (int) (duration * durationCoe);
        // The amplifier comes from powerCoe and is capped at 2. powerCoe 1.15 gives about 11.5 -
        // 10 = 1.5, truncated to 1. powerCoe 1.5 gives 5, capped to 2.
        int level = (int) Math.min(powerCoe * 10 - 10, 2);

        entity.func_195064_c(new EffectInstance(EffectRegistry.elementFusionEffect.get(), dur, level));

        ParticleHelper.randomUpPar(world, new Random(),
                ParticleTypes.field_197632_y, 20,
                entity.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
    }

}
