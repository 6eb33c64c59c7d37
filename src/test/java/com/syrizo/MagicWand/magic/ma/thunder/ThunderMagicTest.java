/*
 * Runs each thunder magic end to end in a TestGame and checks what it does to zombies placed at
 * fixed spots ahead of the caster. Each test either casts a named magic or holds it through its
 * charge, then ticks the world. It then checks hp, the THUNDER_EFFECT_COUNT attribute, or where
 * MagicLightingEntity bolts appeared. A fresh TestGame is built before every test, so no entities,
 * effects or world time carry over between tests. The helpers read attributes and filter the
 * level's entity list by class. holdCollectingBolts records each bolt's position from the tick it
 * is first seen, in first-seen order.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.*;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThunderMagicTest {
    TestGame g;

    @BeforeEach
    void start() { g = new TestGame(); }

    /**
     * Returns a double, so assertions such as assertEquals(20, thunder(first)) compare by widening
     * the int. A count of 20 therefore matches 20.0 exactly.
     */
    static double thunder(LivingEntity e) { return e.func_110148_a(AttributesRegistry.THUNDER_EFFECT_COUNT.get()).func_111125_b(); }
    <T> List<T> all(Class<T> c) { return g.level.entityList().stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList()); }
    /**
     * Every zombie stands at height 4, the same height the expected bolt positions use, so
     * positions can be compared with equals.
     */
    ZombieEntity zombie(double x, double z) { return g.spawn(new ZombieEntity(g.level), new Vector3d(x, 4, z)); }
    static float hp(LivingEntity e) { return e.func_110143_aJ(); }

    /** Holds the magic for its charge and the given ticks (ticking one at a time), answering where each bolt appeared. */
    List<Vector3d> holdCollectingBolts(String magic, int ticks) {
        // Keyed by the bolt entity, so the same spot struck twice by two bolts appears twice.
        // putIfAbsent keeps the position from the first tick a bolt was seen, even if the bolt
        // moves later.
        Map<MagicLightingEntity, Vector3d> seen = new LinkedHashMap<>();
        g.holdWand(ItemRegistry.commonWand.get(), magic);
        g.use();
        // The loop runs use time plus ticks plus one ticks because of the <=. For example, a
        // 20-tick charge with 40 extra ticks gives 61 ticks. The wand is never released here;
        // callers release it themselves when they need to.
        for (int i = 0; i <= TestGame.magic(magic).getUseTime() + ticks; i++) {
            g.tick(1);
            for (MagicLightingEntity b : all(MagicLightingEntity.class)) seen.putIfAbsent(b, b.func_213303_ch());
        }
        return new ArrayList<>(seen.values());
    }

    @Test
    void chainLightningHopsBetweenEnemies() {
        // The zombies stand on one line along z. second is 10 blocks past first, and far is 3
        // blocks past second, which is 13 from first.
        ZombieEntity first = zombie(0.5, 6.5), second = zombie(0.5, 16.5), far = zombie(0.5, 19.5);
        g.cast("chain_lightning");
        assertEquals(15f, hp(first));
        assertEquals(20, thunder(first));
        assertEquals(15f, hp(second)); // within 12 of the first
        assertEquals(20, thunder(second));
        // far is 13 from the first zombie and 3 from the second, and its unchanged 20 shows the
        // chain reached it from neither.
        assertEquals(20f, hp(far));
        // The caster is never a link in the chain.
        assertEquals(20f, hp(g.player));
    }

    @Test
    void chainLightningEndsBetweenTwoEnemiesOnOneSpot() {
        // Both zombies stand on the same spot, so the hop between them has zero length.
        ZombieEntity first = zombie(0.5, 6.5), second = zombie(0.5, 6.5);
        // The preemptive timeout runs the cast on another thread and abandons it after 20 seconds.
        // A hop over zero distance that never ends therefore fails the test instead of hanging it.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> g.cast("chain_lightning")); // the bolt between them is drawn and ends
        assertEquals(15f, hp(second));
    }

    @Test
    void continuousLightningStrikesAlongTheLook() {
        ZombieEntity z = zombie(0.5, 16.5);
        g.cast("continuous_lightning");
        List<Vector3d> bolts = new ArrayList<>();
        // Positions are compared with Vector3d equals, so a bolt that stays on one spot over
        // several ticks is recorded once.
        for (int i = 0; i < 40; i++) {
            g.tick(1);
            for (MagicLightingEntity b : all(MagicLightingEntity.class)) if (!bolts.contains(b.func_213303_ch())) bolts.add(b.func_213303_ch());
        }
        List<Vector3d> expected = new ArrayList<>();
        // d runs 4, 8, …, 28, giving seven strikes from z 4.5 to 28.5. The one at d = 16 lands on
        // the zombie at 16.5.
        for (int d = 4; d <= 28; d += 4) expected.add(new Vector3d(0.5, 4, 0.5 + d)); // every 4 life ticks, 4 blocks further
        assertEquals(expected, bolts);
        // After 40 ticks the entity driving the strikes has removed itself.
        assertTrue(all(ContinuousLightningEntity.class).isEmpty());
        assertTrue(hp(z) <= 5, "15 from its bolt"); // a late re-flash of the bolt may hit again
        // A multiple of 18 that is at least 36 means at least two flashing ticks reached the
        // zombie.
        assertTrue(thunder(z) >= 36 && thunder(z) % 18 == 0, "18 per flashing tick");
        assertEquals(20f, hp(g.player));
    }

    @Test
    void divineWrathRainsBoltsOnTheTarget() {
        ZombieEntity z = zombie(0.5, 10.5);
        List<Vector3d> bolts = holdCollectingBolts("divine_wrath", 40);
        g.release();
        assertTrue(bolts.contains(new Vector3d(0.5, 4, 10.5)));
        // Every bolt lands either on the target or at z 45.5, which is 45 blocks along the look
        // from the caster's z of 0.5.
        for (Vector3d b : bolts) assertTrue(b.equals(new Vector3d(0.5, 4, 10.5)) || b.equals(new Vector3d(0.5, 4, 45.5)), b.toString());
        assertTrue(hp(z) <= 2);
        assertTrue(thunder(z) >= 70);
    }

    @Test
    void electricShockHitsTheTargetWithAJaggedBolt() {
        ZombieEntity z = zombie(0.5, 6.5);
        g.cast("electric_shock");
        assertEquals(16f, hp(z));
        assertEquals(30, thunder(z));
        // On the client four bolts are drawn, two of flash particles. Each has 6 aimed segments; the rest
        // of the way is jittered too (a bolt drawn straight from there would turn only 6 times).
        List<Particle> ps = Minecraft.func_71410_x().field_71452_i.particlesOf(ParticleRegistry.flashParticle.get());
        // bolts starts at 1 because the first particle opens a bolt. A jump of more than 0.15
        // between neighbouring particles starts another bolt. The i++ then skips ahead so the
        // three-point window never spans two bolts.
        int turns = 0, bolts = 1;
        for (int i = 2; i < ps.size(); i++) {
            Vector3d a = pos(ps.get(i - 2)), b = pos(ps.get(i - 1)), c = pos(ps.get(i));
            if (c.func_72438_d(b) > 0.15) { bolts++; i++; continue; }
            // Compares the step from b to c with the step from a to b. On an evenly spaced
            // straight run the two steps match, so only a difference above 1e-6 counts as a turn.
            if (c.func_178788_d(b).func_178788_d(b.func_178788_d(a)).func_72433_c() > 1e-6) turns++;
        }
        // Per the comment above, two of the four drawn bolts are made of flash particles, so
        // exactly one gap splits the list.
        assertEquals(2, bolts);
        assertTrue(turns > 12, "turns " + turns);
    }

    static Vector3d pos(Particle p) { return new Vector3d(p.x(), p.y(), p.z()); }

    @Test
    void electromagneticArtilleryBlastsAndHurtsByDistance() {
        ZombieEntity z = zombie(0.5, 10.5), beside = zombie(3.5, 10.5);
        // After these two calls z starts at 200 hp, as the assertion's 200 assumes, so it survives
        // and both the blast and the strike can be measured on it.
        z.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        z.func_70606_j(200);
        g.cast("electromagnetic_artillery");
        // the blast: 1 + 7 * 4 * impact (1 at the centre, 1 - 3/8 beside), less 2 armour: x (1 - 0.4/25)
        // then 45 + 45 - distance 10 = 80, of which the 29 of the blast fall in the hurt cooldown
        assertEquals(200 - 29 * 0.984f - (80 - 29), hp(z), 1e-3);
        // beside stands 3 from the centre: 1 + 28 × (1 − 3/8) = 18.5, times 0.984 is 18.204,
        // leaving 1.796.
        assertEquals(20 - 18.5f * 0.984f, hp(beside), 1e-3);
        // The block under the impact point is still the same block after the blast.
        assertSame(Blocks.field_196658_i, g.level.func_180495_p(new BlockPos(0, 3, 10)).func_177230_c());
    }

    @Test
    void lightningStrikesTheLookedAtTargetOrTheGround() {
        ZombieEntity z = zombie(0.5, 20.5), aside = zombie(6.5, 20.5);
        g.cast("lightning");
        List<MagicLightingEntity> bolts = all(MagicLightingEntity.class);
        // The look hits z first, so exactly one bolt is spawned and none falls on aside.
        assertEquals(1, bolts.size());
        assertEquals(new Vector3d(0.5, 4, 20.5), bolts.get(0).func_213303_ch());
        g.tick(30);
        assertTrue(hp(z) <= 10, "10 from the bolt"); // a late re-flash may hit again
        assertTrue(thunder(z) >= 16 && thunder(z) % 8 == 0, "8 per flashing tick");
        // aside stands 6 blocks to the side of the struck zombie and is not hit.
        assertEquals(20f, hp(aside));
        // With z removed and 15 more ticks passed, the second cast has no target on the look line.
        z.func_70106_y();
        g.tick(15);
        g.cast("lightning");
        assertEquals(new Vector3d(0.5, 4, 40.5), all(MagicLightingEntity.class).get(0).func_213303_ch()); // no target: the ground 40 ahead
    }

    @Test
    void lightningStormStrikesAroundAndRains() {
        ZombieEntity z = zombie(0.5, 10.5);
        List<Vector3d> bolts = holdCollectingBolts("lightning_storm", 150);
        // Rain is on the client while the storm is held and goes back to 0 once it is released.
        assertEquals(1f, g.clientLevel.rainLevel());
        assertEquals(0, bolts.size() % 15); // 15 a strike: at the targets, the rest on the ground 5 to 45 away
        for (Vector3d b : bolts) {
            // Bolts on the zombie's own spot are skipped; every other bolt must lie on the ground.
            if (b.equals(z.func_213303_ch())) continue;
            double dx = Math.abs(b.field_72450_a - 0.5), dz = Math.abs(b.field_72449_c - 0.5);
            // Both axis offsets must be between 5 and 45 from the caster's column. A bolt 3 blocks
            // off on x but 20 off on z would therefore fail.
            assertTrue(b.field_72448_b == 4 && dx >= 5 && dx <= 45 && dz >= 5 && dz <= 45, b.toString());
        }
        assertTrue(thunder(z) >= 40);
        g.release();
        assertEquals(0f, g.clientLevel.rainLevel());
    }

    @Test
    void multipleShockHitsEveryoneInTheSector() {
        // ahead is straight on, side is at (5, 5), which is 45 degrees off, wide is 76 degrees
        // off, and back is behind the caster.
        ZombieEntity ahead = zombie(0.5, 6.5), side = zombie(5.5, 5.5), wide = zombie(8.5, 2.5), back = zombie(0.5, -5.5);
        g.cast("multiple_shock");
        for (ZombieEntity z : new ZombieEntity[] {ahead, side}) {
            assertEquals(8f, hp(z));
            assertEquals(80, thunder(z));
        }
        assertEquals(20f, hp(wide)); // 76 degrees off the look
        assertEquals(20f, hp(back));
    }

    @Test
    void thunderCloudFollowsTheCasterAndStrikes() {
        // z is about 4.24 blocks from the caster, and out is 16 blocks ahead.
        ZombieEntity z = zombie(3.5, 3.5), out = zombie(0.5, 16.5);
        g.cast("thunder_cloud");
        ThunderCloudEntity c = all(ThunderCloudEntity.class).get(0);
        // The cloud appears 2 blocks ahead of the caster at the caster's height.
        assertEquals(new Vector3d(0.5, 4, 2.5), c.func_213303_ch());
        g.tick(20);
        // 0.2 a tick toward 5 above the caster
        Vector3d expected = new Vector3d(0.5, 4, 2.5).func_178787_e(new Vector3d(0, 5, -2).func_72432_b().func_186678_a(4));
        // 20 ticks at 0.2 make 4 blocks along the unit vector from (0.5, 4, 2.5) toward (0.5, 9,
        // 0.5), 5 above the caster. The target does not move, so the path is straight.
        assertTrue(c.func_213303_ch().func_72438_d(expected) < 1e-6, c.func_213303_ch().toString());
        assertEquals(15f, hp(z));
        assertEquals(50, thunder(z));
        assertEquals(20f, hp(out));
        assertEquals(20f, hp(g.player));
    }

    @Test
    void thunderDragonBreathHitsTheNarrowSector() {
        ZombieEntity ahead = zombie(0.5, 6.5), off = zombie(4.5, 6.5);
        g.holdWand(ItemRegistry.commonWand.get(), "thunder_dragon_breath");
        g.use();
        // The wand is held through tick 70, which per the note below is the tick that deals 13.
        g.tick(71);
        g.release();
        assertEquals(7f, hp(ahead)); // use tick 70: 13
        assertEquals(70, thunder(ahead));
        assertEquals(20f, hp(off)); // 36 degrees off the look
    }

    @Test
    void thunderEnchantTakesItsLevelFromTheWand() {
        // The fire enchant effect is applied first so the test can show the thunder enchant
        // removes it.
        g.player.func_195064_c(new EffectInstance(EffectRegistry.fireMagicEnchant.get(), 500, 0));
        ItemStack wand = g.holdWand(ItemRegistry.commonWand.get(), "thunder_enchant");
        wand.func_77966_a(EnchantmentRegistry.magicIncreaseEN.get(), 2);
        g.use();
        g.tick(21);
        g.release();
        EffectInstance e = g.player.func_70660_b(EffectRegistry.thunderMagicEnchant.get());
        // The amplifier equals the wand's enchantment level of 2, and the duration is the unscaled
        // 1200.
        assertEquals(1200, e.func_76459_b());
        assertEquals(2, e.func_76458_c());
        assertNull(g.player.func_70660_b(EffectRegistry.fireMagicEnchant.get()));
    }
}
