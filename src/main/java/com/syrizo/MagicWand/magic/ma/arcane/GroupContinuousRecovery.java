/*
 * The constructor builds eleven SingleArray particle shapes in a fixed order. All three draw
 * methods address them by the index ranges 0-3, 4-5, 6-7 and 8-10, so the constructor order and
 * those loop bounds must change together. UseDurationActive and afterActive draw only on the
 * client. active draws on the client and on server ticks not divisible by 10, then heals on server
 * ticks that are. Size and height ramps come from the tick argument each method receives.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Continuous arcane spell that heals the caster and nearby friendly living entities every 10
 * ticks server-side, with a layered particle display.
 */
public class GroupContinuousRecovery extends BaseMagic {

    /**
     * Base heal amount before power and enchant scaling.
     */
    private static final float healNum = 1.5f;
    /**
     * Radius passed to TargetHelper.getNearbyTargets for the heal.
     */
    private static final float range = 15f;

    public GroupContinuousRecovery() {
        super("group_continuous_recovery", MagicType.ARCANE, MagicUseType.CONTINUOUS,
                4, 3600, 60, 200, 10000, 35);
        // Order matters. Arrays 0-3 are rings drawn at two heights, 4-5 are bobbing circles, 6-7
        // are traced circles drawn four times each, and 8-10 are drawn high above the caster.
        this.arrayList.clear();

        this.addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -2f/3)).setPrintAtOnce(true)
                .setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(1, 0, 2.3, 2, 2, -0.5f)).setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setRotateAngle(60));

        this.addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        // Arrays 6 and 7 carry a 100-point trace circle of radius 3.5. The draw loops sample it at
        // tick + 25 * j.
        this.addArray(new SingleArray(new CircleXZArray(20, 0, 1)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));
        this.addArray(new SingleArray(new CircleXZArray(15, 0, 0.6)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));

        this.addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70, 0, 5)));
        this.addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70, 0, 5)));
        this.addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.5, 2, 1.5, 1.5f), 9).setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70, 0, 5)));

    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe,
                                  double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        if (world.func_201670_d()){

            // Size ramps linearly to 1.2 and height to 4 over the first 40 ticks. Tick 20 gives
            // size 0.6 and up 2.0, and from tick 40 on both stay fixed.
            float size = tick < 40 ? (tick * 1.2f / 40) : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4;

            for (int i = 0; i < 4; i++){
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                if (p == null) continue;

                // Each of the first four arrays is drawn twice: once above the caster at up + 1,
                // and once near the feet at 0.3 with 1.3 times the size.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world,
                        p, false, new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world,
                        p, false, new Vector3d(0, 0.1, 0), size * 1.3f);
            }

            for (int i = 4; i < 6; i++){
                // up2 cycles from 0 to 3.6 every 10 ticks, and i * 5 puts arrays 4 and 5 half a
                // cycle apart. At tick 3, array 4 gets 23 % 10 = 3 (height 1.2) and array 5 gets
                // 28 % 10 = 8 (height 3.2).
                double up2 = ((tick + i * 5) % 10) * 0.4;

                // The second argument grows per group (0, then 0.2, 0.5 and 0.8 times useTime). A
                // null result skips that array for this tick.
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0.2 * useTime);
                if (p == null) continue;

                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up2 , 0), world,
                        p, false, new Vector3d(0, 0.1, 0), size);
            }

            for (int i = 6; i < 8; i++){

                float size2 = 1f;
                SingleArray arr = arrayList.get(i);
                // Array 7 pulses. size2 falls from 1 at tick % 20 = 0 to (20 - 15.2) / 20 = 0.24
                // at tick % 20 = 19, then jumps back to 1.
                if (i == 7) size2 = (20 - 0.8f * (tick % 20)) / 20;

                IParticleData p = ParticleHelper.getMagicConBS(tick, 0.5 * useTime);
                if (p == null) continue;

                for (int j = 0; j < 4; j++){
                    // Each traced array is drawn at four trace points, 25 steps apart along the
                    // trace.
                    Vector3d p1 = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));

                    // vecA runs from 3 below the caster toward the trace point and goes through
                    // func_72432_b before being handed to printTraceNoChange. The drawing itself
                    // is anchored 2 above the caster.
                    Vector3d vecA = p1.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world,
                            p, true, Vector3d.field_186680_a, size2);

                }
            }

            for (int i = 8; i < 11; i++){

                IParticleData p = ParticleHelper.getMagicConBS(tick, 0.8 * useTime);
                if (p == null) continue;

                // Arrays 8-10 sit at a fixed 5 above the caster, independent of the ramped up
                // value.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 5, 0), world,
                        p, false, new Vector3d(0, 0.1, 0), size);

            }

        }

    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // This repeats the layout with the fixed magicConBParticle. Here the feet ring keeps the
        // plain size with Vector3d.field_186680_a velocity, and arrays 8-10 follow up + 1 rather
        // than a fixed 5.
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (world.func_201670_d()){

            float size = tick < 40 ? (tick * 1.2f / 40) : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4;

            for (int i = 0; i < 4; i++){
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world,
                        ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world,
                        ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, size);
            }

            for (int i = 4; i < 6; i++){
                double up2 = ((tick + i * 5) % 10) * 0.4;
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up2 , 0), world,
                        ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
            }

            for (int i = 6; i < 8; i++){

                float size2 = 1f;
                SingleArray arr = arrayList.get(i);
                if (i == 7) size2 = (20 - 0.8f * (tick % 20)) / 20;

                for (int j = 0; j < 4; j++){
                    Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                    Vector3d vecA = p.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world,
                            ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, size2);
                }
            }

            for (int i = 8; i < 11; i++){
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world,
                        ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
            }

        }

    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe){
        // This block runs on the client every tick and on the server on ticks not divisible by 10.
        // It uses magicOnceBParticle for arrays 0-5 and getMagicConBS particles for arrays 6-10.
        if (world.func_201670_d() || tick % 10 != 0){
            float size = tick < 40 ? tick * 1.2f / 40 : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4;

            for (int i = 0; i < 4; i++){
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up + 1, 0), world,
                        ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world,
                        ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size * 1.3f);
            }
            for (int i = 4; i < 6; i++){
                double up2 = ((tick + i * 5) % 10) * 0.4;
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up2 , 0), world,
                        ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0, 0.1, 0), size);
            }
            for (int i = 6; i < 8; i++){

                float size2 = 1f;
                SingleArray arr = arrayList.get(i);
                if (i == 7) size2 = (20 - 0.8f * (tick % 20)) / 20;

                IParticleData p = ParticleHelper.getMagicConBS(tick, 0.5 * useTime);
                if (p == null) continue;

                for (int j = 0; j < 4; j++){
                    Vector3d p1 = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));

                    Vector3d vecA = p1.func_178788_d(entity.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world,
                            p, true, Vector3d.field_186680_a, size2);

                }
            }

            for (int i = 8; i < 11; i++){
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0.8 * useTime);
                if (p == null) continue;

                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 5, 0), world,
                        p, false, new Vector3d(0, 0.1, 0), size);
            }
        }


        // Healing runs only server-side, on ticks that are multiples of 10.
        if (world.func_201670_d() || tick % 10 != 0) return;
        // Only entities that are LivingEntity and pass HurtHelper.canMagicUseOnFriend are healed,
        // and each one healed gets its own particle burst.
        List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, range);

        // Example: healNum 1.5, powerCoe 1.2 and an enchant factor of 1 give 1.8 per heal.
        float heal = healNum * (float)powerCoe * AttributeHelper.getMagicEnchant(entity, MagicType.ARCANE);

        for (Entity target : targets) {
            if (target instanceof LivingEntity && HurtHelper.canMagicUseOnFriend(entity, target)){
                ((LivingEntity) target).func_70691_i(heal);
                ParticleHelper.randomUpPar(world, new Random(),
                        ParticleTypes.field_197632_y, 8,
                        target.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
            }
        }

        // The caster receives the same amount directly, whether or not it appeared in the target
        // list above.
        entity.func_70691_i(heal);
    }

}
