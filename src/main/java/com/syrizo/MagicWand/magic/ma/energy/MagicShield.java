/*
 * Continuous energy spell that shoves entities in front of the caster and draws seven particle
 * arrays. In active, when world.func_201670_d() is false, entities in a sector are kept only if
 * they are 1 to 3 units away and hittable, then pushed along the line between caster and target.
 * An int damage figure is also computed per target and passed to func_96631_a on a main-hand
 * BaseWand. In every other case the arrays in arrayList are printed 3 units ahead along the look
 * vector, with a particle chosen by phase: charging, active or after.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import com.syrizo.MagicWand.wand.BaseWand;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicShield extends BaseMagic
{

    /**
     * Shared by every MagicShield instance; it is only handed to func_96631_a as its random
     * source.
     */
    private static final Random random = new Random();

    public MagicShield()
    {
        super("magic_shield", MagicType.ENERGY, MagicUseType.CONTINUOUS, 3, 20, 1, 20, 100000, 1);

        // The inherited arrays are cleared so that the index order below is exact;
        // UseDurationActive treats indices 0 and 1 differently from 2 and up.
        this.arrayList.clear();

        this.addArray(new SingleArray(new CircleXZArray(180, 30, 4), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100, 0, 3.2), 20).setPrintAtOnce(true));
        // Indices 2 to 6 differ only in the second DWCircleXZArray argument, stepping 0, 36, 72,
        // 108, 144. They draw progressively rather than at once and spin with Y speed 1.
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -0.666666697f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 36, 2.3, 2, 2, -0.666666697f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 72, 2.3, 2, 2, -0.666666697f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 108, 2.3, 2, 2, -0.666666697f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 144, 2.3, 2, 2, -0.666666697f), 30).setPrintAtOnce(false).setRotateSpeedY(1));
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        // Drawing only; the base afterActive call above runs on both sides.
        if (world.func_201670_d())
        {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = entity.func_174824_e(1);
            // The anchor is func_174824_e(1) moved 3 units along the normalized look vector. The
            // same anchor is used in all three phases so the rings stay put between them.
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(3, 3, 3));

            for (int i = 0; i < arrayList.size(); i++)
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a);
        }
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick)
    {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        if (world.func_201670_d())
        {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = entity.func_174824_e(1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(3, 3, 3));

            for (int i = 0; i < arrayList.size(); i++)
            {
                // Each array gets a particle offset by its index: with finishTick 20, index 0 uses
                // offset 0, index 1 uses 8, and indices 2 to 6 are overridden to 18.
                IParticleData particle = ParticleHelper.getMagicConS(tick, finishTick * 0.4 * i);

                if(i > 1) particle = ParticleHelper.getMagicConS(tick, finishTick * 0.9);

                // A null from ParticleHelper skips that array for this tick only; the other arrays
                // still print.
                if (particle != null)
                    arrayList.get(i).print(tick, pos, look, world, particle, false, Vector3d.field_186680_a);
            }

        }

    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        Vector3d look = entity.func_70676_i(1);

        if (!world.func_201670_d())
        {
            boolean holdingWand = entity.func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof BaseWand;


            // Higher power lowers the multiplier, floored at 0.5: powerCoe 1 gives 1.1, powerCoe
            // 1.8 gives 0.3, which is raised to 0.5.
            double clampedPower = Math.max(2.1 - powerCoe, 0.5);

            Vector3d src = entity.func_174824_e(1);

            // Sector query with arguments 80 and 5; the distance test below narrows the hits
            // further.
            List<Entity> targets = TargetHelper.getSectorEntities(world, entity, 80, 5);

            for (Entity target : targets)
            {
                // Distance is measured from the caster's func_174824_e point minus half of
                // func_213311_cf, so wide entities count as closer.
                double distance = target.func_213303_ch().func_72438_d(src) - target.func_213311_cf() / 2;
                if (distance <= 3 && distance >= 1 && HurtHelper.canMagicUseOnEnemy(entity, target))
                {
                    // damage is an int, so each compound assignment truncates. With func_213311_cf
                    // 1.4 and func_213302_cg 2.7, the volume term is 2.646, giving 4.646 and then
                    // 4; times 1.1 gives 4.4, which stores 4.
                    int damage = 0;

                    if (target instanceof LivingEntity)
                    {
                        // Small living targets get a flat 5. Larger ones scale with
                        // width²·height/2, capped at 100, so at most 102 before the multiplier.
                        if (isSmall((LivingEntity) target))
                            damage += 5;
                        else
                            damage += (2 + Math.min(target.func_213311_cf() * target.func_213311_cf() * target.func_213302_cg() / 2, 100));

                        damage *= clampedPower;
                    }
                    else
                        ++damage;

                    // Direction between caster and target positions, scaled to length 0.5, then
                    // passed through func_216371_e.
                    Vector3d knockback = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_216372_d(0.5, 0.5, 0.5).func_216371_e();

                    // func_213317_d is given Vector3d.field_186680_a before the knockback is
                    // added, so the push does not stack on whatever motion the target had.
                    target.func_213317_d(Vector3d.field_186680_a);
                    target.func_70024_g(knockback.field_72450_a, knockback.field_72448_b, knockback.field_72449_c);

                    // The damage figure is used only here; without a BaseWand in the main hand, or
                    // for a non-ServerPlayerEntity caster, it is computed and then dropped.
                    if (holdingWand && (Object)entity instanceof ServerPlayerEntity)
                    {
                        System.out.println(damage);
                        entity.func_184586_b(Hand.MAIN_HAND).func_96631_a(damage, random, (ServerPlayerEntity) (Object)entity);
                    }

                }
            }

        }
        else
        {
            Vector3d pos = entity.func_174824_e(1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(3, 3, 3));

            for (int i = 0; i < arrayList.size(); i++)
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicOnceBParticle.get(), false, Vector3d.field_186680_a);
        }

    }

    /**
     * True only when width²·height is at most 12 and max health is at most 100. For example, 0.6
     * wide, 1.8 tall and 20 health gives 0.648, which counts as small.
     */
    private boolean isSmall(LivingEntity entity)
    {
        double size = entity.func_213302_cg() * entity.func_213311_cf() * entity.func_213311_cf();
        float maxHealth = entity.func_110138_aP();
        if (size <= 12 && maxHealth <= 100)
            return true;
        return false;
    }

}
