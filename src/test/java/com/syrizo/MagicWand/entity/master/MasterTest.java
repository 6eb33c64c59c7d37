/*
 * Tests the master entity on the shared test game: trade offers that grow with its trade level and
 * survive saving, sleeping in a nearby bed at night, guarding nearby chests and turning on the
 * nearest player when their contents change or the chest disappears, casting from its wand at a
 * target, damage resistances, and client rendering. reset runs before each test. It discards every
 * non-player entity, closes any open trade, puts the player at (0.5, 4, 0.5) with full health,
 * sets the time to day, and ticks once. clearBlocks turns every block recorded by place back to
 * air. Offer assertions check costs, use limits, xp and which magic level or item pool the result
 * comes from.
 */
package com.syrizo.MagicWand.entity.master;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.wand.BaseWand;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.IMerchant;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.MerchantOffer;
import net.minecraft.item.MerchantOffers;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MasterTest {
    static final TestGame g = new TestGame();
    /**
     * Holds the positions changed through place, so clearBlocks can undo them after each test.
     */
    final List<BlockPos> placed = new ArrayList<>();

    @BeforeEach
    void reset() {
        for (Entity e : g.level.entityList()) if (!(e instanceof PlayerEntity)) e.func_70106_y();
        IMerchant.closeTrading(g.player);
        g.player.func_70012_b(0.5, 4, 0.5, 0, 0);
        g.player.func_70606_j(20);
        g.level.setDayTime(1000);
        g.tick(1);
    }

    @AfterEach
    void clearBlocks() {
        for (BlockPos p : placed) g.level.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
    }

    static MasterEntity master(double x, double z) {
        return g.spawn(EntityRegistry.masterEntity.get().func_200721_a(g.level), new Vector3d(x, 4, z));
    }

    /** Ticks until the master's bed and chest goal has run once more (it runs when its age is a multiple of 32). */
    static void untilGuardRuns(MasterEntity m) {
        // The do-while ticks at least once, so a master whose age is already a multiple of 32
        // waits a full 32 ticks (from age 32 to 64); from age 31 a single tick is enough. The mask
        // 31 is the age modulo 32.
        do g.tick(1); while ((m.field_70173_aa & 31) != 0);
    }

    BlockPos place(net.minecraft.block.Block b, int x, int z) {
        BlockPos p = new BlockPos(x, 4, z);
        g.level.func_175656_a(p, b.func_176223_P());
        placed.add(p);
        return p;
    }

    static boolean opensTrade(MasterEntity m) {
        m.interact(g.player, Hand.MAIN_HAND);
        boolean open = IMerchant.tradingWith(g.player) == m;
        // The trade is always closed afterwards, so the next interaction starts without an open
        // trade.
        IMerchant.closeTrading(g.player);
        return open;
    }

    /** A crystal-stone offer: gold price, 3 uses, xp, and a magic of a level in [min, max]. */
    static void assertStoneOffer(MerchantOffer o, int gold, int xp, int minLevel, int maxLevel) {
        assertEquals(Items.field_151043_k, o.getCostA().func_77973_b());
        assertEquals(gold, o.getCostA().func_190916_E());
        assertEquals(3, o.getMaxUses());
        assertEquals(xp, o.getXp());
        BaseMagic magic = SealMagicCrystalStone.getMagic(o.getResult());
        // subList is exclusive at its end, so maxLevel + 1 makes the level range inclusive; the
        // magic must appear in one of those level lists.
        assertTrue(MagicRegistry.MAGIC_LIST.subList(minLevel, maxLevel + 1).stream().anyMatch(l -> l.contains(magic)), magic + " level");
    }

    static void assertItemOffer(MerchantOffer o, int emeralds, int xp, Item... goods) {
        assertEquals(Items.field_151166_bC, o.getCostA().func_77973_b());
        assertEquals(emeralds, o.getCostA().func_190916_E());
        assertEquals(20, o.getMaxUses());
        assertEquals(xp, o.getXp());
        assertTrue(Arrays.asList(goods).contains(o.getResult().func_77973_b()), o.getResult() + "");
    }

    static Item[] low() { return new Item[] {Items.field_196128_bn, Items.field_151122_aG, ItemRegistry.fireWand.get(), ItemRegistry.iceWand.get(), ItemRegistry.thunderWand.get()}; }

    static Item[] high() { return new Item[] {Items.field_221654_ao, ItemRegistry.smallWand.get(), ItemRegistry.heavyWand.get()}; }

    static ItemStack gold(int n) { return new ItemStack(Items.field_151043_k, n); }

    /**
     * The copy is created but never spawned; it only reads m's saved tag, so its state comes from
     * the save data alone.
     */
    static MasterEntity reload(MasterEntity m) {
        MasterEntity copy = EntityRegistry.masterEntity.get().func_200721_a(g.level);
        copy.func_70020_e(m.func_189511_e(new CompoundNBT()));
        return copy;
    }

    @Test
    void tradesItsOffersForItsLevelLevelsUpAndKeepsThemWhenSaved() {
        MasterEntity m = master(0.5, 3.5);
        int talks = g.player.statCount(Stats.field_188074_H);
        assertEquals(ActionResultType.CONSUME, m.interact(g.player, Hand.MAIN_HAND));
        assertSame(m, IMerchant.tradingWith(g.player));
        assertSame(g.player, m.func_70931_l_());
        // Opening a trade counts as one more talk with a villager in the player's stats.
        assertEquals(talks + 1, g.player.statCount(Stats.field_188074_H));
        MerchantOffers offers = m.func_213706_dY();
        assertEquals(3, offers.size());
        assertStoneOffer(offers.get(0), 5, 10, 1, 2); // level 1: 1*10-5 gold, 1*1*5+5 xp, magics of tier (2,1)
        assertItemOffer(offers.get(1), 5, 5, low());
        MerchantOffer sell = offers.get(2);
        assertEquals(ItemRegistry.sealMagicCrystalStone.get(), sell.getCostA().func_77973_b());
        assertEquals(3, sell.getResult().func_190916_E());
        assertEquals(1000, sell.getMaxUses());

        ItemStack pay = gold(6);
        ItemStack bought = m.tradeWith(0, pay, ItemStack.field_190927_a);
        // The stone costs 5 gold, so 1 of the 6 is left on the paying stack.
        assertEquals(1, pay.func_190916_E());
        assertSame(SealMagicCrystalStone.getMagic(offers.get(0).getResult()), SealMagicCrystalStone.getMagic(bought));
        // 10 xp reaches level 2: one more pair, 2*10-5 = 15 and 2*2*5+5 = 25 xp for the stone
        assertEquals(5, m.func_213706_dY().size());
        // The offers reference taken earlier now holds the new entries, so the getter returns the
        // same list instance.
        assertStoneOffer(offers.get(3), 15, 25, 1, 2);
        assertItemOffer(offers.get(4), 15, 15, low());

        MasterEntity copy = reload(m);
        assertEquals(m.func_213706_dY().func_222199_a(), copy.func_213706_dY().func_222199_a());
        // The single use from the trade above is kept through save and load.
        assertEquals(1, copy.func_213706_dY().get(0).getUses());
        CompoundNBT saved = copy.func_189511_e(new CompoundNBT());
        assertEquals(2, saved.func_74762_e("tradeLv"));
        assertEquals(10, saved.func_74762_e("tradeXp"));
    }

    @Test
    void fromLevelFourSellsHigherMagicsAndItemsAndStopsLevellingAtFive() {
        MasterEntity m = master(0.5, 3.5);
        // The master's tag is saved, edited to trade level 4 with 240 xp, and loaded back, so the
        // offers are rebuilt as a level-4 master's.
        CompoundNBT tag = m.func_189511_e(new CompoundNBT());
        tag.func_74768_a("tradeLv", 4);
        tag.func_74768_a("tradeXp", 240);
        m.func_70020_e(tag);
        MerchantOffers offers = m.func_213706_dY();
        assertEquals(9, offers.size()); // 3, then pairs until at least 4*2
        // At level 4 a stone costs 4 × 10 − 5 = 35 gold and gives 4 × 4 × 5 + 5 = 85 xp.
        for (int i : new int[] {0, 3, 5, 7}) assertStoneOffer(offers.get(i), 35, 85, 2, 3);
        for (int i : new int[] {1, 4, 6, 8}) assertItemOffer(offers.get(i), 35, 35, high());
        m.tradeWith(0, gold(35), ItemStack.field_190927_a); // 240+85 >= 250: level 5
        assertEquals(11, m.func_213706_dY().size());
        // At level 5 the pair costs 45 and the stone gives 5 × 5 × 5 + 5 = 130 xp.
        assertStoneOffer(offers.get(9), 45, 130, 3, 4);
        assertItemOffer(offers.get(10), 45, 45, high());
        for (int i = 0; i < 3; i++) m.tradeWith(9, gold(45), ItemStack.field_190927_a);
        // Trading more xp at level 5 adds no offers, so the level stays at 5.
        assertEquals(11, m.func_213706_dY().size());
        assertTrue(m.tradeWith(9, gold(45), ItemStack.field_190927_a).func_190926_b(), "three uses only");
        assertEquals(5, m.func_189511_e(new CompoundNBT()).func_74762_e("tradeLv"));
    }

    @Test
    void sleepsInANearbyBedAtNightAndWakesByDay() {
        place(Blocks.bed, 5, 6);
        // 13000 is night, so the first guard run sends the master to the bed three blocks away.
        g.level.setDayTime(13000);
        MasterEntity m = master(2.5, 3.5);
        untilGuardRuns(m);
        assertTrue(m.func_70608_bn());
        assertEquals(new Vector3d(5.5, 4.6875, 6.5), m.func_213303_ch());
        assertFalse(opensTrade(m), "no trade while asleep");
        // Another 31 ticks asleep leave its position unchanged.
        g.tick(31);
        assertEquals(new Vector3d(5.5, 4.6875, 6.5), m.func_213303_ch());
        g.level.setDayTime(23000);
        untilGuardRuns(m);
        assertFalse(m.func_70608_bn());
        assertTrue(opensTrade(m));
    }

    @Test
    void turnsOnTheNearestPlayerWhenAGuardedChestChangesAndNoLongerTrades() {
        ChestTileEntity chest = (ChestTileEntity) g.level.func_175625_s(place(Blocks.chest, 3, 3));
        chest.func_70299_a(0, gold(5));
        chest.func_70299_a(26, new ItemStack(Items.field_151166_bC, 2));
        MasterEntity m = master(2.5, 6.5);
        untilGuardRuns(m);
        chest.func_70299_a(0, gold(3));
        // The first guard run recorded the chest's contents; moving gold from slot 0 into slot 9
        // changes slots but not totals, so no theft is seen.
        chest.func_70299_a(9, gold(2)); // moved within the chest: the total is the same
        untilGuardRuns(m);
        assertNull(m.func_70643_av());
        assertTrue(opensTrade(m));
        chest.func_70299_a(26, ItemStack.field_190927_a);
        // Taking the emeralds changes the totals; the player is put one block from the master so
        // it is the nearest player.
        g.player.func_70012_b(m.func_226277_ct_() + 1, 4, m.func_226281_cx_(), 0, 0);
        untilGuardRuns(m);
        assertSame(g.player, m.func_70643_av());
        assertTrue(m.isUnhappy());
        assertFalse(opensTrade(m));
        g.tick(1);
        // One tick later the player is also the attack target.
        assertSame(g.player, m.func_70638_az());
        assertTrue(m.func_213398_dR(), "casting at the thief");
    }

    @Test
    void aMissingGuardedChestCountsAsTheft() {
        BlockPos p = place(Blocks.chest, 3, 3);
        MasterEntity m = master(2.5, 6.5);
        untilGuardRuns(m);
        // The chest block is removed after the guard has seen it once; the next run treats the
        // missing chest like changed contents.
        g.level.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
        g.player.func_70012_b(m.func_226277_ct_() + 1, 4, m.func_226281_cx_(), 0, 0);
        untilGuardRuns(m);
        assertSame(g.player, m.func_70643_av());
        assertTrue(m.isUnhappy());
    }

    @Test
    void withATargetEquipsItsWandAndCastsSwitchingMagics() { // fails without the mend: it started only with a wand in hand
        MasterEntity m = master(40.5, 0.5), target = master(40.5, 10.5); // a master does not strike back at one
        // The target is set directly, so the master starts with nothing in hand and must equip its
        // wand itself.
        m.func_70624_b(target);
        g.tick(1);
        ItemStack wand = m.func_184614_ca();
        assertEquals(ItemRegistry.netherStarWand.get(), wand.func_77973_b());
        assertTrue(m.func_184587_cr());
        List<String> cast = new ArrayList<>();
        for (int i = 0; i < 400 && cast.size() < 3; i++) {
            // The magic active while the wand is in use is noted; when use stops, that magic
            // counts as cast.
            BaseMagic before = m.func_184587_cr() ? BaseWand.getActiveMagic(wand) : null;
            g.tick(1);
            if (before != null && !m.func_184587_cr()) cast.add(before.getRegistryName().func_110623_a());
        }
        // the wand holds thunder_dragon_breath, continuous_lightning, fireball; it turns to the next before each try
        assertEquals(Arrays.asList("continuous_lightning", "fireball", "thunder_dragon_breath"), cast);
        // A fresh master's health is higher than 50, so this shows the casts reached the target.
        assertTrue(target.func_110143_aJ() < 50);
    }

    @Test
    void takesLittleMagicExplosionAndFireDamageAndNoneFromItself() {
        MasterEntity m = master(0.5, 5.5);
        MasterEntity other = EntityRegistry.masterEntity.get().func_200721_a(g.level); // its blows start no fight
        float[] lost = new float[5];
        // The sources are a magic hit, burning, a blow from another unspawned master, an explosion
        // with no source and a blow from the master itself; 21 ticks between them let the hurt
        // cooldown pass.
        DamageSource[] sources = {DamageSource.field_76376_m, DamageSource.ON_FIRE, DamageSource.mobAttack(other), DamageSource.func_94539_a(null), DamageSource.mobAttack(m)};
        for (int i = 0; i < sources.length; i++) {
            float h = m.func_110143_aJ();
            m.func_70097_a(sources[i], 10);
            lost[i] = h - m.func_110143_aJ();
            g.tick(21);
        }
        assertEquals(1.5F, lost[0], 1e-5); // magic bypasses armour: 10 * 0.15
        assertEquals(1.5F, lost[1], 1e-5);
        assertTrue(lost[2] > 5);
        // The explosion loss is compared with the loss from the blow, so armour affects both in
        // the same way.
        assertEquals(lost[2] * 0.15F, lost[3], 1e-4); // an explosion: what armour lets through of a blow, * 0.15
        assertEquals(0F, lost[4]);
    }

    @Test
    void isDrawnOnTheClientByItsRendererWithItsModel() {
        MasterEntity m = EntityRegistry.masterEntity.get().func_200721_a(g.level);
        // Yaw 0 and pitch −30; the pitch shows up as the head's x rotation checked below.
        m.func_70012_b(6.5, 4, 10.5, 0, -30);
        g.level.func_217376_c(m);
        Minecraft mc = Minecraft.func_71410_x();
        mc.renderFrame(1);
        assertTrue(mc.drawn("entity").stream().anyMatch(r -> r.detail.startsWith("renderer=MasterRenderer id=" + m.func_145782_y() + " ")));
        List<Minecraft.DrawRecord> parts = mc.drawn("model").stream()
            .filter(r -> "tlot_magic_wand:textures/entity/master.png".equals(r.texture)).collect(Collectors.toList());
        // head, body, right and left arm, right and left leg: pivots (x, y)/16 flipped into the world, model top 1.501 up
        double[][] at = {{0, 1.501}, {0, 1.501}, {-0.3125, 1.376}, {0.3125, 1.376}, {-0.125, 0.751}, {0.125, 0.751}};
        assertEquals(6, parts.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(6.5 + at[i][0], parts.get(i).x, 1e-9);
            assertEquals(4 + at[i][1], parts.get(i).y, 1e-9);
            assertEquals(10.5, parts.get(i).z, 1e-9);
        }
        // −30° converted with π/180 in float is the head rotation the record must end with.
        assertTrue(parts.get(0).detail.endsWith("rot=" + -30F * ((float) Math.PI / 180F) + ",0.0,0.0"), "the head looks up");
    }
}
