/*
 * Once-use energy spell whose whole effect is a scatteringMissileEffect on the caster, applied
 * only where func_201670_d() is false. Duration scales with durationCoe and the effect level with
 * powerCoe.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ScatteringMissile extends BaseMagic
{

    private static final int duration = 1800;

    public ScatteringMissile()
    {
        super("scatter_missile", MagicType.ENERGY, MagicUseType.ONCE, 2, 2400, 20, 50);

        this.handArrayList.add(HandArrays.energyLv2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        if (world.func_201670_d()) return;

        // The 1800-tick base is scaled and truncated: durationCoe 0.5 gives 900.
        int dur = (int) (duration * durationCoe);
        // Level is powerCoe*10-10, truncated and capped at 4: 1.25 gives 2, 2.0 gives 10 and is
        // capped to 4, and values below 1 give a negative level that is passed on as is.
        int level = (int) Math.min(powerCoe * 10 - 10, 4);

        entity.func_195064_c(new EffectInstance(EffectRegistry.scatteringMissileEffect.get(), dur, level));
    }

}
