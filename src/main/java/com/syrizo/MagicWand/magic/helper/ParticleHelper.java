/*
 * Spawns particle effects: random clouds drifting upward, jagged paths between two points, and a
 * staged sequence of charge particles chosen by tick. It also packs a velocity vector and an RGB
 * colour into single ints and unpacks them again. Paths are drawn as runs of particles 0.1 apart,
 * along a direction that is jittered before each segment and re-aimed at the target after it.
 */
package com.syrizo.MagicWand.magic.helper;

import com.syrizo.MagicWand.ParticleRegistry;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class ParticleHelper {

    /**
     * Nothing spawns for num <= 0 or null particle data. Each particle is offset from pos on every
     * axis by its own RandomHelper.nextFloat draw and given speed only on the y axis.
     */
    public static void randomUpPar(World world, Random r, IParticleData particleTypes,
                                   int num, Vector3d pos, float range, float deviation, double speed) {
        if (num <= 0 || particleTypes == null) return;
        for (int i = 0; i < num; i++) {
            float xr = RandomHelper.nextFloat(r, range, deviation);
            float yr = RandomHelper.nextFloat(r, range, deviation);
            float zr = RandomHelper.nextFloat(r, range, deviation);
            world.func_195594_a(particleTypes, pos.field_72450_a + xr, pos.field_72448_b + yr, pos.field_72449_c + zr, 0, speed, 0);
        }
    }

    /**
     * Picks one of three thunder particles with chances of about 30, 30 and 40 percent, using a
     * fresh Random on each call.
     */
    public static IParticleData randomThunderPar() {
        Random r = new Random();
        IParticleData p;
        float num = 3;
        float rp = r.nextFloat();
        if (rp < 0.3)
            p = ParticleRegistry.thunderParticle.get();
        else if (rp < 0.6)
            p = (IParticleData) ParticleRegistry.thunder1Particle.get();
        else
            p = (IParticleData) ParticleRegistry.thunder2Particle.get();
        return p;
    }

    /**
     * The view direction's (x, z) is turned to (-z, x), and the eye position is moved half of size
     * along it with y unchanged. Example: view (1, 0, 0) with size 2 moves the point by (0, 0, 1).
     */
    public static Vector3d getRightSrc(Vector3d view, Vector3d eyePosition, double size) {
        Vector3d lookVecR = new Vector3d(-view.field_72449_c, view.field_72448_b, view.field_72450_a);
        return eyePosition.func_72441_c(lookVecR.field_72450_a * size / 2, 0, lookVecR.field_72449_c * size / 2);
    }

    public static Vector3d getRightSrc(LivingEntity entity, double size) {
        // Uses the entity's func_70676_i and func_174824_e values at partial tick 1.0 as view and
        // eye position.
        return getRightSrc(entity.func_70676_i(1.0f), entity.func_174824_e(1.0f), size);
    }

    public static void flashParticlePrint(Vector3d src, Vector3d pos, int pNum, IParticleData particleTypes, World world) {
        // Default jitter bounds, passed on as randomRP and minRP.
        double rp = 0.3, dp = 0.5;
        flashParticlePrint(src, pos, pNum, particleTypes, world, rp, dp);
    }

    public static void flashParticlePrint(Vector3d src, Vector3d pos, int pNum, IParticleData particleTypes, World world, double randomRP, double minRP) {
        Random r = new Random();
        double rp = randomRP, dp = minRP;
        double pl = 0.1;
        Vector3d f = pos.func_178788_d(src).func_72432_b();
        Vector3d nowPos = src;
        // The distance is split into pNum + 1 slots. Example: 10 blocks with pNum 4 gives maxLenth
        // 2, so each bent segment draws 60 to 100 percent of 2, about 12 to 20 particles.
        double maxLenth = pos.func_72438_d(src) / (pNum + 1);//考虑闪光点

        for (int i = 0; i < pNum; i++) {
            // The jitter below is proportional to each component, so testVector first pushes
            // near-zero components away from zero; a zero component would otherwise never bend.
            f = testVector(f);
            f = f.func_72441_c(RandomHelper.nextDouble(r, f.field_72450_a * rp, f.field_72450_a * dp),
                    RandomHelper.nextDouble(r, f.field_72448_b * rp, f.field_72448_b * dp),
                    RandomHelper.nextDouble(r, f.field_72449_c * rp, f.field_72449_c * dp)).func_72432_b();
            double printLen = maxLenth * (0.6 + r.nextDouble() * 0.4);

            int l = (int) (printLen / pl);
            for (int j = 0; j < l; j++) {
                nowPos = nowPos.func_178787_e(f.func_216372_d(pl, pl, pl));
                world.func_195594_a(particleTypes, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
            }
            // Re-aiming at pos after every segment keeps the path from drifting far off the
            // straight line.
            f = pos.func_178788_d(nowPos).func_72432_b();
        }
        // Extra segments are drawn while at least one slot length remains. The maxLenth >= pl
        // guard matters because a slot shorter than one 0.1 step draws zero steps, so nowPos would
        // never move.
        while (maxLenth >= pl && nowPos.func_72438_d(pos) >= maxLenth) {
            // Here f is the unnormalised offset to pos and gets no testVector nudge, so a zero
            // component stays unbent. The direction is normalised only when stepping.
            f = f.func_72441_c(RandomHelper.nextDouble(r, f.field_72450_a * rp, f.field_72450_a * dp),
                    RandomHelper.nextDouble(r, f.field_72448_b * rp, f.field_72448_b * dp),
                    RandomHelper.nextDouble(r, f.field_72449_c * rp, f.field_72449_c * dp));
            double printLen = maxLenth * (0.6 + r.nextDouble() * 0.4);
            int l = (int) (printLen / pl);
            for (int j = 0; j < l; j++) {
                nowPos = nowPos.func_178787_e(f.func_72432_b().func_216372_d(pl, pl, pl));
                world.func_195594_a(particleTypes, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
            }
            f = pos.func_178788_d(nowPos);
        }
        // The last run heads straight for pos. It stops up to 0.1 short of pos because the step
        // count is truncated.
        f = pos.func_178788_d(nowPos).func_72432_b();
        double printLen = pos.func_72438_d(nowPos);
        int l = (int) (printLen / pl);
        for (int j = 0; j < l; j++) {
            nowPos = nowPos.func_178787_e(f.func_216372_d(pl, pl, pl));
            world.func_195594_a(particleTypes, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
        }
    }

    /**
     * Follows flashParticlePrint, but draws one jitter vector randomV up front and adds it to
     * every bent segment, so all bends lean the same way. Particles are spawned through
     * func_195590_a with a flag that is false in the first loop and true afterwards.
     */
    @Deprecated
    public static void swingFlashParticlePrint(Vector3d src, Vector3d pos, int pNum, IParticleData particleTypes, World world, double randomRP, double minRP) {
        Random r = new Random();
        double rp = randomRP, dp = minRP;
        double pl = 0.1;
        Vector3d f = pos.func_178788_d(src).func_72432_b();
        Vector3d nowPos = src;
        double maxLenth = pos.func_72438_d(src) / (pNum + 1);//考虑闪光点
        Vector3d randomV = new Vector3d(RandomHelper.nextDouble(r, f.field_72450_a * rp, f.field_72450_a * dp),
                RandomHelper.nextDouble(r, f.field_72448_b * rp, f.field_72448_b * dp),
                RandomHelper.nextDouble(r, f.field_72449_c * rp, f.field_72449_c * dp));
        Vector3d p = pos.func_178788_d(src).func_72432_b();
        for (int i = 0; i < pNum; i++) {
            f = testVector(f);
            f = f.func_178787_e(randomV).func_72432_b();
            double printLen = maxLenth * (0.6 + r.nextDouble() * 0.4);

            int l = (int) (printLen / pl);
            for (int j = 0; j < l; j++) {
                nowPos = nowPos.func_178787_e(f.func_216372_d(pl, pl, pl));
                world.func_195590_a(particleTypes, false, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
            }
            f = pos.func_178788_d(nowPos).func_72432_b();
        }
        while (nowPos.func_72438_d(pos) >= maxLenth) {
            f.func_72441_c(RandomHelper.nextDouble(r, f.field_72450_a * rp, f.field_72450_a * dp),
                    RandomHelper.nextDouble(r, f.field_72448_b * rp, f.field_72448_b * dp),
                    RandomHelper.nextDouble(r, f.field_72449_c * rp, f.field_72449_c * dp));
            double printLen = maxLenth * (0.6 + r.nextDouble() * 0.4);
            int l = (int) (printLen / pl);
            for (int j = 0; j < l; j++) {
                nowPos = nowPos.func_178787_e(f.func_72432_b().func_216372_d(pl, pl, pl));
                world.func_195590_a(particleTypes, true, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
            }
            f = pos.func_178788_d(nowPos);
        }
        f = pos.func_178788_d(nowPos).func_72432_b();
        double printLen = pos.func_72438_d(nowPos);
        int l = (int) (printLen / pl);
        for (int j = 0; j < l; j++) {
            nowPos = nowPos.func_178787_e(f.func_216372_d(pl, pl, pl));
            world.func_195590_a(particleTypes, true, nowPos.field_72450_a, nowPos.field_72448_b, nowPos.field_72449_c, 0, 0, 0);
        }
    }

    /**
     * Adds 0.2 away from zero to any component strictly between -0.2 and 0.2 and leaves larger
     * ones unchanged. Example: 0.05 becomes 0.25 and 0.5 stays 0.5, while exactly 0 becomes -0.2
     * because the sign test treats 0 as negative.
     */
    private static Vector3d testVector(Vector3d f) {
        return f.func_72441_c(testP(f.field_72450_a), testP(f.field_72448_b), testP(f.field_72449_c));
    }

    private static double testP(double x) {
        double p = 0.2;
        if (x < p && x > -p)
            return (x > 0 ? p : -p);
        return 0;
    }

    /**
     * activeTick is truncated to int. Before it the result is null, which callers must handle.
     * Offsets 0–1 give stage 1, 2–3 stage 2 and 4 stage 3, and from 5 on the once particle is
     * returned. Example: activeTick 10.7 and tick 12 give stage 2.
     */
    public static IParticleData getMagicConS(int tick, double activeTick) {
        if (tick < (int) activeTick) return null;
        if (tick >= (int) activeTick + 5) return ParticleRegistry.magicOnceParticle.get();
        switch (tick - (int) activeTick) {
            case 0:
            case 1:
                return (IParticleData) ParticleRegistry.magicConS1Particle.get();
            case 2:
            case 3:
                return (IParticleData) ParticleRegistry.magicConS2Particle.get();
            default:
                return (IParticleData) ParticleRegistry.magicConS3Particle.get();
        }
    }

    /**
     * Same schedule as getMagicConS, using the B particle set.
     */
    public static IParticleData getMagicConBS(int tick, double activeTick) {
        if (tick < (int) activeTick) return null;
        if (tick >= (int) activeTick + 5) return ParticleRegistry.magicOnceBParticle.get();
        switch (tick - (int) activeTick) {
            case 0:
            case 1:
                return (IParticleData) ParticleRegistry.magicConS1BParticle.get();
            case 2:
            case 3:
                return (IParticleData) ParticleRegistry.magicConS2BParticle.get();
            default:
                return (IParticleData) ParticleRegistry.magicConS3BParticle.get();
        }
    }


    /**
     * n位数字：符号位，后方位代表速度*100
     */
    public static int setSpeedToInt(Vector3d sp) {
        // Each axis takes 10 bits: the magnitude times 100, truncated toward zero, in the low 9
        // bits, with a sign bit above them. z uses bits 0–9, y bits 10–19 and x bits 20–29.
        // Magnitudes up to 5.11 fit before spilling into the sign bit or the next axis.
        int x = ((int) (sp.field_72450_a * 100)) << 20;//10
        int y = ((int) (sp.field_72448_b * 100)) << 10;//10
        int z = (int) (sp.field_72449_c * 100);//10
        // Negative axes are recomputed from the absolute value, because shifting a negative int
        // would set all higher bits. Example: (0.5, -0.25, 0.01) packs to 50<<20, 25<<10 | 1<<19,
        // and 1.
        if (sp.field_72450_a < 0) x = ((int) (Math.abs(sp.field_72450_a) * 100)) << 20 | (1 << 29);
        if (sp.field_72448_b < 0) y = ((int) (Math.abs(sp.field_72448_b) * 100)) << 10 | (1 << 19);
        if (sp.field_72449_c < 0) z = (int) (Math.abs(sp.field_72449_c) * 100) | (1 << 9);
        // Within range the fields do not overlap, so + acts as bitwise or.
        return x + y + z;
    }

    public static Vector3d getSpeedFromInt(int sp) {
        // The masks take bits 20–28, 10–18 and 0–8, then sign bits 29, 19 and 9 negate each axis.
        // The example above decodes back to (0.5, -0.25, 0.01) within float rounding, while an
        // input of 0.299 comes back as 0.29.
        int x = (sp & 0x1ff00000) >> 20;//10
        int y = (sp & 0x0007fc00) >> 10;//10
        int z = (sp & 0x000001ff);//10
        if ((sp & (1 << 9)) == (1 << 9)) z = -z;
        if ((sp & (1 << 19)) == (1 << 19)) y = -y;
        if ((sp & (1 << 29)) == (1 << 29)) x = -x;
        return new Vector3d(x / 100f, y / 100f, z / 100f);
    }

    /**
     * 低24位：r:g:b：8+8+8
     */
    public static int setRGBToInt(int r, int g, int b) {
        // Components are expected in 0–255. Larger ones overflow into the next channel because
        // channels are added, not masked. Example: (255, 128, 0) gives 0xFF8000.
        int r1 = r << 16;
        int g1 = g << 8;
        return r1 + g1 + b;
    }

    public static Vector3i getRGBFromInt(int x) {
        // Red is shifted but not masked, so any bits above 23 end up in red. Values built by
        // setRGBToInt from 0–255 components round-trip, e.g. 0xFF8000 gives (255, 128, 0).
        return new Vector3i(x >> 16,
                (x >> 8) & 0x000000ff,
                x & 0x000000ff);
    }


}
