/*
 * Checks HurtHelper's magic damage and its element build-up in a game configured with magic damage
 * ratio 2 and damage between players off. The static block writes that config, creates the game,
 * and adds a second player, other, at (-4.5, 4, 0.5). restoreDefaults clears the config after all
 * tests. Both tests share the game and other; the second uses other and the caster to show that
 * players take no build-up.
 */
package com.syrizo.MagicWand.magic.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import java.io.IOException;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** Runs with "magic damage ratio" 2 and "damage between players" off. */
class HurtHelperTest {
    static final TestGame game;
    static final ServerPlayerEntity other;
    static {
        // The config is written ahead of new TestGame() so the game starts with these two
        // settings.
        TestGame.writeConfig("[General]\n\"magic damage ratio\" = 2.0\n\"damage between players\" = false\n");
        game = new TestGame();
        other = new ServerPlayerEntity(game.level, "Other");
        other.func_70012_b(-4.5, 4, 0.5, 0, 0);
        game.server.joinPlayer(other);
    }

    @AfterAll
    static void restoreDefaults() throws IOException { TestGame.clearConfig(); }

    @Test
    void magicDamageIsScaledTurnsTheTargetOnTheCasterAndSparesPlayers() {
        ZombieEntity zombie = game.zombieAhead(3);
        HurtHelper.MagicHurt(game.player, zombie, 3f);
        assertEquals(14f, zombie.func_110143_aJ()); // 3 x ratio 2
        assertSame(game.player, zombie.func_70643_av());
        HurtHelper.MagicHurt(game.player, zombie, 3f);
        assertEquals(14f, zombie.func_110143_aJ(), "a hit no stronger than the last is absorbed while the hurt cooldown runs");
        // After 11 ticks a hit of 1.5 with a null caster lands in full: 14 − 1.5 × 2 = 11, so a
        // missing caster is accepted and still scaled.
        game.tick(11);
        HurtHelper.MagicHurt(null, zombie, 1.5f);
        assertEquals(11f, zombie.func_110143_aJ());

        // Neither the player caster nor the two-argument overload hurts other while damage between
        // players is off, and no attacker is recorded on it.
        HurtHelper.MagicHurt(game.player, other, 3f);
        HurtHelper.MagicHurt(other, 3f);
        assertEquals(20f, other.func_110143_aJ());
        assertNull(other.func_70643_av());
        // A mob caster still hurts a player: 20 − 2.5 × 2 = 15, and the zombie is recorded as the
        // attacker.
        HurtHelper.MagicHurt(zombie, other, 2.5f);
        assertEquals(15f, other.func_110143_aJ());
        assertSame(zombie, other.func_70643_av());
    }

    /**
     * The build-up is read as the base value of the FIRE_EFFECT_COUNT attribute.
     */
    static double count(LivingEntity e) { return e.func_110148_a(AttributesRegistry.FIRE_EFFECT_COUNT.get()).func_111125_b(); }

    /**
     * All build-up in this class comes from game.player with the FIRE element.
     */
    static void add(LivingEntity target, int n) { HurtHelper.ElementEffectAdd(game.level, game.player, target, ElementEffect.FIRE, n); }

    @Test
    void elementBuildUpCountsResetsAfter200TicksCapsAndRaisesTheTier() {
        Effect fire = EffectRegistry.fireEffect.get();
        ZombieEntity zombie = game.zombieAhead(5);
        // 60 and then 30, added 200 ticks apart, still sum to 90 and bring no effect yet. After
        // 201 more ticks the next 70 starts a new count.
        add(zombie, 60);
        game.tick(200);
        add(zombie, 30);
        assertEquals(90, count(zombie));
        assertNull(zombie.func_70660_b(fire));
        game.tick(201);
        add(zombie, 70);
        assertEquals(70, count(zombie));
        // Each row is {amount added, expected amplifier, expected duration}. The duration drops
        // from 160 to 100 once the amplifier reaches 3.
        int[][] steps = {{40, 0, 160}, {100, 1, 160}, {200, 2, 160}, {200, 3, 100}, {500, 4, 100}}; // counts 110, 210, 410, 610, 1110
        for (int[] s : steps) {
            add(zombie, s[0]);
            EffectInstance e = zombie.func_70660_b(fire);
            assertEquals(s[1], e.func_76458_c());
            assertEquals(s[2], e.func_76459_b());
        }
        // The last step added 500 to 610, which would be 1110, yet 1010 is read back: the cap
        // named by the test.
        assertEquals(1010, count(zombie));

        ZombieEntity burning = game.zombieAhead(7);
        // burning starts with amplifier 3 for 300 ticks.
        burning.func_195064_c(new EffectInstance(fire, 300, 3));
        add(burning, 250);
        assertEquals(300, burning.func_70660_b(fire).func_76459_b(), "a weaker tier leaves a stronger effect alone");
        // 250 + 400 = 650 reaches the amplifier 3 tier, as 610 did above, so the effect is
        // replaced with duration 100.
        add(burning, 400);
        assertEquals(100, burning.func_70660_b(fire).func_76459_b(), "the tier of the running amplifier replaces it");

        // Neither the other player nor the caster gains any count.
        add(other, 500);
        add(game.player, 500);
        assertEquals(0, count(other));
        assertEquals(0, count(game.player));
    }
}
