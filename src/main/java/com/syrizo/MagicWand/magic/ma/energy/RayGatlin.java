/*
 * Continuous energy beam that fires every fourth tick. Where func_201670_d() is false, it damages
 * each living entity on a wide ray out to 25 units. Where field_72995_K is true, it draws a line
 * of flash particles from a point beside the caster's right hand out along the look direction.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RayGatlin extends BaseMagic
{
    /**
     * Shared by the target query and the particle loop, which uses range * 3 steps.
     */
    private static final int range = 25;
    /**
     * Divisor for particle spacing: each step advances 1/3 of a look vector.
     */
    private static final double mi = 3;

    public RayGatlin()
    {
        super("ray_gatlin", MagicType.ENERGY, MagicUseType.CONTINUOUS, 3, 1200, 30, 50, 10000, 15);

        this.setBaseDamage(5);

        this.handArrayList.add(HandArrays.energyLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        // Fire rate gate: ticks 0, 4, 8 and so on act, and the rest return before any targeting or
        // drawing.
        if (tick % 4 != 0) return;

        Vector3d lookVec = entity.func_70676_i(1);
        Vector3d src = ParticleHelper.getRightSrc(entity, 1);
        // The start point is pushed 1.5 units ahead of getRightSrc so the beam begins in front of
        // the hand.
        src = src.func_178787_e(lookVec.func_72432_b().func_216372_d(1.5, 1.5, 1.5));

        if (!world.func_201670_d())
        {
            // Ray width 1, length range; non-living hits are ignored below.
            List<Entity> targets = TargetHelper.getWideRayTargets(world, entity, range, 1);
            for (Entity target : targets)
                if (target instanceof LivingEntity)
                    HurtHelper.MagicHurt(entity, (LivingEntity)target, getDamage() * powerCoe);
        }

        if (world.field_72995_K)
        {
            // 75 particles, at offsets from 1/3 up to 25 look vectors.
            for (int i = 1; i <= range * 3; i++)
            {
                Vector3d now = src.func_178787_e(entity.func_70676_i(1).func_216372_d(i / mi, i / mi, i / mi));
                world.func_195590_a(ParticleRegistry.flashParticle.get(), true, now.field_72450_a, now.field_72448_b, now.field_72449_c, 0, 0, 0);
            }
        }
    }

}
