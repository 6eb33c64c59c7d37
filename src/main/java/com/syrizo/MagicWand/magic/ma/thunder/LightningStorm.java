/*
 * Runs a channelled thunder spell that draws a layered magic circle of particles around the caster
 * and, on each tick of the active phase, may call down a volley of lightning. The charge phase
 * (UseDurationActive), the active phase (active) and the wind-down (afterActive) all draw the same
 * eleven particle arrays by index. They differ in particle choice and in some heights. The active
 * phase sets the client rain strength to 1 and the wind-down sets it back to 0. Bolts go first to
 * nearby valid enemies and then to random ground points around the caster.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicLightingEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.SquareXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightningStorm extends BaseMagic {

    /**
     * Chance, per active tick, that a lightning volley fires; the check is r.nextFloat() <= 0.3.
     */
    private static final float tickChance = 0.3f;
    /**
     * Chance, per valid target, that it gets a bolt; a target is skipped when r.nextFloat() >=
     * 0.3, so it is struck on roughly 30% of volleys.
     */
    private static final float LightningChance = 0.3f;
    /**
     * Bolt budget of one volley; whatever the target loop leaves unspent is dropped on random
     * ground points.
     */
    private static final int tickLightningNum = 15;

    /**
     * Search radius passed to TargetHelper.getNearbyTargets.
     */
    private static final int range = 50;
    /**
     * Thunder element strength set on every spawned bolt.
     */
    private static final int thunderEffect = 40;
    /**
     * One shared generator used for all chance rolls and random ground offsets.
     */
    private static final Random r = new Random();

    public LightningStorm() {
        super("lightning_storm", MagicType.THUNDER, MagicUseType.CONTINUOUS, 5, 6000, 140, 500, 10_000, 75);
        setBaseDamage(13);

        // Drops whatever arrays the base constructor put in the list, so that indices 0 to 10 are
        // exactly the arrays added below; all three display methods address them by these fixed
        // indices, so reordering the addArray calls changes which group each loop draws.
        arrayList.clear();

        // 领域阵列
        addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new SquareXZArray(150, 0, 3.5), 9).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new SquareXZArray(150, 0, 3.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(45));

        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));

        // Indices 6 and 7 carry a trace circle; the display methods read four points along it with
        // getTracePoint instead of drawing the array in place.
        addArray(new SingleArray(new CircleXZArray(20, 0, 1.0)).setPrintAtOnce(true).setTrace(new CircleXZArray(100, 0, 3.5)));
        addArray(new SingleArray(new CircleXZArray(15, 0, 0.6)).setPrintAtOnce(true).setTrace(new CircleXZArray(100, 0, 3.5)));
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5.0)));
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5.0)));

        // Index 10, the last of the group 8 to 10 that all three display methods draw as the
        // lightning area above the caster.
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.5, 2, 1.5, 1.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5.0)));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        // Drawing happens only on the client; the base call above still runs on both sides.
        if (!world.func_201670_d()) return;

        // The circle grows over the first 40 ticks and then holds at 1.2, e.g. tick 20 gives 20 *
        // 1.2 / 40 = 0.6.
        float size = tick < 40 ? (float) tick * 1.2f / 40 : 1.2f;
        // Height of the upper copy rises 0.1 per tick up to 4.0, e.g. tick 20 gives 2.0, and the
        // two branches meet at tick 40.
        double up = tick < 40 ? tick * 0.1 : 4.0;

        for (int i = 0; i < 4; ++i) {
            IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
            if (p != null) {
                // Each of arrays 0 to 3 is drawn twice: once raised to up + 1 and once near the
                // feet at 0.3, scaled 1.3 times larger.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world, p, false, new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, p, false, new Vector3d(0, 0.1, 0), size * 1.3f);
            }
        }

        for (int i = 4; i < 6; ++i) {
            // The two rings bob between 0 and 3.6 half a cycle apart, e.g. at tick 3 index 4 gives
            // (23 % 10) * 0.4 = 1.2 and index 5 gives (28 % 10) * 0.4 = 3.2.
            double up1 = (double) ((tick + i * 5) % 10) * 0.4;
            // getMagicConBS may return null, and the ring is then skipped for this tick.
            IParticleData p = ParticleHelper.getMagicConBS(tick, useTime * 0.2);
            if (p != null)
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up1, 0), world, p, false, new Vector3d(0, 0.1, 0), size);
        }

        for (int i = 6; i < 8; ++i) {
            float size1 = 1.0f;
            SingleArray arr = arrayList.get(i);
            // Index 7 shrinks every 20 ticks, from 1.0 at tick % 20 == 0 down to (20 - 19 * 0.8) /
            // 20 = 0.24 at tick % 20 == 19, while index 6 stays at 1.0.
            if (i == 7) size1 = (20.0f - tick % 20 * 0.8f) / 20.0f;
            IParticleData p1 = ParticleHelper.getMagicConBS(tick, useTime * 0.5);
            if (p1 != null) {
                for (int j = 0; j < 4; ++j) {
                    // Four copies follow the trace at tick offsets 0, 25, 50 and 75, and each
                    // point is taken relative to the caster's position.
                    Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                    // Tilts each copy along the unit direction from a point 3 blocks below the
                    // caster to its trace point.
                    Vector3d vecA =  p.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world, p1, true, Vector3d.field_186680_a, size1);
                }
            }
        }

        // 雷电区域
        for (int i = 8; i < 11; ++i) {
            // Arrays 8 to 10 are drawn at a fixed 5 blocks up, each only when getMagicConBS yields
            // a particle.
            IParticleData p1 = ParticleHelper.getMagicConBS(tick, useTime * 0.8);
            if (p1 != null)
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 5, 0), world, p1, false, new Vector3d(0, 0.1, 0), size);
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (!world.func_201670_d()) return;
        // Sets the client rain strength back to 0, undoing the 1.0 that active sets every tick.
        world.func_72894_k(0.0f);

        float size = tick < 40 ? (float) tick * 1.2f / 40 : 1.2f;
        double up = tick < 40 ? tick * 0.1 : 4.0;

        for (int i = 0; i < 4; ++i) {
            // The wind-down uses the registered magicConBParticle directly, so no null check is
            // needed, and the lower copy has zero motion and no 1.3 scale.
            arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
            arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, size);
        }

        for (int i = 4; i < 6; ++i) {
            double up1 = (double) ((tick + i * 5) % 10) * 0.4;
            arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
        }

        for (int i = 6; i < 8; ++i) {
            float size1 = 1.0f;
            SingleArray arr = arrayList.get(i);
            if (i == 7) size1 = (20.0f - tick % 20 * 0.8f) / 20.0f;
            for (int j = 0; j < 4; ++j) {
                Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                Vector3d vecA =  p.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, size1);
            }
        }

        // 雷电区域
        for (int i = 8; i < 11; ++i) {
            // Unlike the other two phases, the lightning area here follows the rising height up +
            // 1 instead of staying at 5.
            arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (world.func_201670_d()) {
            // Forces full rain on the client for as long as the storm is active.
            world.func_72894_k(1.0f);

            float size = tick < 40 ? (float) tick * 1.2f / 40 : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4.0;

            // 粒子
            for (int i = 0; i < 4; ++i) {
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size * 1.3f);
            }

            for (int i = 4; i < 6; ++i) {
                double up1 = (double) ((tick + i * 5) % 10) * 0.4;
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up1, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
            }

            for (int i = 6; i < 8; ++i) {
                float size1 = 1.0f;
                SingleArray arr = arrayList.get(i);
                if (i == 7) size1 = (20.0f - tick % 20 * 0.8f) / 20.0f;
                IParticleData p1 = ParticleHelper.getMagicConBS(tick, useTime * 0.5);
                if (p1 != null) {
                    for (int j = 0; j < 4; ++j) {
                        Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                        Vector3d vecA =  p.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                        arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world, p1, true, Vector3d.field_186680_a, size1);
                    }
                }
            }

            // 雷电区域
            for (int i = 8; i < 11; ++i) {
                IParticleData p1 = ParticleHelper.getMagicConBS(tick, useTime * 0.8);
                if (p1 != null)
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 5, 0), world, p1, false, new Vector3d(0, 0.1, 0), size);
            }
        }

        // Volley roll; this part runs outside the client check, so it runs on whichever side calls
        // active.
        if (r.nextFloat() <= tickChance) {
            int Num = tickLightningNum;

            // Targets are tried in list order until the bolt budget runs out.
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, range);
            for (Entity target : targets) {
                // The loop ends once the 15-bolt budget is spent, and targets failing
                // canMagicUseOnEnemy are skipped.
                if (Num <= 0) break;
                if (!HurtHelper.canMagicUseOnEnemy(entity, target)) continue;

                // A failed roll does not spend a bolt, so unspent bolts go to the ground loop
                // below.
                if (r.nextFloat() >= LightningChance) continue;
                MagicLightingEntity lightingEntity = new MagicLightingEntity(EntityType.field_200728_aG, world);
                lightingEntity.setSourceEntity(entity);
                // Damage is base damage times the power factor times the thunder enchant factor;
                // if getDamage() returns 13, powerCoe 1.5 and an enchant factor of 1 give 19.5.
                lightingEntity.setDamage((float) (getDamage() * powerCoe * AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER)));
                lightingEntity.setThunderEffect(thunderEffect);
                // The bolt is placed at the target's current feet position.
                lightingEntity.func_70107_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                world.func_217376_c(lightingEntity);

                Num--;
            }

            // remaining bolts strike random ground spots around the caster
            for (; Num > 0; --Num) {
                MagicLightingEntity lightingEntity = new MagicLightingEntity(EntityType.field_200728_aG, world);
                lightingEntity.setSourceEntity(entity);
                lightingEntity.setDamage((float) (getDamage() * powerCoe * AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER)));
                lightingEntity.setThunderEffect(thunderEffect);

                // Each axis offset is drawn from (-45, -5] or [5, 45), so a random bolt is never
                // within 5 blocks of the caster along either the X or the Z axis.
                float x = r.nextBoolean() ? -5 - r.nextFloat() * 40 : 5 + r.nextFloat() * 40;
                float z = r.nextBoolean() ? -5 - r.nextFloat() * 40 : 5 + r.nextFloat() * 40;
                // The search starts 5 blocks above the caster's height, and groundPosition
                // resolves the point the bolt is placed at.
                final Vector3d pos = TargetHelper.groundPosition(world, entity, new Vector3d(entity.func_226277_ct_() + x, entity.func_226278_cu_() + 5, entity.func_226281_cx_() + z));

                lightingEntity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                world.func_217376_c(lightingEntity);
            }
        }
    }
}
