package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.TestGame;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class MagicCircleTest {
    final TestGame game = new TestGame();

    static IntFunction<double[]> circle(double r) {
        return i -> new double[]{r * Math.cos(Math.toRadians(3.6 * i)), r * Math.sin(Math.toRadians(3.6 * i))};
    }

    // DWCircleXZArray(180, 0, 0.3, 2, 2, -0.5): radius 0.3 at 4 degrees a step plus radius 0.15 at -8
    static final IntFunction<double[]> EPICYCLE = i -> new double[]{
        0.3 * Math.cos(Math.toRadians(4 * i)) + 0.15 * Math.cos(Math.toRadians(-8 * i)),
        0.3 * Math.sin(Math.toRadians(4 * i)) + 0.15 * Math.sin(Math.toRadians(-8 * i))};

    static List<Particle> live(IParticleData type) { return new ArrayList<>(Minecraft.func_71410_x().field_71452_i.particlesOf(type)); }

    /**
     * Each formula point (x, z), turned about y by turn degrees, then stood up facing the look (+z): the shape's
     * heading yaw is -90 degrees and the tilt takes local (x, 0, z) to (x, -z, 0). Every point is one particle.
     */
    static void assertShape(List<Particle> particles, Vector3d centre, double turn, int n, IntFunction<double[]> formula) {
        double phi = Math.toRadians(turn - 90);
        for (int i = 0; i < n; i++) {
            double[] p = formula.apply(i);
            double x = centre.field_72450_a + p[0] * Math.cos(phi) + p[1] * Math.sin(phi);
            double y = centre.field_72448_b - (p[1] * Math.cos(phi) - p[0] * Math.sin(phi));
            Particle hit = particles.stream().filter(q -> Math.abs(q.x() - x) < 1e-5 && Math.abs(q.y() - y) < 1e-5
                && Math.abs(q.z() - centre.field_72449_c) < 1e-5).findFirst().orElse(null);
            assertNotNull(hit, "no particle for point " + i + " at " + x + ", " + y);
            particles.remove(hit);
        }
        assertEquals(0, particles.size(), "particles off the shape");
    }

    @Test
    void fireballHandArraysAppearOnScheduleAtTheirFormulaPoints() {
        IParticleData s1 = ParticleRegistry.magicConS1Particle.get(), s2 = ParticleRegistry.magicConS2Particle.get(),
            once = ParticleRegistry.magicOnceParticle.get(), con = ParticleRegistry.magicConParticle.get();
        game.holdWand(ItemRegistry.commonWand.get(), "fireball"); // fireLv3: two rings from 0, epicycles from 0.3 and 0.6 of 20 ticks
        // eye, half a block to the right (-x facing +z), one block along the look
        Vector3d c = game.clientPlayer.func_174824_e(1).func_72441_c(-0.5, 0, 1);
        game.use();
        game.tick(1); // use tick 0: both rings in their first stage
        List<Particle> rings = live(s1);
        assertShape(rings.subList(0, 100), c, 0, 100, circle(0.45));
        assertShape(rings, c, 0, 100, circle(0.35));
        game.tick(2); // tick 2: second stage
        assertEquals(0, live(s1).size());
        assertEquals(200, live(s2).size());
        game.tick(4); // tick 6: rings settled, first epicycle (spinning 1 degree a tick) starts
        assertEquals(200, live(once).size());
        assertShape(live(s1), c, 6, 180, EPICYCLE);
        game.tick(6); // tick 12: the second epicycle, set 60 degrees round
        assertEquals(380, live(once).size());
        assertShape(live(s1), c, 60 + 12, 180, EPICYCLE);
        game.tick(8);
        game.release(); // released after 21 ticks: every array once more as magic_con, which lasts 15 ticks
        List<Particle> after = live(con);
        assertEquals(560, after.size());
        assertShape(after.subList(0, 100), c, 0, 100, circle(0.45));
        after.subList(0, 100).clear(); // the inner ring
        assertShape(after.subList(0, 180), c, 21, 180, EPICYCLE);
        game.tick(15);
        assertEquals(560, live(con).size());
        game.tick(1);
        assertEquals(0, live(con).size());
    }

    /** The first-stage particles at use tick t of the magic, charged from a fresh hold, then released early. */
    List<Particle> firstStageAt(String magic, int t) {
        game.holdWand(ItemRegistry.commonWand.get(), magic);
        game.use();
        game.tick(t + 1);
        List<Particle> out = live(ParticleRegistry.magicConS1Particle.get());
        game.release();
        return out;
    }

    @Test
    void perTickAndTracedArraysFollowTheirFormulas() {
        Vector3d c = game.clientPlayer.func_174824_e(1).func_72441_c(-0.5, 0, 1);
        // earthquake (destoryLv3): five epicycle copies (180, 36d, 0.21, 2, 2, -2/3) from 0.4 of 30 ticks, 30 points a tick
        List<Particle> copies = firstStageAt("earthquake", 12);
        for (int d = 0; d < 180; d += 36) {
            int dev = d;
            assertShape(copies.subList(0, 30), c, 12, 30, i -> new double[]{
                0.21 * Math.cos(Math.toRadians(4 * (12 + i + dev))) + 0.105 * Math.cos(Math.toRadians(-6 * (12 + i + dev))),
                0.21 * Math.sin(Math.toRadians(4 * (12 + i + dev))) + 0.105 * Math.sin(Math.toRadians(-6 * (12 + i + dev)))});
        }
        // improve_eyesight (arcaneLv3): three 0.1 rings from 0.6 of 30 ticks, each carried round a 0.5 circle (60, 20d)
        List<Particle> rings = firstStageAt("improve_eyesight", 18);
        for (int d = 0; d < 60; d += 20) {
            double trace = Math.toRadians(6 * (18 + d));
            assertShape(rings.subList(0, 30), c, 18, 30, i -> new double[]{
                0.1 * Math.cos(Math.toRadians(12 * i)) + 0.5 * Math.cos(trace), 0.1 * Math.sin(Math.toRadians(12 * i)) + 0.5 * Math.sin(trace)});
        }
    }
}
