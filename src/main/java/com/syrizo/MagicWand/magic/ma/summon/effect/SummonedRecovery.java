/*
 * Casting this spell restores the caster's own summoned mobs: on the server, every SummonedMob
 * within 80 whose owner is the caster is set to full health and has setLifeTick called with 3600.
 * The constructor builds eleven particle arrays, and UseDurationActive and afterActive draw them
 * by index in four groups (0-3, 4-5, 6-7, 8-10). The addArray order must therefore stay in step
 * with those loops. Drawing happens only on the client, where the second group bobs up and down
 * and the third circles the caster along trace paths.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonedRecovery extends BaseMagic {

    public SummonedRecovery() {
        super("summoned_recovery", MagicType.SUMMON, MagicUseType.ONCE, 4, 30 * 60, 50, 150);

        // Clearing removes the superclass's entries so that index 0 is the first ring added below,
        // matching the index ranges used when drawing.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        // Indices 2 and 3 complete the first draw group and spin around Y.
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -0.6666667f)).setPrintAtOnce(true).setRotateSpeedY(1));//上下左右圆
        addArray(new SingleArray(new DWCircleXZArray(1, 0, 2.3, 2, 2, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));//上左右圆
        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        // Indices 6 and 7 move along a trace circle, and drawing samples four spaced points on it.
        addArray(new SingleArray(new CircleXZArray(20, 0, 1)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));//旋转小圈
        addArray(new SingleArray(new CircleXZArray(15, 0, 0.6)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));//旋转小圈
        // Indices 8 to 10 make up the upper group, printed above the caster.
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.5, 2, 1.5, 1.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));

    }

    @Override
    public void UseDurationActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe, int tickUse) {
        super.UseDurationActive(tickCount, user, world, magicDamageCoe, magicControlCoe, tickUse);
        // Particle work happens only on the client side of this check.
        if (world.func_201670_d()) {
            // At tick 10, ex is 0.3 and distance is 1.0, so the raised copy of the first group
            // sits 2.0 above the caster. From tick 40 on, the two values are fixed at 1.2 and 4.
            float ex = tickCount < 40 ? tickCount * 1.2f / 40 : 1.2f;
            double distance = tickCount < 40 ? tickCount * 0.1 : 4;
            for (int i = 0; i < 4; i++) {
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, 0);
                if (blockState == null) continue;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
                // The low copy stays 0.3 above the caster and is drawn 1.3 times larger than the
                // raised one.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex * 1.3f);
            }
            for (int i = 4; i < 6; i++) {
                // Index 4 uses (tickCount + 20) % 10 and index 5 uses (tickCount + 25) % 10, which
                // keeps them five ticks out of phase; at tick 3 they sit at 1.2 and 3.2.
                double distanceX = (tickCount + i * 5) % 10 * 0.4;
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.2);
                if (blockState == null) continue;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distanceX, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
            }
            for (int i = 6; i < 8; i++) {
                float ex2 = 1;
                SingleArray singleArray = arrayList.get(i);
                // ex2 for index 7 is (20 - (tickCount % 20) * 0.8) / 20, so tick 10 gives (20 - 8)
                // / 20 = 0.6.
                if (i == 7) ex2 = (20 - tickCount % 20 * 0.8f) / 20;
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.5);
                if (blockState == null) continue;
                for (int j = 0; j < 4; j++) {
                    // Each of the four samples is taken 25 trace steps further along. The
                    // normalised vector from 3 below the caster to the sample point is handed to
                    // printTraceNoChange as its direction.
                    Vector3d add = user.func_213303_ch().func_178787_e(singleArray.getTracePoint(tickCount + 25 * j));
                    Vector3d vector3d = add.func_178788_d(user.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    singleArray.printTraceNoChange(tickCount + 25 * j, user.func_213303_ch().func_72441_c(0, 2, 0), vector3d, world, blockState, true, Vector3d.field_186680_a, ex2);
                }
            }
            // If getMagicConBS returns null for a group, that group is skipped for this tick while
            // the others still draw.
            for (int i = 8; i < 11; i++) {
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.8);
                if (blockState == null) continue;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 5, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
            }
        }
    }

    @Override
    public void afterActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        super.afterActive(tickCount, user, world, magicDamageCoe, magicControlCoe);
        // The after phase uses magicConBParticle for every array without the null check.
        if (world.func_201670_d()) {
            float ex = tickCount < 40 ? tickCount * 1.2f / 40 : 1.2f;
            double distance = tickCount < 40 ? tickCount * 0.1 : 4;
            for (int i = 0; i < 4; i++) {
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
                // This low copy has a zero vector and no extra 1.3 scale.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, ex);
            }
            for (int i = 4; i < 6; i++) {
                double distanceX = (tickCount + i * 5) % 10 * 0.4;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distanceX, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
            }
            for (int i = 6; i < 8; i++) {
                float ex2 = 1;
                SingleArray singleArray = arrayList.get(i);
                if (i == 7) ex2 = (20 - tickCount % 20 * 0.8f) / 20;
                for (int j = 0; j < 4; j++) {
                    Vector3d add = user.func_213303_ch().func_178787_e(singleArray.getTracePoint(tickCount + 25 * j));
                    Vector3d vector3d = add.func_178788_d(user.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    singleArray.printTraceNoChange(tickCount + 25 * j, user.func_213303_ch().func_72441_c(0, 2, 0), vector3d, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, ex2);
                }
            }
            for (int i = 8; i < 11; i++) {
                // The upper group follows distance + 1 here rather than the fixed 5 used during
                // use.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
            }
        }
    }

    @Override
    public void active(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        // Healing and lifetime changes run only on the server; the client returns at once.
        if (world.func_201670_d()) return;
        List<Entity> targets = TargetHelper.getNearbyTargets(world, user, 80);
        for (Entity e : targets) {
            // The owner must be non-null and equal to the caster. Each match has its health set to
            // its maximum, and setLifeTick receives 60 * 60 = 3600.
            if (e instanceof SummonedMob && ((SummonedMob) e).sumGetOwner() != null && ((SummonedMob) e).sumGetOwner().equals(user)) {
                ((LivingEntity) e).func_70606_j(((LivingEntity) e).func_110138_aP());
                ((SummonedMob) e).setLifeTick(60 * 60);
            }
        }
    }

}
