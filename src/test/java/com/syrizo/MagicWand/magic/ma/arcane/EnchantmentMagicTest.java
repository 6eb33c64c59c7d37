/*
 * Checks where each temporary enchantment magic lands and at what level. A cast without sneaking
 * enchants the caster's own gear, and a sneaking cast enchants the zombie five blocks ahead. Each
 * test equips the player or the zombie, casts through Casts, then checks the stacks with put. put
 * requires exactly the expected set of enchantments at one level, plus the temporary-id marker in
 * the stack's tag.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The temporary enchantment magics, cast with power I: level (int) min((p - 1) * 10, 4) + 1 = 2. */
class EnchantmentMagicTest {
    /**
     * Rebuilt before every test, so no gear, attributes or enchantments carry over between cases.
     */
    TestGame g;
    ZombieEntity zombie;

    @BeforeEach
    void start() {
        g = new TestGame();
        zombie = g.zombieAhead(5);
    }

    /**
     * Fails unless the stack carries exactly the given enchantments, each at the given level and
     * each marked with 1 in its tag under that enchantment's temporary id. Called with no
     * enchantments, it asserts the stack is bare, which is how the tests show that a cast skipped
     * an item.
     */
    static ItemStack put(ItemStack stack, int level, Enchantment... en) {
        Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(stack);
        assertEquals(en.length, map.size(), "enchantments on " + stack);
        for (Enchantment e : en) {
            assertEquals(level, map.get(e), e.getRegistryName().toString());
            assertEquals(1, stack.func_196082_o().func_74762_e(((BaseTemporaryEnchantment) e).getTemporaryEnchantmentId()));
        }
        return stack;
    }

    /**
     * Equips a new item on the zombie and returns that same stack so the test can inspect it after
     * the cast.
     */
    static ItemStack wear(ZombieEntity z, EquipmentSlotType slot, Item item) {
        ItemStack s = new ItemStack(item);
        z.func_184201_a(slot, s);
        return s;
    }

    // the element ones add the caster's attribute of their own element, capped at 5
    @ParameterizedTest
    @CsvSource({"fire_enchantment_magic, fire, 3", "ice_enchantment_magic, ice, 4",
        "thunder_enchantment_magic, thunder, 5", "shape_enchantment_magic, blade, 2"})
    void weaponEnchantmentGoesToTheOffHandOrWhileSneakingToTheTargetsMainHand(String magic, String element, int level) {
        g.player.func_110148_a(AttributesRegistry.FIRE_MAGIC_ENCHANT.get()).func_111128_a(1);
        g.player.func_110148_a(AttributesRegistry.ICE_MAGIC_ENCHANT.get()).func_111128_a(2);
        // With base level 2 these give fire 3 and ice 4, while thunder's 2 + 4 = 6 is cut to 5. No
        // attribute is set for the blade enchantment from the shape magic, so it stays at 2.
        g.player.func_110148_a(AttributesRegistry.THUNDER_MAGIC_ENCHANT.get()).func_111128_a(4);
        Enchantment en = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("tlot_magic_wand", element + "_temporary_enchantment"));
        ItemStack sword = new ItemStack(Items.field_151040_l), bow = new ItemStack(Items.field_151031_f);
        g.player.func_184611_a(Hand.OFF_HAND, sword);
        zombie.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151036_c));
        // Without sneaking, the caster's off-hand sword takes the enchantment and the zombie's
        // main-hand item stays bare.
        Casts.cast(g, magic, false, 0);
        put(sword, level, en);
        put(zombie.func_184614_ca(), 0);
        // Sneaking sends the same enchantment to the zombie's main-hand item instead.
        Casts.cast(g, magic, true, 0);
        put(zombie.func_184614_ca(), level, en);
        // A bow in the off hand gets nothing from the same cast.
        g.player.func_184611_a(Hand.OFF_HAND, bow);
        Casts.cast(g, magic, false, 0);
        put(bow, 0);
    }

    @Test
    void protectedEnchantmentGoesToTheFirstWornPieceFromTheHead() {
        // The zombie has no helmet, so the chest is the first worn piece from the head down, and
        // the feet stay untouched.
        ItemStack chest = wear(zombie, EquipmentSlotType.CHEST, Items.field_151030_Z), feet = wear(zombie, EquipmentSlotType.FEET, Items.field_151167_ab);
        Casts.cast(g, "protected_enchantment_magic", true, 0);
        put(chest, 2, EnchantmentRegistry.chestPTEN.get());
        put(feet, 0);
        // Without sneaking, the caster's own helmet, as the topmost worn piece, receives the head
        // variant.
        ItemStack helmet = new ItemStack(Items.field_151028_Y);
        g.player.func_184201_a(EquipmentSlotType.HEAD, helmet);
        Casts.cast(g, "protected_enchantment_magic", false, 0);
        put(helmet, 2, EnchantmentRegistry.headPTEN.get());
    }

    @Test
    void fullyArmedEnchantsEveryWornPieceAndTheWeapon() {
        // When sneaking, each worn piece gets the protection for its slot and the main-hand stack
        // gets the blade enchantment, all at level 2.
        ItemStack head = wear(zombie, EquipmentSlotType.HEAD, Items.field_151028_Y), legs = wear(zombie, EquipmentSlotType.LEGS, Items.field_151165_aa);
        ItemStack axe = wear(zombie, EquipmentSlotType.MAINHAND, Items.field_151036_c);
        Casts.cast(g, "fully_armed_enchantment_magic", true, 0);
        put(head, 2, EnchantmentRegistry.headPTEN.get());
        put(legs, 2, EnchantmentRegistry.legPTEN.get());
        put(axe, 2, EnchantmentRegistry.bladeTEN.get());
        // On the caster, the main hand holds the wand, so the off-hand sword is the weapon that
        // gets the blade enchantment.
        ItemStack chest = new ItemStack(Items.field_151030_Z), sword = new ItemStack(Items.field_151040_l);
        g.player.func_184201_a(EquipmentSlotType.CHEST, chest);
        g.player.func_184611_a(Hand.OFF_HAND, sword);
        Casts.cast(g, "fully_armed_enchantment_magic", false, 0);
        put(chest, 2, EnchantmentRegistry.chestPTEN.get());
        put(sword, 2, EnchantmentRegistry.bladeTEN.get());
    }
}
