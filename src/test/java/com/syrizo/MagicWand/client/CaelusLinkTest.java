/*
 * Uses one game, built with the Caelus link turned on and shared by the class, to check that an
 * enchanted elytra is drawn for the magic elytra effect only on affected client entities.
 */
package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import top.theillusivec4.caelus.api.RenderElytraEvent;

class CaelusLinkTest {
    static final TestGame game = new TestGame(true);
    static final Minecraft mc = Minecraft.func_71410_x();

    @Test
    void theLinkDrawsAnEnchantedElytraOnlyOnClientEntitiesUnderTheEffect() {
        // The zombie is present on the client but has no effect, so the single elytra drawn must
        // belong to the casting player.
        ZombieEntity zombie = game.zombieAhead(3);
        game.cast("magic_elytra");
        assertEquals(3600, game.clientPlayer.func_70660_b(EffectRegistry.magicElytraEffect.get()).func_76459_b()); // the client's own cast
        assertNotNull(game.clientLevel.func_73045_a(zombie.func_145782_y()));
        mc.renderFrame(0);
        assertEquals(1, mc.drawn("elytra").size());
        assertEquals("id=" + game.clientPlayer.func_145782_y() + " enchanted", mc.drawn("elytra").get(0).detail);

        RenderElytraEvent onServer = new RenderElytraEvent(game.player);
        MinecraftForge.EVENT_BUS.post(onServer);
        // The same event posted for the server player must not allow rendering.
        assertFalse(onServer.canRender());

        game.clientPlayer.func_195063_d(EffectRegistry.magicElytraEffect.get());
        mc.renderFrame(0);
        assertEquals(0, mc.drawn("elytra").size());
    }
}
