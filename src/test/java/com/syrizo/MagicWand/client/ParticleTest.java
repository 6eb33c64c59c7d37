/*
 * Spawns one particle of each particle type in the tlot_magic_wand namespace through the client
 * level and ticks the shared test game. It then checks each particle's sprite, lifetime bounds,
 * first-tick movement and colour, the slowdown on the next tick, and that the particle leaves the
 * particle manager once its lifetime has passed. The static lifetime and friction tables give the
 * expected values for each registry path. The first test relies on particles being made in
 * registry order, so that the start list, read by index, lines up with the insertion-ordered map.
 * A second test checks that a grey cloud moves down toward the player.
 */
package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.TestGame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ParticleTest {
    static final TestGame game = new TestGame();
    static final ParticleManager particles = Minecraft.func_71410_x().field_71452_i;

    /**
     * Returns inclusive {min, max} bounds for the lifetime of the particle with this registry
     * path; any path not listed gets 17..65 when it starts with "cloud" and exactly 1 otherwise.
     */
    static int[] lifetime(String id) {
        switch (id) {
            case "snow": case "small_snow": case "big_flame": return new int[]{30, 30};
            case "thunder": case "thunder1": case "thunder2": return new int[]{5, 5};
            case "flash": case "delay_flash": return new int[]{2, 2};
            case "magic_con": return new int[]{15, 15};
            case "magic_con_b": case "storm_p": case "break_p": return new int[]{60, 60};
            case "magic_con_b_nf": return new int[]{10, 10};
            case "cloud_blue": case "cloud_shallow_blue": return new int[]{3, 3};
            case "end_rod_all": return new int[]{60, 71};
            default: return id.startsWith("cloud") ? new int[]{17, 65} : new int[]{1, 1}; // the magic_once family
        }
    }

    /**
     * The factor that multiplies the horizontal step on each tick: 0.96 for storm_p and every
     * cloud path, 0.98 for break_p and small_snow, and 0.91 for any other path.
     */
    static double friction(String id) {
        return id.equals("storm_p") || id.startsWith("cloud") ? 0.96 : id.equals("break_p") || id.equals("small_snow") ? 0.98 : 0.91;
    }

    @Test
    void everyTypeMadeByItsFactoryMovesAndEndsAsItsClassSays() {
        Map<String, Particle> made = new LinkedHashMap<>();
        for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES) {
            String id = type.getRegistryName().func_110623_a();
            // Registry types from other namespaces are skipped, so only the mod's particles are
            // spawned and counted.
            if (!type.getRegistryName().func_110624_b().equals("tlot_magic_wand")) continue;
            // Both argument layouts should move the particle 0.1 along x on its first tick; the x
            // assertion below checks this for every particle alike.
            boolean packed = id.endsWith("_all"); // colour (255, 128, 0), speed (0.1, 0, 0) packed 10 << 20, size 1
            // Each particle starts 2 blocks further along x than the previous one (10.5, 12.5,
            // 14.5, ...), so positions do not collide.
            game.clientLevel.func_195594_a((IParticleData) type, 10.5 + 2 * made.size(), 10, 20.5,
                packed ? 255 << 16 | 128 << 8 : 0.1, packed ? 10 << 20 : 0, packed ? 1 : 0);
            // The newest entry in the manager's list is taken as the particle that was just added.
            made.put(id, particles.particles().get(particles.particles().size() - 1));
        }
        assertEquals(32, made.size());
        List<double[]> start = new ArrayList<>();
        for (Particle p : made.values()) start.add(new double[]{p.x(), p.y()});
        game.tick(1);
        List<Double> step = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, Particle> e : made.entrySet()) {
            String id = e.getKey();
            Particle p = e.getValue();
            double[] s = start.get(i++);
            assertEquals("tlot_magic_wand:" + id, String.valueOf(p.sprite()), id + " sprite");
            int[] life = lifetime(id);
            assertTrue(p.lifetime() >= life[0] && p.lifetime() <= life[1], id + " lifetime " + p.lifetime());
            // Cloud particles and break_p move with a random part, so they get a 0.021 tolerance;
            // all other particles must match to within 1e-6.
            double jitter = id.startsWith("cloud") || id.equals("break_p") ? 0.021 : 1e-6;
            double fall = id.endsWith("_gravity") ? -0.1 : id.equals("end_rod_all") ? 2e-5 : 0; // 0.04 * gravity
            {
                assertEquals(s[0] + 0.1, p.x(), jitter, id + " x");
                assertEquals(s[1] + fall, p.y(), jitter, id + " y");
            }
            // The first-tick x displacement is kept per index and becomes the base of the friction
            // check after the next tick.
            step.add(p.x() - s[0]);
        }
        assertArrayEquals(new float[]{1, 1, 0}, Arrays.copyOf(made.get("yellow_magic_onc").color(), 3));
        // The green channel packed as 128 comes back as 128/255, about 0.502, and blue stays 0.
        assertArrayEquals(new float[]{1, 128 / 255F, 0}, Arrays.copyOf(made.get("cloud_all").color(), 3), 1e-6F);
        game.tick(1);
        i = 0;
        for (Map.Entry<String, Particle> e : made.entrySet()) {
            Particle p = e.getValue();
            // before is the x reached after the first tick: the start x plus the recorded step.
            double before = start.get(i)[0] + step.get(i++);
            double swirl = e.getKey().equals("storm_p") ? 0.01 * Math.cos(90) : 0; // the sideways push, turned 90 radians
            // Particles with a lifetime under 2 are skipped because they are already gone. For the
            // default friction, a 0.1 step becomes 0.1 × 0.91 = 0.091.
            if (p.lifetime() >= 2) assertEquals(step.get(i - 1) * friction(e.getKey()) + swirl, p.x() - before, 1e-7, e.getKey() + " slows");
        }
        // Two ticks have passed when the loop begins, so at count t a particle must be present
        // exactly while t is within its lifetime; running to 72 goes past the longest bound of 71.
        for (int t = 2; t <= 72; t++) {
            for (Map.Entry<String, Particle> e : made.entrySet())
                assertEquals(t <= e.getValue().lifetime(), particles.particles().contains(e.getValue()), e.getKey() + " alive at " + t);
            game.tick(1);
        }
    }

    @Test
    void cloudsSinkTowardAPlayerBelowThem() {
        // The cloud starts with zero speed, so any change in y after one tick comes from its pull
        // toward the player: 5.5 − 1.5 × 0.2 = 5.2.
        game.clientLevel.func_195594_a(ParticleRegistry.cloudGreyParticle.get(), 0.5, 5.5, 0.5, 0, 0, 0);
        Particle p = particles.particles().get(particles.particles().size() - 1);
        game.tick(1);
        assertEquals(5.5 + (4 - 5.5) * 0.2, p.y(), 0.003); // a fifth of the way to the player's feet
    }
}
