/*
 * Checks the mod's enchantments in combat on the shared test game: magic protection on worn
 * armour, and temporary enchantments whose hit counters, kept as integer tags on the stack, rise
 * with each hit until the enchantment is removed. enchanted builds a stack with one enchantment at
 * a given level and, when a counter name is given, that counter's starting value. count reads an
 * attribute's base value. Each test resets the player's health and removes the armour it put on,
 * because the game is shared between tests.
 */
package com.syrizo.MagicWand.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import java.util.Collections;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

class EnchantmentTest {
    static final TestGame game = new TestGame();

    /** A stack with the enchantment and, for a temporary one, its hit counter, as the enchanting magics leave it. */
    static ItemStack enchanted(Item item, Enchantment e, int level, String counter, int count) {
        ItemStack s = new ItemStack(item);
        EnchantmentHelper.func_82782_a(Collections.singletonMap(e, level), s);
        if (counter != null) s.func_196082_o().func_74768_a(counter, count);
        return s;
    }

    static double count(LivingEntity e, Attribute a) { return e.func_110148_a(a).func_111125_b(); }

    @Test
    void magicProtectionLowersMagicDamageByThreePointsPerLevel() {
        ServerPlayerEntity p = game.player;
        ZombieEntity zombie = game.zombieAhead(2);
        game.tick(20);
        p.func_70606_j(20);
        p.func_184201_a(EquipmentSlotType.HEAD, enchanted(Items.field_151028_Y, EnchantmentRegistry.magicProtectEN.get(), 4, null, 0));
        HurtHelper.MagicHurt(zombie, p, 5f);
        // Level 4 protection gives 12 points out of 25, so a 5-point magic hit deals 5 × 13/25 =
        // 2.6.
        assertEquals(20 - 5 * (1 - 12 / 25f), p.func_110143_aJ(), 1e-5);
        // Eleven ticks pass before each further hit so that the hurt cooldown after the last hit
        // does not absorb it.
        game.tick(11);
        p.func_184201_a(EquipmentSlotType.FEET, enchanted(Items.field_151167_ab, EnchantmentRegistry.magicProtectEN.get(), 4, null, 0));
        HurtHelper.MagicHurt(zombie, p, 5f);
        // Two level-4 pieces would give 24 points, but only 20 count, so the hit deals 5 × 5/25 =
        // 1.
        assertEquals(20 - 2.6f - 1f, p.func_110143_aJ(), 1e-5); // 24 points, capped at 20
        game.tick(11);
        zombie.func_70652_k(p);
        assertEquals(20 - 3.6f - 3f, p.func_110143_aJ(), 1e-5); // a melee hit is not magic
        // The armour is removed so later tests start with an unarmoured player.
        p.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        p.func_184201_a(EquipmentSlotType.FEET, ItemStack.field_190927_a);
    }

    @Test
    void temporaryEnchantmentsAddDamageAndBuildUpUntilTheirHitsAreSpent() {
        ServerPlayerEntity p = game.player;
        game.tick(20);
        p.func_70606_j(20);
        ItemStack sword = enchanted(Items.field_151041_m, EnchantmentRegistry.fireTEN.get(), 3, "fire_temporary_enchantment", 29);
        p.func_184611_a(Hand.MAIN_HAND, sword);
        SheepEntity sheep = game.spawn(new SheepEntity(EntityType.field_200737_ac, game.level), game.ahead(2));
        p.meleeAttack(sheep);
        // A sheep has 8 health; the hit takes 6 of it, leaving 2.
        assertEquals(8 - (1 + 3 + 2), sheep.func_110143_aJ(), 1e-6); // hand 1, wooden sword +3, fire level 3 +2
        assertEquals(60, sheep.getFireTicks());
        assertEquals(100, count(sheep, AttributesRegistry.FIRE_EFFECT_COUNT.get())); // a player's main hand runs post-attack twice
        // The counter went from 29 to 30 and the fire enchantment is gone, so reaching 30 hits
        // removes it.
        assertEquals(0, EnchantmentHelper.func_77506_a(EnchantmentRegistry.fireTEN.get(), sword));
        assertEquals(30, sword.func_196082_o().func_74762_e("fire_temporary_enchantment"));

        ZombieEntity zombie = game.zombieAhead(3);
        ItemStack zombieSword = enchanted(Items.field_151041_m, EnchantmentRegistry.thunderTEN.get(), 5, "thunder_temporary_enchantment", 1);
        zombie.func_184611_a(Hand.MAIN_HAND, zombieSword);
        ItemStack chest = enchanted(Items.field_151030_Z, EnchantmentRegistry.chestPTEN.get(), 2, "chest_p_temporary_enchantment", 59);
        p.func_184201_a(EquipmentSlotType.CHEST, chest);
        zombie.func_70652_k(p);
        // 9 × 23/25 = 8.28 per hit.
        float hit = (3 + 3 + 3) * (1 - 2 / 25f); // zombie 3, wooden sword +3, thunder level 5 +3; protection level 2
        assertEquals(20 - hit, p.func_110143_aJ(), 1e-5);
        assertEquals(50, count(p, AttributesRegistry.THUNDER_EFFECT_COUNT.get()));
        // The zombie's counter rose from 1 to 2 and the thunder enchantment stays at level 5.
        assertEquals(2, zombieSword.func_196082_o().func_74762_e("thunder_temporary_enchantment"));
        assertEquals(60, chest.func_196082_o().func_74762_e("chest_p_temporary_enchantment"));
        // At a counter of 60 the chest enchantment still holds level 2; the next hit removes it,
        // as checked below.
        assertEquals(2, EnchantmentHelper.func_77506_a(EnchantmentRegistry.chestPTEN.get(), chest));
        game.tick(11);
        zombie.func_70652_k(p);
        assertEquals(20 - 2 * hit, p.func_110143_aJ(), 1e-5);
        assertEquals(0, EnchantmentHelper.func_77506_a(EnchantmentRegistry.chestPTEN.get(), chest));
        assertEquals(5, EnchantmentHelper.func_77506_a(EnchantmentRegistry.thunderTEN.get(), zombieSword));
        p.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
    }
}
