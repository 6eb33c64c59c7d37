/*
 * Checks, with the game built for Caelus, that the magic elytra effect lasts 3600 ticks and sets
 * the caster's elytra-flight attribute to 1 without any chat message. Once those ticks have run,
 * the attribute must fall back to 0.
 */
package com.syrizo.MagicWand.magic.ma.create;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.TestGame;
import org.junit.jupiter.api.Test;
import top.theillusivec4.caelus.api.CaelusApi;

class MagicElytraCaelusTest {
    @Test
    void magicElytraGivesElytraFlightForItsTime() {
        TestGame g = new TestGame(true);
        g.cast("magic_elytra");
        assertEquals(3600, g.player.func_70660_b(EffectRegistry.magicElytraEffect.get()).func_76459_b());
        assertEquals(1.0, g.player.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111126_e());
        assertTrue(g.player.receivedMessages.isEmpty());
        g.tick(3600);
        assertEquals(0.0, g.player.func_110148_a(CaelusApi.ELYTRA_FLIGHT.get()).func_111126_e());
    }
}
