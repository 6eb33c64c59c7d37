/*
 * Tests wand behaviour on the server and client players of a TestGame. The areas covered are
 * charge and release, mana cost, cooldown, continuous drain and maximum time, enchantments and
 * wand variants, and tooltips. Also covered are key switching of the active magic, the release
 * replayed to other clients, crystal stones and the creative tabs. Mana is read as the stack's
 * maximum minus its damage, and the last use comes from the first entry of the lastUseTimeList
 * tag. hold puts one stack on the server player and a copy on the client player. Equal values on
 * both sides therefore show the two were synced, not shared. Most tests build their own TestGame.
 */
package com.syrizo.MagicWand.wand;

import static com.syrizo.MagicWand.TestGame.magic;
import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.MagicRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.enchantment.WandEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.entity.magicEntity.entity.FireballEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicFieldEntity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.network.ClientConnection;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class WandTest {
    /**
     * With 1500 maximum and 1441 spent, this gives 59, one short of a fireball's 60.
     */
    static int mana(ItemStack w) { return w.func_77958_k() - w.func_77952_i(); }

    /**
     * Before any cast this holds −1000000, as onceCast checks.
     */
    static long lastUse(ItemStack w) { return w.func_196082_o().func_197645_o("lastUseTimeList")[0]; }

    static Enchantment en(RegistryObject<Enchantment> e) { return e.get(); }

    /** A wand with the magics, enchantments (enchantment, level, ...) and mana spent, in hand on both sides; the server's. */
    static ItemStack hold(TestGame g, Item item, int spent, String magic, Object... enchantments) {
        ItemStack w = new ItemStack(item);
        // A null magic leaves the wand with no magic, which the refusal test relies on.
        if (magic != null) BaseWand.addMagic(w, magic(magic));
        Map<Enchantment, Integer> m = new HashMap<>();
        // The varargs are read as enchantment and level pairs. An odd count throws on the missing
        // level, and a repeated enchantment keeps its last level.
        for (int i = 0; i < enchantments.length; i += 2) m.put(en((RegistryObject<Enchantment>) enchantments[i]), (Integer) enchantments[i + 1]);
        EnchantmentHelper.func_82782_a(m, w);
        w.func_196085_b(spent);
        g.player.func_184611_a(Hand.MAIN_HAND, w);
        // The client side gets its own copy, so later changes to w do not reach it unless the game
        // syncs them.
        g.clientPlayer.func_184611_a(Hand.MAIN_HAND, w.func_77946_l());
        return w;
    }

    /** Right click, hold the given ticks, release; answers whether the use had started. */
    static boolean cast(TestGame g, int ticks) {
        g.use();
        // Counts as started only if both the server and client players report using the item right
        // after the click.
        boolean started = g.player.func_184587_cr() && g.clientPlayer.func_184587_cr();
        g.tick(ticks);
        g.release();
        return started;
    }

    static long fireballs(TestGame g) {
        return g.level.entityList().stream().filter(e -> e instanceof FireballEntity).count();
    }

    /**
     * Expects one line per text and formatting pair, so six arguments mean three lines.
     */
    static void assertLines(List<ITextComponent> lines, Object... textAndColour) {
        assertEquals(textAndColour.length / 2, lines.size(), lines.toString());
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(textAndColour[2 * i], lines.get(i).plainText());
            assertEquals(textAndColour[2 * i + 1], lines.get(i).formatting());
        }
    }

    @Test
    void onceCastFiresOnReleaseAfterChargingAndPaysItsCost() {
        TestGame g = new TestGame();
        ZombieEntity z = g.zombieAhead(5);
        ItemStack w = g.holdWand(ItemRegistry.commonWand.get(), "fireball");
        assertTrue(cast(g, 19)); // released one tick short of the 20-tick charge: nothing
        g.tick(5);
        assertEquals(1500, mana(w));
        // A release short of the charge neither spends mana nor records a use time.
        assertEquals(-1000000, lastUse(w));
        assertEquals(20, z.func_110143_aJ());
        assertTrue(cast(g, 20));
        // The server time at release must match the stored last use below.
        long released = g.level.func_82737_E();
        assertEquals(1, fireballs(g));
        g.tick(5);
        assertEquals(1440, mana(w)); // cost 60
        assertEquals(1440, mana(g.clientPlayer.func_184614_ca()));
        assertEquals(released, lastUse(w));
        assertEquals(5, z.func_110143_aJ()); // 15 damage
    }

    @Test
    void continuousCastPaysOnceDrainsEveryFiveTicksAndStopsWhenManaRunsLow() {
        // The same steps run once without efficient continuous casting and once at level 2.
        for (int level : new int[] {0, 2}) {
            TestGame g = new TestGame();
            // magic_field: charge 40, start cost 100, drain (int)(30/4 * (1 - 0.05*level)) every 5 ticks
            ItemStack w = hold(g, ItemRegistry.commonWand.get(), 1379, "magic_field", EnchantmentRegistry.efficientContinuousEN, level);
            int drain = level == 0 ? 7 : 6;
            g.use();
            g.tick(41);
            // Still charging after 41 ticks, so nothing has been paid and no field exists yet.
            assertEquals(121, mana(w));
            assertEquals(0, g.level.entityList().stream().filter(e -> e instanceof MagicFieldEntity).count());
            g.tick(1); // tick 41: start cost, beforeActive spawns the field
            // 121 − 100 start cost leaves 21.
            assertEquals(21, mana(w));
            MagicFieldEntity field = (MagicFieldEntity) g.level.entityList().stream().filter(e -> e instanceof MagicFieldEntity).findFirst().get();
            g.tick(4); // tick 45
            assertEquals(21 - drain, mana(w));
            g.tick(5); // tick 50
            assertEquals(21 - 2 * drain, mana(w));
            assertTrue(g.player.func_184587_cr());
            g.tick(1); // tick 51
            // At level 0, 21 − 14 = 7 remains, and 7 ≤ 7 ends the use. At level 2, 21 − 12 = 9
            // remains and goes on.
            assertEquals(level == 0, !g.player.func_184587_cr()); // 7 <= 7 stops; 9 > 6 goes on
            // Stopping the cast leaves the single field in place.
            assertEquals(1, g.level.entityList().stream().filter(e -> e instanceof MagicFieldEntity).count());
            // active adds 15 life at ticks 45 and 50; the field lost one per tick of its own
            assertEquals(600 + 30 - 10, field.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"));
        }
    }

    @Test
    void continuousCastStopsAtItsMaximumTime() {
        TestGame g = new TestGame();
        ItemStack w = hold(g, ItemRegistry.heavyWand.get(), 0, "telekinetic"); // max time 10000
        g.use();
        // The use survives 10001 ticks and ends on the next one.
        g.tick(10001);
        assertTrue(g.player.func_184587_cr());
        g.tick(1);
        assertFalse(g.player.func_184587_cr());
        // Only 20 mana is spent over the whole run.
        assertEquals(5000 - 20, mana(w));
    }

    @Test
    void useIsRefusedWithoutMagicManaOrCooldownAndSpendsNothing() {
        TestGame g = new TestGame();
        Item common = ItemRegistry.commonWand.get();
        // A wand with no magic refuses the use.
        hold(g, common, 0, null);
        assertFalse(cast(g, 25));
        // Spending 1500 leaves 0 mana, below the 60 cost.
        ItemStack w = hold(g, common, 1500, "fireball");
        assertFalse(cast(g, 25));
        assertEquals(0, mana(w));
        w = hold(g, common, 1441, "fireball");
        assertFalse(cast(g, 25));
        assertEquals(59, mana(w));
        w = hold(g, common, 1440, "fireball");
        assertTrue(cast(g, 20)); // mana equal to the cost is enough
        assertEquals(0, mana(w));
        w = hold(g, common, 0, "fireball");
        cast(g, 20);
        // The first cast is held 20 ticks and fires, then the cooldown length is ticked.
        g.tick(magic("fireball").getCoolTime());
        assertFalse(cast(g, 0)); // now == last use + cool
        g.tick(1);
        assertTrue(cast(g, 0));
        // The last cast is held 0 ticks, so it starts but does not fire; only the first cast's 60
        // was paid.
        assertEquals(1440, mana(w));
    }

    @Test
    void enchantmentsScalePowerDurationChargeCostAndCooldown() {
        TestGame g = new TestGame();
        ZombieEntity z = g.zombieAhead(5);
        // power 3 -> x1.3; fast casting 3 -> charge 20 * 0.7 = 14; efficient casting 4 -> cost 60 * 0.8 = 48
        ItemStack w = hold(g, ItemRegistry.commonWand.get(), 0, "fireball", EnchantmentRegistry.magicIncreaseEN, 3,
                EnchantmentRegistry.fastCastingEN, 3, EnchantmentRegistry.efficientCastingEN, 4);
        // 13 ticks is one short of the 14-tick charge.
        cast(g, 13);
        assertEquals(1500, mana(w));
        cast(g, 14);
        g.tick(5);
        // 1500 − 48 = 1452.
        assertEquals(1452, mana(w));
        // 15 × 1.3 = 19.5, leaving 0.5.
        assertEquals(20 - 15 * 1.3, z.func_110143_aJ(), 1e-4);
        // persistence 2 -> 1200 * 1.2 ticks; the amplifier is the caster's power level
        hold(g, ItemRegistry.commonWand.get(), 0, "fire_enchant", EnchantmentRegistry.effectPersistenceEN, 2, EnchantmentRegistry.magicIncreaseEN, 3);
        cast(g, 20);
        EffectInstance fire = g.player.func_70660_b(EffectRegistry.fireMagicEnchant.get());
        // 1200 × 1.2 = 1440.
        assertEquals(1440, fire.func_76459_b());
        assertEquals(3, fire.func_76458_c());
        // fast cool 2 -> cooldown x0.9
        w = hold(g, ItemRegistry.commonWand.get(), 0, "fireball", EnchantmentRegistry.fastCoolEN, 2);
        cast(g, 20);
        // The scaled cooldown is truncated to whole ticks before ticking.
        g.tick((int) (magic("fireball").getCoolTime() * 0.9));
        assertFalse(cast(g, 0));
        g.tick(1);
        assertTrue(cast(g, 0));
    }

    @Test
    void onlyWandEnchantmentsApplyToWandsAndTwoPairsExcludeEachOther() {
        new TestGame();
        ItemStack wand = new ItemStack(ItemRegistry.commonWand.get()), sword = new ItemStack(Items.field_151040_l);
        // These eight enchantments must fit a wand at the table and not fit a sword.
        for (RegistryObject<Enchantment> e : new RegistryObject[] {EnchantmentRegistry.magicIncreaseEN, EnchantmentRegistry.fastCoolEN,
                EnchantmentRegistry.fastCastingEN, EnchantmentRegistry.efficientContinuousEN, EnchantmentRegistry.efficientCastingEN,
                EnchantmentRegistry.effectPersistenceEN, EnchantmentRegistry.summonValueAddedEN, EnchantmentRegistry.summonNumAddedEN}) {
            assertTrue(e.get().canApplyAtEnchantingTable(wand), e.getId().toString());
            assertFalse(e.get().canApplyAtEnchantingTable(sword), e.getId().toString());
        }
        assertTrue(Enchantments.field_185307_s.canApplyAtEnchantingTable(sword));
        assertFalse(Enchantments.field_185307_s.canApplyAtEnchantingTable(wand)); // unbreaking fits any damageable item
        assertFalse(en(EnchantmentRegistry.magicProtectEN).canApplyAtEnchantingTable(wand));
        // Incompatibility is checked from both sides of each pair.
        assertFalse(en(EnchantmentRegistry.fastCastingEN).isCompatibleWith(en(EnchantmentRegistry.fastCoolEN)));
        assertFalse(en(EnchantmentRegistry.fastCoolEN).isCompatibleWith(en(EnchantmentRegistry.fastCastingEN)));
        assertFalse(en(EnchantmentRegistry.efficientCastingEN).isCompatibleWith(en(EnchantmentRegistry.efficientContinuousEN)));
        assertFalse(en(EnchantmentRegistry.efficientContinuousEN).isCompatibleWith(en(EnchantmentRegistry.efficientCastingEN)));
        // Pairs across the two groups stay compatible.
        assertTrue(en(EnchantmentRegistry.fastCastingEN).isCompatibleWith(en(EnchantmentRegistry.efficientCastingEN)));
        assertTrue(en(EnchantmentRegistry.fastCoolEN).isCompatibleWith(en(EnchantmentRegistry.efficientContinuousEN)));
    }

    @Test
    void wandVariantsChangePowerChargeTimeAndSlowTheHeavyWandsUser() {
        TestGame g = new TestGame();
        // Each case gives the wand, its charge ticks and the fireball damage: fire 15 × 1.2 = 18,
        // ice 15, and small 15 × 0.1 = 1.5.
        Object[][] cases = {{ItemRegistry.fireWand, 20, 18.0}, {ItemRegistry.iceWand, 20, 15.0},
                {ItemRegistry.netherStarWand, 20, 18.0}, {ItemRegistry.smallWand, 10, 1.5}}; // small: max(0.1, 1 - 0.9), charge x0.5
        for (Object[] c : cases) {
            ZombieEntity z = g.zombieAhead(5);
            int charge = (Integer) c[1];
            hold(g, ((RegistryObject<Item>) c[0]).get(), 0, "fireball");
            // One tick short of the charge must leave the zombie untouched.
            cast(g, charge - 1);
            g.tick(5);
            assertEquals(20, z.func_110143_aJ(), c[0].toString());
            cast(g, charge);
            g.tick(5);
            assertEquals(20 - (Double) c[2], z.func_110143_aJ(), 1e-4, ((RegistryObject<?>) c[0]).getId().toString());
            // The zombie is removed so the next case hits a fresh one at full health.
            z.func_70106_y();
        }
        hold(g, ItemRegistry.heavyWand.get(), 0, "fireball");
        // This moves the time to one with remainder 9 mod 10. For example, from 123 it ticks 16 to
        // 139, so the tick after use lands on 140.
        g.tick(19 - (int) (g.level.func_82737_E() % 10)); // held, not used, past a tick divisible by 10
        assertNull(g.player.func_70660_b(Effects.field_76421_d));
        g.use();
        g.tick(1);
        EffectInstance slow = g.player.func_70660_b(Effects.field_76421_d);
        assertEquals(0, g.level.func_82737_E() % 10);
        assertEquals(200, slow.func_76459_b());
        assertEquals(2, slow.func_76458_c());
        // The slowness exists only on the server player, not on the client copy.
        assertNull(g.clientPlayer.func_70660_b(Effects.field_76421_d));
    }

    @Test
    void tooltipShowsCoefficientsMagicsSlotsAndMana() {
        TestGame g = new TestGame();
        // 100 spent gives 1400/1500. Power 3 shows as 130%, and fast casting 2 shows as −20%.
        ItemStack w = hold(g, ItemRegistry.commonWand.get(), 100, "fireball", EnchantmentRegistry.magicIncreaseEN, 3, EnchantmentRegistry.fastCastingEN, 2);
        BaseWand.addMagic(w, magic("test_magic"));
        BaseWand.addMagic(w, magic("magic_field"));
        List<ITextComponent> lines = w.getTooltipLines(g.level, ITooltipFlag.NORMAL);
        // The first tooltip line is skipped. Each magic line has its own colour, followed by a
        // blank line, the slot count and the mana.
        assertLines(lines.subList(1, lines.size()), "magic_power_coe: 130.0%", TextFormatting.BLUE, "magic_use_time_coe: -20.0%", TextFormatting.BLUE,
                " [magic.fireball]", TextFormatting.GREEN, " [magic.test_magic]", TextFormatting.WHITE, " [magic.magic_field]", TextFormatting.BLUE,
                "", TextFormatting.GREEN, "max_magic_size:3", TextFormatting.GREEN, "1400/1500", TextFormatting.BLUE);
    }

    @Test
    void keysStepTheActiveMagicOnClientAndServerButNotWhileCasting() {
        TestGame g = new TestGame();
        ItemStack w = hold(g, ItemRegistry.heavyWand.get(), 0, "fireball"); // 5 slots, 2 used
        BaseWand.addMagic(w, magic("magic_field"));
        // The client copy is replaced after the magic is added so both sides start with two
        // magics.
        g.clientPlayer.func_184611_a(Hand.MAIN_HAND, w.func_77946_l());
        Minecraft mc = Minecraft.func_71410_x();
        // Each pair gives a key code and the magic expected active after pressing it. With two
        // magics, each press alternates between them.
        String[][] steps = {{"82", "magic_field"}, {"82", "fireball"}, {"80", "magic_field"}, {"80", "fireball"}};
        for (String[] s : steps) {
            mc.pressKey(Integer.parseInt(s[0]));
            mc.releaseKey(Integer.parseInt(s[0]));
            assertSame(magic(s[1]), BaseWand.getActiveMagic(g.clientPlayer.func_184614_ca()));
            assertSame(magic(s[1]), BaseWand.getActiveMagic(w));
        }
        mc.pressKey(82);
        mc.pressKey(65); // another key while the switch key is down steps no further
        mc.releaseKey(82);
        mc.releaseKey(65);
        assertSame(magic("magic_field"), BaseWand.getActiveMagic(g.clientPlayer.func_184614_ca()));
        assertSame(magic("magic_field"), BaseWand.getActiveMagic(w));
        // While the wand is in use, the switch key changes nothing on either side.
        g.use();
        mc.pressKey(82);
        mc.releaseKey(82);
        assertSame(magic("magic_field"), BaseWand.getActiveMagic(g.clientPlayer.func_184614_ca()));
        assertSame(magic("magic_field"), BaseWand.getActiveMagic(w));
    }

    @Test
    void releaseIsReplayedOnTheCastersWandInTheOtherPlayersClients() {
        TestGame g = new TestGame();
        // A second player joins 3 blocks to the side of the caster.
        ServerPlayerEntity other = new ServerPlayerEntity(g.level, "Other");
        other.func_70012_b(3.5, 4, 0.5, 0, 0);
        g.server.joinPlayer(other);
        ClientWorld view = new ClientWorld();
        ClientPlayerEntity casterSeen = new ClientPlayerEntity(view, "Player");
        // casterSeen takes the caster's id and uuid, so the other player's client view resolves
        // the replay to it.
        casterSeen.setIdAndUuid(g.player.func_145782_y(), g.player.func_110124_au());
        view.putEntity(casterSeen);
        ClientConnection.connectOther(other, view, new ClientPlayerEntity(view, "Other"));
        ItemStack w = g.holdWand(ItemRegistry.commonWand.get(), "fireball");
        // The caster's wand in that view starts as a copy with full mana.
        casterSeen.func_184611_a(Hand.MAIN_HAND, w.func_77946_l());
        cast(g, 20);
        assertEquals(1440, mana(w));
        assertEquals(1440, mana(g.clientPlayer.func_184614_ca())); // the caster's own client is not sent the replay
        assertEquals(1440, mana(casterSeen.func_184614_ca()));
        // The replay records the view's own game time as the last use.
        assertEquals(view.func_82737_E(), lastUse(casterSeen.func_184614_ca()));
    }

    @Test
    void stoneHoldsOneMagicShowsItAndGlintsFromLevelTwo() {
        new TestGame();
        ItemStack fireball = SealMagicCrystalStone.createForMagic(magic("fireball"));
        // The stone stores the magic as an int id that resolves through the Forge registry.
        assertSame(magic("fireball"), ((ForgeRegistry<BaseMagic>) MagicRegistry.MAGIC).getValue(fireball.func_196082_o().func_74762_e("magic_id")));
        assertSame(magic("fireball"), SealMagicCrystalStone.getMagic(fireball));
        // A stone with no magic tag reads as test_magic.
        assertSame(magic("test_magic"), SealMagicCrystalStone.getMagic(new ItemStack(ItemRegistry.sealMagicCrystalStone.get())));
        for (String m : new String[] {"test_magic", "flame_jet"}) { // levels 1 and 2
            ItemStack stone = SealMagicCrystalStone.createForMagic(magic(m));
            // Only the level 2 magic's stone has the glint.
            assertEquals(m.equals("flame_jet"), stone.func_77973_b().func_77636_d(stone));
        }
        // The name line has no formatting; then come the use type, the mana, cooldown and charge
        // line, and the description.
        assertLines(fireball.getTooltipLines(null, ITooltipFlag.NORMAL), "magic.fireball", null,
                "magic_use_type.once", TextFormatting.DARK_PURPLE,
                "magic_mana.use 60  magic_cool6s  magic_use_time1.0s", TextFormatting.BLUE, "magic.fireball.des", TextFormatting.GREEN);
        assertLines(SealMagicCrystalStone.createForMagic(magic("magic_field")).getTooltipLines(null, ITooltipFlag.NORMAL), "magic.magic_field", null,
                "magic_use_type.continuous", TextFormatting.DARK_PURPLE, "magic_canshift", TextFormatting.YELLOW,
                "magic_mana.use 100 + 30magic_mana.cuse  magic_cool120s  magic_use_time2.0s", TextFormatting.BLUE,
                "magic.magic_field.des", TextFormatting.GREEN);
    }

    @Test
    void tabsListTheWandsTablesAndWandBooksAndOneStonePerMagic() {
        new TestGame();
        List<ItemStack> items = Utils.ITEM_TAB.listItems();
        String[] ids = {"nether_star_wand", "common_wand", "fire_wand", "ice_wand", "thunder_wand", "small_wand", "heavy_wand",
                "magic_craft_table", "magic_charging_table", "guide_book"};
        // The first ten items must have these ids, in this order.
        for (int i = 0; i < ids.length; i++) assertEquals("tlot_magic_wand:" + ids[i], items.get(i).func_77973_b().getRegistryName().toString());
        // Eight enchanted books follow the ten items.
        assertEquals(ids.length + 8, items.size());
        for (ItemStack book : items.subList(ids.length, items.size())) {
            Map<Enchantment, Integer> e = EnchantmentHelper.func_82781_a(book);
            // Each book's first enchantment must be a WandEnchantment.
            assertTrue(e.keySet().iterator().next() instanceof WandEnchantment, e.toString());
        }
        assertSame(ItemRegistry.commonWand.get(), Utils.ITEM_TAB.getIconItem().func_77973_b());
        List<ItemStack> stones = Utils.MAGIC_TAB.listItems();
        assertEquals(107, stones.size());
        // There are 107 stones, one per magic, ordered by magic id from 0 to 106.
        for (int id = 0; id < 107; id++) assertEquals(id, stones.get(id).func_196082_o().func_74762_e("magic_id"));
        assertSame(ItemRegistry.sealMagicCrystalStone.get(), Utils.MAGIC_TAB.getIconItem().func_77973_b());
    }
}
