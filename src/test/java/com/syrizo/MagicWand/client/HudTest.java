/*
 * Checks the wand overlay: the selected magic's icon, name and cooldown shade, the ready frame,
 * and the charge ring while the wand is in use. Each test gets a fresh game, and hud turns one
 * frame's blits and texts into strings in draw order.
 */
package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    static final Minecraft mc = Minecraft.func_71410_x();
    static final String ICON = "magicpic/fireball.png 5,203 32x32", NAME = "magic.fireball formatting=GREEN 42,208",
        READY = "gui/frame.png 2,199 38x38", NOT_READY = "gui/frame1.png 2,199 38x38";
    TestGame game;

    @BeforeEach
    void start() { game = new TestGame(); }

    /** The overlay of one frame (the screen is 427 x 240): blits as "texture x,y wxh", texts as "text detail x,y". */
    static List<String> hud() {
        mc.renderFrame(0);
        Set<String> out = new LinkedHashSet<>();
        // The set drops repeated records, which is why the size check below is needed to confirm
        // each element is drawn once a frame.
        for (Minecraft.DrawRecord r : mc.drawList)
            if (r.kind.equals("blit")) out.add(r.texture.replace("tlot_magic_wand:textures/", "") + " " + (int) r.x + "," + (int) r.y + " " + r.width + "x" + r.height);
            else if (r.kind.equals("text")) out.add(r.text + " " + r.detail + " " + (int) r.x + "," + (int) r.y);
        return new ArrayList<>(out);
    }

    @Test
    void overlayShowsTheMagicItsCooldownItsFrameAndTheChargeRing() {
        game.holdWand(ItemRegistry.commonWand.get(), "fireball"); // level 3, use time 20, cooldown 120
        assertEquals(Arrays.asList(ICON, "gui/cool.png 5,235 32x0", NAME, READY), hud());
        assertEquals(4, mc.drawList.size()); // drawn once a frame
        game.use();
        game.tick(10); // ring step 10/20*20
        assertEquals(Arrays.asList(ICON, "gui/cool.png 5,235 32x0", NAME, READY, "gui/10.png 198,115 32x32"), hud());
        game.tick(15); // past the use time the ring stays full
        assertEquals("gui/20.png 198,115 32x32", hud().get(4));
        game.release();
        game.tick(30); // (120 - 30) / 120 of the cooldown left: a 24 px shade on the icon's bottom edge
        // Worked: 90 / 120 of 32 px is 24, so the shade starts 24 px above the icon's bottom at
        // 235, at y 211, and the frame shows not ready.
        assertEquals(Arrays.asList(ICON, "gui/cool.png 5,211 32x24", NAME, NOT_READY), hud());
        game.tick(90);
        assertEquals(Arrays.asList(ICON, "gui/cool.png 5,235 32x0", NAME, READY), hud());
    }

    @Test
    void frameWithoutManaOrMagicAndNoOverlayWithoutAWand() {
        game.holdWand(ItemRegistry.commonWand.get(), "fireball");
        ItemStack wand = game.clientPlayer.func_184614_ca();
        // Only the client's wand changes, since the overlay is drawn on the client.
        wand.func_196085_b(wand.func_77958_k() - 59); // 59 mana left, fireball costs 60
        assertEquals(Arrays.asList(ICON, "gui/cool.png 5,235 32x0", NAME, NOT_READY), hud());
        game.holdWand(ItemRegistry.commonWand.get());
        // A wand with no magic still draws the not-ready frame, but no icon, name or shade.
        assertEquals(Arrays.asList(NOT_READY), hud());
        game.clientPlayer.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151122_aG));
        // A stack that is not a wand draws no overlay at all.
        assertEquals(Arrays.asList(), hud());
    }
}
