/*
 * Casts arcane buff and heal magics through Casts.cast in a fresh TestGame per test, with a zombie
 * 5 blocks ahead, and checks who receives the effect or the heal. As the test names show, a false
 * third argument targets the caster and true, the sneaking cast, targets the entity looked at. The
 * config with player damage off is written before any game exists and cleared after all tests.
 * assertEffects checks a space-separated list of name=amplifier pairs on one entity against one
 * shared duration. friendAt adds a second player for the group heals.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.TestGame;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The arcane magics that give effects or health, cast with power I (p = 1.1) and persistence V (d = 1.5). */
class ArcaneBuffTest {
    static {
        TestGame.writeConfig("[General]\n\"damage between players\" = false\n"); // other players are friends of the group heals
    }

    @AfterAll
    static void restoreDefaults() throws Exception { TestGame.clearConfig(); }

    TestGame g;
    ZombieEntity zombie;

    @BeforeEach
    void start() {
        g = new TestGame();
        zombie = g.zombieAhead(5);
    }

    /**
     * A name without a namespace, such as regeneration, resolves under minecraft,
     * ResourceLocation's default.
     */
    static void assertEffects(LivingEntity e, int duration, String effects) {
        for (String one : effects.split(" ")) {
            Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(one.split("=")[0]));
            EffectInstance i = e.func_70660_b(effect);
            assertNotNull(i, one + " on " + e);
            assertEquals(duration, i.func_76459_b(), one);
            assertEquals(Integer.parseInt(one.split("=")[1]), i.func_76458_c(), one);
        }
    }

    // amplifier (int) min((p - 1) * 10, 2) = 1 where it follows the power; duration base * 1.5
    @ParameterizedTest
    @CsvSource({
        "avoid_water, 1800, tlot_magic_wand:avoid_water_effect=0",
        "continuous_purification, 1800, tlot_magic_wand:continuous_purification_effect=0",
        "continuous_recovery, 300, regeneration=1",
        "crazy_magic, 3600, tlot_magic_wand:crazy_effect=1",
        "damage_absorption, 1800, absorption=1",
        "improve_eyesight, 1800, night_vision=0",
        "lightning_before_death, 2700, tlot_magic_wand:lightning_before_death_effect=1",
        "strong_physique, 1350, strength=1 speed=1 resistance=0",
        "windy_stride, 1800, speed=1",
    })
    void buffGoesToTheCasterOrWhileSneakingToTheLookedAtTarget(String magic, int duration, String effects) {
        // For continuous_recovery, 300 = 200 × 1.5 and (1.1 − 1) × 10 = 1 gives regeneration
        // amplifier 1, matching its row.
        Casts.cast(g, magic, false, 0);
        assertEffects(g.player, duration, effects);
        assertTrue(zombie.func_70651_bq().isEmpty());
        // The caster's effects are stripped before the sneaking cast, so the later empty check
        // shows that the second cast skipped the caster.
        for (EffectInstance i : g.player.func_70651_bq().toArray(new EffectInstance[0])) g.player.func_195063_d(i.func_188419_a());
        Casts.cast(g, magic, true, 0);
        assertEffects(zombie, duration, effects);
        assertTrue(g.player.func_70651_bq().isEmpty());
    }

    @Test
    void elementFusionGoesToTheCasterEvenSneaking() {
        // Unlike the buffs above, sneaking does not redirect this magic away from the caster.
        Casts.cast(g, "element_fusion", true, 0);
        assertEffects(g.player, 3600, "tlot_magic_wand:element_fusion=1");
        assertTrue(zombie.func_70651_bq().isEmpty());
    }

    @ParameterizedTest
    @CsvSource({"minor_recovery, 6", "recovery, 15"})
    void healGoesToTheCasterOrWhileSneakingToTheLookedAtTarget(String magic, float heal) {
        // Both start at 2, and a heal adds base × 1.1. For recovery that is 15 × 1.1 = 16.5,
        // giving 18.5.
        g.player.func_70606_j(2);
        zombie.func_70606_j(2);
        Casts.cast(g, magic, false, 0);
        assertEquals(2 + heal * 1.1f, g.player.func_110143_aJ(), 1e-4);
        assertEquals(2, zombie.func_110143_aJ());
        Casts.cast(g, magic, true, 0);
        assertEquals(2 + heal * 1.1f, zombie.func_110143_aJ(), 1e-4);
        zombie.func_70106_y();
        g.player.func_70606_j(2);
        Casts.cast(g, magic, true, 0); // nobody looked at: nobody healed
        assertEquals(2, g.player.func_110143_aJ());
    }

    ServerPlayerEntity friendAt(double x, double z) {
        ServerPlayerEntity p = new ServerPlayerEntity(g.level, "Friend");
        p.func_70012_b(x, 4, z, 0, 0);
        g.server.joinPlayer(p);
        p.func_70606_j(2);
        return p;
    }

    @Test
    void groupRecoveryHealsTheCasterAndFriendsWithin15() {
        // The friends stand at x = 10.5 and 16.5, one on each side of the 15 range named by the
        // test.
        ServerPlayerEntity near = friendAt(10.5, 0.5), far = friendAt(16.5, 0.5);
        g.player.func_70606_j(2);
        zombie.func_70606_j(2);
        Casts.cast(g, "group_recovery", false, 0);
        assertEquals(2 + 8 * 1.1f, g.player.func_110143_aJ(), 1e-4);
        assertEquals(2 + 8 * 1.1f, near.func_110143_aJ(), 1e-4);
        assertEquals(2, far.func_110143_aJ());
        // The zombie is not a friend and is left at 2.
        assertEquals(2, zombie.func_110143_aJ());
    }

    @Test
    void groupContinuousRecoveryHealsEveryTenthTickWhileHeld() {
        ServerPlayerEntity near = friendAt(10.5, 0.5);
        g.player.func_70606_j(2);
        zombie.func_70606_j(2);
        // The final 15 is how long the cast is held, and within it only one tenth-tick heal falls.
        Casts.cast(g, "group_continuous_recovery", false, 15);
        assertEquals(2 + 1.5f * 1.1f, g.player.func_110143_aJ(), 1e-4); // 1.5 * p once, on tick 70 of 61 to 75
        assertEquals(2 + 1.5f * 1.1f, near.func_110143_aJ(), 1e-4);
        assertEquals(2, zombie.func_110143_aJ());
    }
}
