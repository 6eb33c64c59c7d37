/*
 * Checks the fire spells against a fresh TestGame for each test, whose caster casts along +z from
 * x 0. Each test casts once or holds the wand for a number of ticks, then checks the ticks that
 * follow. It reads back damage as health lost, the FIRE_EFFECT_COUNT attribute, the burning effect
 * and the blocks changed. The small helpers read attributes, effects and blocks, spawn zombies at
 * y 4, and hold, use, tick and release the wand in that order.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.*;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FireMagicTest {
    TestGame g;

    @BeforeEach
    void start() { g = new TestGame(); }

    /**
     * Reads the base value of the per-entity fire count, which hits raise and which the tests
     * compare as whole numbers.
     */
    static double fire(LivingEntity e) { return e.func_110148_a(AttributesRegistry.FIRE_EFFECT_COUNT.get()).func_111125_b(); }
    /**
     * Null when the entity has no burning effect, so the tests use assertNull for "not burning".
     */
    static EffectInstance burning(LivingEntity e) { return e.func_70660_b(EffectRegistry.fireEffect.get()); }
    Block block(int x, int y, int z) { return g.level.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }
    <T> List<T> all(Class<T> c) { return g.level.entityList().stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList()); }
    ZombieEntity zombie(double x, double z) { return g.spawn(new ZombieEntity(g.level), new Vector3d(x, 4, z)); }
    /**
     * The wand must be held before use; release after the ticks ends a continuous spell.
     */
    void hold(String magic, int ticks) { g.holdWand(ItemRegistry.commonWand.get(), magic); g.use(); g.tick(ticks); g.release(); }

    /**
     * Counts the blocks of the kind the volcano rings are built from, in a box around the crater
     * 50 ahead: x -10..10, y 4..9, z 40..60.
     */
    int magmaAround() {
        int n = 0;
        for (int x = -10; x <= 10; x++) for (int y = 4; y < 10; y++) for (int z = 40; z <= 60; z++) if (block(x, y, z) == Blocks.field_196814_hQ) n++;
        return n;
    }

    @Test
    void fireEnchantGivesTheEnchantAndDropsTheOtherElements() {
        // Both other elements' enchants are active before the cast so that the cast is seen
        // removing them.
        g.player.func_195064_c(new EffectInstance(EffectRegistry.iceMagicEnchant.get(), 500, 0));
        g.player.func_195064_c(new EffectInstance(EffectRegistry.thunderMagicEnchant.get(), 500, 0));
        g.cast("fire_enchant");
        EffectInstance e = g.player.func_70660_b(EffectRegistry.fireMagicEnchant.get());
        // 1200 ticks, not the 500 of the removed enchants.
        assertEquals(1200, e.func_76459_b());
        assertEquals(0, e.func_76458_c());
        assertNull(g.player.func_70660_b(EffectRegistry.iceMagicEnchant.get()));
        assertNull(g.player.func_70660_b(EffectRegistry.thunderMagicEnchant.get()));
    }

    @Test
    void fireballHitsBurnsAndSplashes() {
        ZombieEntity hit = zombie(0, 8.5), near = zombie(3, 8.5), far = zombie(7, 8.5); // the ball flies at x 0
        g.cast("fireball");
        FireballEntity ball = all(FireballEntity.class).get(0);
        assertEquals(15f, ball.getHurtDamage());
        while (ball.func_70089_S()) g.tick(1);
        assertEquals(5f, hit.func_110143_aJ()); // 15 direct, the equal splash falls in the hurt cooldown
        assertEquals(160, fire(hit)); // 80 direct + 80 splash
        assertEquals(0, burning(hit).func_76458_c());
        assertEquals(5f, near.func_110143_aJ());
        assertEquals(80, fire(near));
        assertNull(burning(near));
        // At x 7 the far zombie is outside the splash and keeps all 20 health.
        assertEquals(20f, far.func_110143_aJ());
    }

    @Test
    void fireballOnTheGroundLightsAFire() {
        // A pitch of 45 makes the shot go down into the ground.
        g.player.field_70125_A = 45;
        g.cast("fireball");
        g.tick(3);
        // Three ticks are enough for the ball to reach the ground and vanish.
        assertTrue(all(FireballEntity.class).isEmpty());
        assertSame(Blocks.fire, block(0, 4, 2)); // eye 5.62 looking 45 deg down meets the grass top at z 2.1
    }

    @Test
    void flameDragonBreathBurnsTheSector() {
        // The front zombie is ahead and 4 to the side; the back zombie is 6 behind the caster,
        // outside the sector.
        ZombieEntity front = zombie(4.5, 6.5), back = zombie(0.5, -5.5);
        hold("flame_dragon_breath", 81);
        assertEquals(8f, front.func_110143_aJ()); // hits at use ticks 70 and 80: 6 each
        // Two hits at 70 each.
        assertEquals(140, fire(front));
        assertEquals(0, burning(front).func_76458_c());
        assertEquals(20f, back.func_110143_aJ());
        assertEquals(0, fire(back));
    }

    @Test
    void flameEruptionPutsLavaAndBurnsAround() {
        // The zombie stands 2 to the side of and 2 past the eruption point.
        ZombieEntity z = zombie(2.5, 27.5);
        g.cast("flame_eruption");
        FlameEruptionEntity e = all(FlameEruptionEntity.class).get(0);
        assertEquals(new Vector3d(0.5, 4, 25.5), e.func_213303_ch()); // ground 25 ahead
        g.tick(3);
        // Three ticks after the cast the eruption block holds lava.
        assertSame(Blocks.field_150353_l, block(0, 4, 25));
        g.tick(7);
        // By tick 10 one hit has done 12 damage and given 40 fire.
        assertEquals(8f, z.func_110143_aJ());
        assertEquals(40, fire(z));
        // After 60 ticks in all, the entity is dead and the block no longer holds lava.
        g.tick(50);
        assertFalse(e.func_70089_S());
        assertSame(Blocks.field_150350_a, block(0, 4, 25));
    }

    @Test
    void flameJetHitsAlongTheRay() {
        ZombieEntity z = zombie(0.5, 6.5), aside = zombie(3.5, 6.5);
        hold("flame_jet", 31);
        assertEquals(14f, z.func_110143_aJ()); // hits at use ticks 20 and 30: 3 each
        // 20 fire is 10 from each of the two hits.
        assertEquals(20, fire(z));
        assertTrue(z.func_70027_ad());
        assertEquals(20f, aside.func_110143_aJ());
    }

    @Test
    void flameStrikeHitsAndPushes() {
        ZombieEntity z = zombie(0.5, 6.5);
        hold("flame_strike", 51);
        // A single hit of 10 damage and 50 fire.
        assertEquals(10f, z.func_110143_aJ());
        assertEquals(50, fire(z));
        assertTrue(z.func_226281_cx_() > 7, "pushed along the look");
    }

    @Test
    void groupIgnitionSetsEveryEnemyInRangeAlight() {
        // The caster stands at (0.5, 0.5) on x and z, so "in" is about 18.0 away (15 and 10
        // across) and "out" is 25 away: the range lies between the two.
        ZombieEntity in = zombie(15.5, 10.5), out = zombie(0.5, 25.5);
        g.cast("group_ignition");
        assertEquals(40, burning(in).func_76459_b());
        assertEquals(0, burning(in).func_76458_c());
        assertNull(burning(out));
        // The caster is never its own target.
        assertNull(burning(g.player));
    }

    @Test
    void ignitionBurnsTheTargetOrLightsTheLookedAtBlock() {
        ZombieEntity z = zombie(0.5, 8.5);
        g.cast("ignition");
        // With a zombie in the look the target is burned for 40 ticks and no block is lit.
        assertEquals(40, burning(z).func_76459_b());
        // Removing the zombie and waiting 25 ticks leaves nothing in the look before the second
        // cast.
        z.func_70106_y();
        g.tick(25);
        g.player.field_70125_A = 45;
        // Both the server and the client player are tilted, so both sides aim at the same block.
        g.clientPlayer.field_70125_A = 45;
        g.cast("ignition");
        // The same block as the grounded fireball, from the same eye height and pitch.
        assertSame(Blocks.fire, block(0, 4, 2));
    }

    @Test
    void volcanoBuildsACraterAndRainsMeteorites() {
        ZombieEntity z = zombie(3.5, 53.5);
        g.cast("volcano");
        VolcanoEntity v = all(VolcanoEntity.class).get(0);
        assertEquals(new Vector3d(0.5, 3, 50.5), v.func_213303_ch()); // ground 50 ahead, one down
        g.tick(10);
        assertSame(Blocks.field_196814_hQ, block(9, 4, 50)); // tick 5: ring r 9 at y 4
        assertSame(Blocks.field_196814_hQ, block(8, 5, 50)); // tick 10: ring r 8 at y 5
        assertSame(Blocks.field_150353_l, block(0, 4, 50)); // lava inside
        g.tick(20);
        // Three meteorites have fallen by tick 30.
        List<MeteoriteEntity> meteorites = all(MeteoriteEntity.class);
        assertEquals(3, meteorites.size());
        // The zombie 3 to the side of the crater centre took 40 fire.
        assertEquals(40, fire(z));
        // The volcano and two meteorites are removed, so only meteorite m can hit or explode.
        v.func_70106_y();
        MeteoriteEntity m = meteorites.get(0);
        meteorites.get(1).func_70106_y();
        meteorites.get(2).func_70106_y();
        assertEquals(20f, m.getHurtDamage());
        // The block count is taken before the blast so that blocks it breaks would show as a
        // change.
        int magma = magmaAround();
        Vector3d at = m.func_213303_ch().func_178787_e(m.func_213322_ci().func_72432_b().func_186678_a(2)); // 2 along its flight
        // One block lower puts the zombie's body, not its feet, into the meteorite's path.
        z.func_70107_b(at.field_72450_a, at.field_72448_b - 1, at.field_72449_c);
        // At most 20 ticks, so the loop ends even if the meteorite never lands.
        for (int i = 0; i < 20 && m.func_70089_S(); i++) g.tick(1);
        assertFalse(m.func_70089_S());
        assertTrue(z.func_110143_aJ() < 20, "hit or caught in the blast");
        assertEquals(magma, magmaAround()); // the blast breaks no blocks while the config forbids it
    }
}
