/*
 * Checks the ice spells against a fresh TestGame for each test. Each test casts once, holds the
 * wand for a number of ticks, or steps the game tick by tick. It then checks the ICE_EFFECT_COUNT
 * attribute, the ice effect's duration and amplifier, health, velocity and the blocks placed. The
 * frozen and ice wall tests put the caster at negative coordinates so that block positions round
 * down below zero.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.*;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

class IceMagicTest {
    TestGame g;

    @BeforeEach
    void start() { g = new TestGame(); }

    /**
     * Reads the base value of the per-entity ice count that hits raise.
     */
    static double ice(LivingEntity e) { return e.func_110148_a(AttributesRegistry.ICE_EFFECT_COUNT.get()).func_111125_b(); }
    /**
     * Null when the entity has no ice effect.
     */
    static EffectInstance frozen(LivingEntity e) { return e.func_70660_b(EffectRegistry.iceEffect.get()); }
    Block block(int x, int y, int z) { return g.level.func_180495_p(new BlockPos(x, y, z)).func_177230_c(); }
    <T> List<T> all(Class<T> c) { return g.level.entityList().stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList()); }
    ZombieEntity zombie(double x, double z) { return g.spawn(new ZombieEntity(g.level), new Vector3d(x, 4, z)); }
    void hold(String magic, int ticks) { g.holdWand(ItemRegistry.commonWand.get(), magic); g.use(); g.tick(ticks); g.release(); }
    /**
     * Both the server and the client player are moved with yaw and pitch 0, so both sides look
     * along +z from the same spot.
     */
    void moveTo(double x, double z) { g.player.func_70012_b(x, 4, z, 0, 0); g.clientPlayer.func_70012_b(x, 4, z, 0, 0); }

    @Test
    void frostChillsTheTargetOrFreezesLookedAtWater() {
        ZombieEntity z = zombie(0.5, 8.5);
        g.cast("frost");
        // With a zombie in the look, frost puts a 40-tick ice effect at amplifier 0 on it.
        assertEquals(40, frozen(z).func_76459_b());
        assertEquals(0, frozen(z).func_76458_c());
        // With the zombie removed and 25 ticks waited, the second cast finds no target and falls
        // back to the looked-at block.
        z.func_70106_y();
        g.tick(25);
        g.level.func_175656_a(new BlockPos(0, 5, 15), Blocks.field_150355_j.func_176223_P()); // where the 15-block look ends
        g.cast("frost");
        assertSame(Blocks.field_150432_aD, block(0, 5, 15));
    }

    @Test
    void frozenEnclosesTheTargetAtNegativeCoordinates() {
        moveTo(-10.5, -10.5);
        ZombieEntity z = zombie(-10.5, -4.5); // in block (-11, 4, -5)
        g.cast("frozen");
        // At y 4 and 5 the target's own block keeps water while its eight neighbours (x -12..-10,
        // z -6..-4) become ice.
        for (int y = 4; y <= 5; y++) {
            assertSame(Blocks.field_150355_j, block(-11, y, -5));
            for (int x = -12; x <= -10; x++)
                for (int zz = -6; zz <= -4; zz++)
                    if (x != -11 || zz != -5) assertSame(Blocks.field_150432_aD, block(x, y, zz), x + "," + y + "," + zz);
        }
        assertSame(Blocks.field_150432_aD, block(-11, 6, -5)); // cap: width 0.6 -> size 1, height 1.95 -> high 2
        // The cap covers only the target's column, not the neighbours.
        assertSame(Blocks.field_150350_a, block(-12, 6, -5));
        assertSame(Blocks.field_196658_i, block(-11, 3, -5)); // solid ground kept
    }

    @Test
    void iceBlockHitsChillsAndPushes() {
        ZombieEntity z = zombie(0.5, 8.5);
        g.cast("ice_block");
        IceBlockEntity b = all(IceBlockEntity.class).get(0);
        assertEquals(12f, b.getHurtDamage());
        while (b.func_70089_S()) g.tick(1);
        // 12 damage leaves 8 health.
        assertEquals(8f, z.func_110143_aJ());
        // One hit gives 100 ice.
        assertEquals(100, ice(z));
        assertNull(frozen(z)); // 100 is not above the first tier
        assertEquals(2, z.func_213322_ci().field_72449_c, 0.05); // hitPower 2 along the flight
    }

    @Test
    void iceConeArraySpawnsFallingCones() {
        ZombieEntity z = zombie(0.5, 8.5);
        g.cast("ice_cone_array");
        IceConeArrayEntity a = all(IceConeArrayEntity.class).get(0);
        // The array is placed over the zombie, not over the ground in the look.
        assertEquals(new Vector3d(0.5, 16, 8.5), a.func_213303_ch()); // 12 above the target
        g.tick(2);
        List<IceConeEntity> cones = all(IceConeEntity.class);
        // Two ticks after the cast, six cones exist.
        assertEquals(6, cones.size());
        for (IceConeEntity c : cones) {
            assertEquals(7f, c.getHurtDamage());
            // Each cone starts within 6 of the target on both x and z.
            assertTrue(Math.abs(c.func_226277_ct_() - 0.5) < 6 && Math.abs(c.func_226281_cx_() - 8.5) < 6);
        }
        // The array and the other cones are removed so that the zombie, moved under the first
        // cone, meets only that cone.
        a.func_70106_y();
        for (int i = 1; i < cones.size(); i++) cones.get(i).func_70106_y();
        IceConeEntity c = cones.get(0);
        z.func_70107_b(c.func_226277_ct_(), 4, c.func_226281_cx_());
        while (c.func_70089_S()) g.tick(1);
        // One cone does 7 damage.
        assertEquals(13f, z.func_110143_aJ());
        // One cone gives 30 ice.
        assertEquals(30, ice(z));
    }

    @Test
    void iceDragonBreathChillsTheSector() {
        // The front zombie is 6 ahead and 4 to the side; the back zombie is 6 behind the caster.
        ZombieEntity front = zombie(-3.5, 6.5), back = zombie(0.5, -5.5);
        hold("ice_dragon_breath", 73);
        // hits at use ticks 64, 68 and 72: 70 ice each, 7 damage once (the later two fall in the hurt cooldown)
        assertEquals(13f, front.func_110143_aJ());
        assertEquals(210, ice(front));
        assertEquals(1, frozen(front).func_76458_c());
        assertEquals(20f, back.func_110143_aJ());
    }

    @Test
    void iceEnchantKeepsOtherEnchantsUnderElementFusion() {
        g.player.func_195064_c(new EffectInstance(EffectRegistry.elementFusionEffect.get(), 2000, 0));
        // A fire enchant is active; the fire test shows the other elements being dropped when
        // element fusion is absent.
        g.player.func_195064_c(new EffectInstance(EffectRegistry.fireMagicEnchant.get(), 500, 0));
        g.cast("ice_enchant");
        assertEquals(1200, g.player.func_70660_b(EffectRegistry.iceMagicEnchant.get()).func_76459_b());
        assertNotNull(g.player.func_70660_b(EffectRegistry.fireMagicEnchant.get()));
    }

    @Test
    void iceWallRingsTheCasterAtNegativeCoordinates() {
        moveTo(-10.5, -10.5); // feet block (-11, 4, -11)
        g.cast("ice_wall");
        // Each offset lies at distance 5 from the feet block, or about 5.1 for (5, 1) and (-1,
        // -5), so all of them are on the ring.
        int[][] ring = {{5, 0}, {-5, 0}, {0, 5}, {0, -5}, {5, 1}, {-1, -5}, {4, 3}, {-3, -4}};
        for (int[] r : ring) {
            // Each ring column is 5 blocks high, y 4 to 8, with nothing at y 9.
            for (int y = 4; y < 9; y++) assertSame(Blocks.field_150432_aD, block(-11 + r[0], y, -11 + r[1]));
            assertSame(Blocks.field_150350_a, block(-11 + r[0], 9, -11 + r[1]));
        }
        assertSame(Blocks.field_150350_a, block(-11 + 4, 4, -11 + 4)); // distance 5.66: outside the ring
        assertSame(Blocks.field_150350_a, block(-11 + 4, 4, -11 + 2)); // distance 4.47: inside
    }

    /** Holds a continuous magic for its charge and the given ticks; answers where each snow bomb appeared. */
    Map<SnowBombEntity, Vector3d> holdCollectingBombs(String magic, int ticks) {
        Map<SnowBombEntity, Vector3d> seen = new HashMap<>();
        g.holdWand(ItemRegistry.commonWand.get(), magic);
        g.use();
        // The loop runs useTime + ticks + 1 times, one tick each, so a bomb is seen on the tick it
        // first exists.
        for (int i = 0; i <= TestGame.magic(magic).getUseTime() + ticks; i++) {
            g.tick(1);
            // putIfAbsent returns null only for a bomb not seen before, so each bomb is checked
            // and recorded once, at its first position.
            for (SnowBombEntity b : all(SnowBombEntity.class)) if (seen.putIfAbsent(b, b.func_213303_ch()) == null) {
                assertEquals(20f, b.getHurtDamage());
                // The check is on speed only (the length of the velocity), not on its direction.
                assertEquals(1.5, b.func_213322_ci().func_72433_c(), 0.05);
            }
        }
        g.release();
        return seen;
    }

    @Test
    void snowArrayDropsBombsAroundTheLookPoint() {
        // The target is 25 ahead under the bombs; "aside" is 20 to the side, beyond the spread on
        // x.
        ZombieEntity z = zombie(0.5, 25.5), aside = zombie(20.5, 25.5);
        for (Vector3d p : holdCollectingBombs("snow_array", 100).values()) {
            // aimed at the ground 25 ahead +-7, from 25 above and 5 back on x and z
            assertTrue(p.field_72450_a > -11.5 && p.field_72450_a < 2.5, "x " + p);
            assertTrue(p.field_72449_c > 13.5 && p.field_72449_c < 27.5, "z " + p);
            assertEquals(29, p.field_72448_b);
        }
        g.tick(40);
        assertTrue(z.func_233643_dh_());
        // Bombs hit the target and gave it ice.
        assertTrue(ice(z) > 0);
        assertEquals(20f, aside.func_110143_aJ());
    }

    @Test
    void snowStormChillsEveryoneAround() {
        ZombieEntity near = zombie(0.5, 10.5), far = zombie(0.5, 45.5);
        assertFalse(holdCollectingBombs("snow_storm", 40).isEmpty());
        // At least 12 ice and at least 4 damage by release.
        assertTrue(ice(near) >= 12);
        assertTrue(near.func_110143_aJ() <= 16);
        g.tick(40);
        // 45 ahead is out of the storm's reach even after 40 more ticks.
        assertEquals(20f, far.func_110143_aJ());
        assertEquals(0, ice(far));
    }
}
