/*
 * Drives the magic craft table and the magic charging table through a TestGame: it places each
 * table in front of the player, works its screen by slot clicks and labelled buttons, and checks
 * the table inventory in the client and server worlds alike. openTable sets the fields screen and
 * tableSlots, which put and press read, so it has to run first in each test. Each test gets a new
 * game from start, while the shared Minecraft instance supplies the frames and draw records that
 * press and blits read. Hotbar slot h is reached at container index tableSlots + 27 + h.
 */
package com.syrizo.MagicWand.block;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.BlockRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.block.gui.charging.ChargingGUI;
import com.syrizo.MagicWand.block.gui.craft.CraftGUI;
import com.syrizo.MagicWand.block.tileEntity.MagicChargingTableTileEntity;
import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.wand.BaseWand;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableTest {
    static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Two blocks south of the player's start (0.5, 4, 0.5), in the direction it faces, at foot
     * height; the save test also uses it.
     */
    static final BlockPos POS = new BlockPos(0, 4, 2);
    TestGame g;
    ContainerScreen<?> screen;
    /**
     * Count of the table's own slots, set by openTable: 3 for the craft table, 2 for the charging
     * table; put offsets the player's slots by it.
     */
    int tableSlots;

    @BeforeEach
    void start() { g = new TestGame(); }

    /** Right click on the top face of pos, on the client and then on the server. */
    void rightClick(BlockPos pos) {
        // Client first, as in TestGame.use; each side handles the hit in its own world with its
        // own player.
        for (PlayerEntity p : new PlayerEntity[] {g.clientPlayer, g.player})
            p.field_70170_p.useBlockAt(p, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + .5, pos.func_177956_o() + 1, pos.func_177952_p() + .5), Direction.UP, pos, false));
    }

    /** Places the table with its block item on the ground in front of the player and opens it. */
    void openTable(Item tableItem, int slots) {
        for (PlayerEntity p : new PlayerEntity[] {g.clientPlayer, g.player}) {
            // Choosing hotbar slot 8 keeps slots 0 and 1 free: put stages stacks in slot 1, and
            // the cooldown test leaves the cast wand in slot 0.
            p.playerInventory().selected = 8;
            p.func_184611_a(Hand.MAIN_HAND, new ItemStack(tableItem));
        }
        // The first click, below POS, places the table; the check on the server's hand stack
        // confirms the item went before the second click opens the table.
        rightClick(POS.func_177977_b());
        assertTrue(g.player.func_184614_ca().func_190926_b());
        rightClick(POS);
        // A screen that is not a container screen makes this cast throw.
        screen = (ContainerScreen<?>) mc.currentScreen();
        tableSlots = slots;
    }

    /** As a player: the stack lies in hotbar slot 1 (both sides), is picked up there and put into the table's slot. */
    void put(ItemStack stack, int slot) {
        g.player.playerInventory().func_70299_a(1, stack.func_77946_l());
        g.clientPlayer.playerInventory().func_70299_a(1, stack.func_77946_l());
        // tableSlots + 28 is hotbar slot 1, e.g. 31 on the craft table; the first click lifts the
        // stack onto the cursor and the second drops it into the table slot.
        screen.clickSlot(tableSlots + 28, 0, ClickType.PICKUP);
        screen.clickSlot(slot, 0, ClickType.PICKUP);
    }

    IInventory table(World w) { return table(w, POS); }

    static IInventory table(World w, BlockPos pos) {
        // Any block entity that is not a craft table is cast as a charging table, so another kind,
        // or none, throws here.
        Object te = w.func_175625_s(pos);
        return te instanceof MagicCraftTableTileEntity ? ((MagicCraftTableTileEntity) te).getInventory() : ((MagicChargingTableTileEntity) te).getInventory();
    }

    static List<String> magics(ItemStack wand) {
        List<String> out = new ArrayList<>();
        // Always three entries, one per wand index, with "-" for an empty one, so a wand holding
        // only fireball reads [fireball, -, -].
        for (int i = 0; i < 3; i++) {
            BaseMagic m = BaseWand.getMagicByIndex(wand, i);
            out.add(m == null ? "-" : m.getRegistryName().func_110623_a());
        }
        return out;
    }

    static ItemStack wand(String... names) {
        ItemStack w = new ItemStack(ItemRegistry.commonWand.get());
        // Magics are added in argument order, which the reorder test relies on.
        for (String n : names) BaseWand.addMagic(w, TestGame.magic(n));
        return w;
    }

    static ItemStack stone(String name) { return SealMagicCrystalStone.createForMagic(TestGame.magic(name)); }

    /** Renders a frame (which sets the buttons' state) and clicks the row-th button with that label. */
    void press(String label, int row) {
        // Without this frame the click could hit buttons whose state is out of date.
        mc.renderFrame(0);
        List<Widget> found = new ArrayList<>();
        for (Widget w : screen.buttonList()) if (w.label().equals(label)) found.add(w);
        // row counts only buttons with this label, in the screen's list order, so press("x", 1) is
        // the second x button; too few matches throw IndexOutOfBoundsException.
        Widget b = found.get(row);
        // One pixel inside the top-left corner lies within the button.
        screen.clickAt(b.x + 1, b.y + 1);
    }

    /** The blits of the last frame with that texture, as "x,y wxh". */
    static List<String> blits(String texture) {
        // Coordinates are cut to int so that expectations such as 53,86 compare as text.
        List<String> out = new ArrayList<>();
        for (Minecraft.DrawRecord r : mc.drawn("blit"))
            if (r.texture.endsWith(texture)) out.add((int) r.x + "," + (int) r.y + " " + r.width + "x" + r.height);
        return out;
    }

    void assertBothSides(List<String> wandMagics, int stoneCount) {
        for (World w : new World[] {g.clientLevel, g.level}) {
            // On the craft table slot 0 holds the wand and slot 1 the stone; the failure message
            // names the side that differed.
            assertEquals(wandMagics, magics(table(w).func_70301_a(0)), w.field_72995_K ? "client" : "server");
            assertEquals(stoneCount, table(w).func_70301_a(1).func_190916_E());
        }
    }

    @Test
    void addPutsTheStonesMagicIntoTheWandOnBothSides() {
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        assertTrue(screen instanceof CraftGUI);
        assertEquals("tlot_magic_wand.gui.craft", screen.title().plainText());
        put(wand("fireball"), 0);
        put(stone("magic_missile"), 1);
        press("gui.craft.add", 0);
        assertBothSides(Arrays.asList("fireball", "magic_missile", "-"), 0);
        // Checking again after a tick shows that the change still holds on both sides.
        g.tick(1);
        assertBothSides(Arrays.asList("fireball", "magic_missile", "-"), 0);
        mc.renderFrame(0);
        // Worked numbers: left = 24 and top = 37, so row 0 is at (24 + 202, 37 + 13) = (226, 50),
        // and row 1 is 22 lower, at 72.
        List<String> texts = new ArrayList<>();
        for (Minecraft.DrawRecord r : mc.drawn("text")) if (r.text.startsWith("magic.")) texts.add(r.text + " " + (int) r.x + "," + (int) r.y);
        // rows at (left + 182 + 20, top + 8 + 22 * row + 5), left = (427 - 378) / 2, top = (240 - 165) / 2
        assertEquals(Arrays.asList("magic.fireball 226,50", "magic.magic_missile 226,72"), texts);
    }

    @Test
    void addWithoutAStoneOrIntoAFullWandChangesNothing() {
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        put(wand("fireball", "fly", "lightning"), 0);
        // The first add has no stone; the second has a stone but the wand's three indexes are
        // full, so the stone stays, count 1.
        press("gui.craft.add", 0);
        put(stone("magic_missile"), 1);
        press("gui.craft.add", 0);
        g.tick(1);
        assertBothSides(Arrays.asList("fireball", "fly", "lightning"), 1);
    }

    @Test
    void upDownReorderAndXTakesAMagicOutIntoANewStone() {
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        put(wand("fireball", "fly", "lightning"), 0);
        // Worked order: "-" on row 0 moves fireball down, giving fly, fireball, lightning; then
        // "+" on row 2 moves lightning up, giving fly, lightning, fireball.
        press("-", 0);
        press("+", 2);
        g.tick(1);
        assertBothSides(Arrays.asList("fly", "lightning", "fireball"), 0);
        // x on row 1 takes lightning out; the remaining magics close up, and the stone slot gets
        // one stone holding it.
        press("x", 1);
        g.tick(1);
        assertBothSides(Arrays.asList("fly", "fireball", "-"), 1);
        assertEquals("lightning", SealMagicCrystalStone.getMagic(table(g.clientLevel).func_70301_a(1)).getRegistryName().func_110623_a());
        press("x", 0); // the stone slot is taken
        g.tick(1);
        assertBothSides(Arrays.asList("fly", "fireball", "-"), 1);
    }

    @Test
    void xWaitsForTheMagicsCooldown() {
        g.cast("fireball"); // the wand lies in hotbar slot 0
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        // Slot 30 is hotbar slot 0 (3 table slots + 27); these clicks move the cast wand into
        // table slot 0 while its cooldown still runs.
        screen.clickSlot(30, 0, ClickType.PICKUP);
        screen.clickSlot(0, 0, ClickType.PICKUP);
        // With the cooldown running, x leaves fireball in the wand and no stone appears.
        press("x", 0);
        g.tick(1);
        assertBothSides(Arrays.asList("fireball", "-", "-"), 0);
        g.tick(120); // fireball's cooldown
        press("x", 0);
        g.tick(1);
        assertBothSides(Arrays.asList("-", "-", "-"), 1);
    }

    @Test
    void craftTableRechargesTheWandFromLapisAndShowsProgress() {
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        ItemStack used = wand("fireball");
        used.func_196085_b(120); // needs ceil(120 / 50) = 3 lapis
        put(used, 0);
        put(new ItemStack(Items.field_196128_bn, 5), 2);
        // With left = 24 and top = 37, as on the craft screen, the bar sits at (53, 86) and is 75
        // / 150 * 20 = 10 high.
        g.tick(76);
        mc.renderFrame(0);
        // counter 75 of 150 reached the client menu: a bar 8 x (75 / 150 * 20) at (left + 29, top + 49)
        assertEquals(Arrays.asList("53,86 8x10"), blits("magic_craft_bar.png"));
        // After 150 ticks in all, nothing is repaired and no lapis is used; the repair waits for
        // the 151st tick.
        g.tick(74);
        for (World w : new World[] {g.clientLevel, g.level}) {
            assertEquals(120, table(w).func_70301_a(0).func_77952_i());
            assertEquals(5, table(w).func_70301_a(2).func_190916_E());
        }
        g.tick(1); // the 151st tick repairs 3 * 50
        // 3 * 50 = 150 covers the 120 damage, so the wand ends fully repaired, with 5 - 3 = 2
        // lapis left.
        for (World w : new World[] {g.clientLevel, g.level}) {
            assertEquals(0, table(w).func_70301_a(0).func_77952_i());
            assertEquals(2, table(w).func_70301_a(2).func_190916_E());
        }
    }

    @Test
    void chargingTableRechargesWithLapisLeftAndTheWandRight() {
        openTable(ItemRegistry.magicChargingTable.get(), 2);
        assertTrue(screen instanceof ChargingGUI);
        ItemStack used = wand("fireball");
        used.func_196085_b(1200); // needs 24, one cycle takes at most 10 lapis: 500 mana
        put(new ItemStack(Items.field_196128_bn, 64), 0);
        put(used, 1);
        // After 151 ticks one cycle has run: 1200 - 500 = 700 damage left, and 64 - 10 = 54 lapis.
        g.tick(151);
        for (World w : new World[] {g.clientLevel, g.level}) {
            assertEquals(700, table(w).func_70301_a(1).func_77952_i());
            assertEquals(54, table(w).func_70301_a(0).func_190916_E());
        }
        // 120 more ticks leave the next cycle's counter at 119; the arrow is (int) 22.2 = 22 wide
        // and, with top = 37, sits at (131 + 70, 37 + 33) = (201, 70).
        g.tick(120);
        mc.renderFrame(0);
        // counter 119: arrow (int) (28 * 119 / 150) x 17 at (left + 70, top + 33), left = (427 - 165) / 2
        assertEquals(Arrays.asList("201,70 22x17"), blits("charging_process.png"));
        screen.clickSlot(1, 0, ClickType.QUICK_MOVE); // shift-click: the wand lands on the cursor
        assertTrue(table(g.level).func_70301_a(1).func_190926_b());
        // Both cursors hold the wand at 700, so the unfinished second cycle has repaired nothing.
        assertEquals(700, g.player.field_71070_bA.getCarried().func_77952_i());
        assertEquals(700, g.clientPlayer.field_71070_bA.getCarried().func_77952_i());
    }

    @Test
    void breakingATableDropsItsContentsAndTheCraftTableShowsItsWand() {
        openTable(ItemRegistry.magicCraftTable.get(), 3);
        put(wand("fireball"), 0);
        put(new ItemStack(Items.field_196128_bn, 5), 2);
        mc.renderFrame(0);
        // The shown wand's height bobs with game time over a 40-tick cycle; e.g. at t % 40 = 10
        // the bob is 10 * 0.003 * (1 - 30 / 20) = -0.015.
        long t = g.clientLevel.func_82737_E();
        int f = (int) (t % 40);
        double bob = Math.min(f, 40 - f) * 0.003 * (1 - (40 - f) / 20.0);
        List<Minecraft.DrawRecord> drawn = mc.drawn("item");
        // Only the first item record beyond z 1 is checked, and it must be the wand shown over the
        // table.
        Minecraft.DrawRecord w = drawn.stream().filter(r -> r.z > 1).findFirst().get();
        assertEquals("tlot_magic_wand:common_wand", w.text);
        assertArrayEquals(new double[] {0.53, 4.85 + bob, 2.47}, new double[] {w.x, w.y, w.z}, 1e-6);
        assertTrue(w.detail.contains("transform=FIXED scale=0.8"), w.detail);
        g.level.func_175655_b(POS, true);
        List<String> drops = new ArrayList<>();
        for (Entity e : g.level.entityList())
            if (e instanceof ItemEntity && !((ItemEntity) e).getStack().func_190926_b()) drops.add(((ItemEntity) e).getStack() + " @" + e.func_213303_ch());
        // Exactly two non-empty item entities must lie at the table's centre (0.5, 4.5, 2.5): the
        // wand first, then the 5 lapis.
        assertEquals(2, drops.stream().filter(s -> s.contains("(0.5, 4.5, 2.5)")).count(), drops.toString());
        assertTrue(drops.get(0).contains("common_wand") && drops.get(1).startsWith("5 "), drops.toString());
    }

    @Test
    void tablesSaveAndLoadTheirContentsAndTheCraftTableSendsThemToAJoiningClient() {
        Block[] blocks = {BlockRegistry.magicCraftTable.get(), BlockRegistry.magicChargingTable.get()};
        for (int k = 0; k < 2; k++) {
            BlockPos pos = POS.func_177982_a(k, 0, 0);
            // The tables keep wand and lapis in different slots: the craft table has the wand in 0
            // and lapis in 2, the charging table lapis in 0 and the wand in 1.
            int wandSlot = k == 0 ? 0 : 1, lapisSlot = k == 0 ? 2 : 0;
            g.level.func_175656_a(pos, blocks[k].func_176223_P());
            table(g.level, pos).func_70299_a(wandSlot, wand("fireball"));
            table(g.level, pos).func_70299_a(lapisSlot, new ItemStack(Items.field_196128_bn, 7));
            // The tag is saved before the block is replaced, so the load restores the contents
            // into a new table.
            CompoundNBT save = g.level.saveBlockEntity(pos);
            g.level.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            g.level.func_175656_a(pos, blocks[k].func_176223_P());
            // Air and then a new table must give an empty table, so any contents found later come
            // from the load.
            assertTrue(table(g.level, pos).func_70301_a(wandSlot).func_190926_b());
            g.level.loadBlockEntity(pos, save);
            assertEquals(Arrays.asList("fireball", "-", "-"), magics(table(g.level, pos).func_70301_a(wandSlot)));
            assertEquals(7, table(g.level, pos).func_70301_a(lapisSlot).func_190916_E());
        }
        // A client linked only now must still receive the craft table's wand and lapis at POS.
        ClientWorld joining = new ClientWorld();
        g.level.linkClient(joining);
        assertEquals(Arrays.asList("fireball", "-", "-"), magics(table(joining, POS).func_70301_a(0)));
        assertEquals(7, table(joining, POS).func_70301_a(2).func_190916_E());
    }
}
