/*
 * Opens the guide book with one game shared by the class and checks page turning, closing and
 * reopening by reading the text drawn each frame. page renders a frame and returns the page label,
 * and press clicks the first button with the given label and requires the screen to take the
 * click.
 */
package com.syrizo.MagicWand.client;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.item.guidebook.GuideBookBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class GuideBookTest {
    static final TestGame game = new TestGame();
    static final Minecraft mc = Minecraft.func_71410_x();

    /** Renders a frame and answers the page label drawn at (width/2 - 8, 180), checking the 28 untranslated lines are blank. */
    static String page() {
        mc.renderFrame(0);
        int w = mc.currentScreen().field_230708_k_;
        // Both page columns are checked, at w / 2 - 140 and w / 2 + 10, between y 30 and 160.
        long blank = mc.drawn("text").stream().filter(r -> (r.x == w / 2 - 140 || r.x == w / 2 + 10) && r.y >= 30 && r.y <= 160 && r.text.isEmpty()).count();
        assertEquals(28, blank);
        return mc.drawn("text").stream().filter(r -> r.x == w / 2 - 8 && r.y == 180).findFirst().get().text;
    }

    static void press(String label) {
        Screen s = mc.currentScreen();
        Widget b = s.buttonList().stream().filter(w -> w.label().equals(label)).findFirst().get();
        assertTrue(s.clickAt(b.x + 1, b.y + 1));
    }

    @Test
    void theBookOpensTurnsItsThreePagesAndCloses() {
        ItemStack book = new ItemStack(ItemRegistry.guideBook.get());
        game.player.func_184611_a(Hand.MAIN_HAND, book);
        game.clientPlayer.func_184611_a(Hand.MAIN_HAND, book.func_77946_l());
        game.use();
        assertTrue(mc.currentScreen() instanceof GuideBookBase);
        assertEquals("1/3", page());
        // Turning is clamped: < on page 1 stays on 1, and two > from page 2 stop at 3.
        press("<");
        assertEquals("1/3", page());
        press(">");
        assertEquals("2/3", page());
        press(">");
        press(">");
        assertEquals("3/3", page());
        press("<");
        assertEquals("2/3", page());
        press("x");
        assertNull(mc.currentScreen());
        // Using the book on the ground, on the client only, reopens it at page 1, not at the page
        // it was closed on.
        BlockPos ground = new BlockPos(0, 3, 2);
        game.clientLevel.useBlockAt(game.clientPlayer, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 4, 2.5), Direction.UP, ground, false));
        assertTrue(mc.currentScreen() instanceof GuideBookBase);
        assertEquals("1/3", page());
    }
}
