/*
 * Runs one cast the way a player would: the wand from holdWand and the client player's main-hand
 * stack get the same two enchantments, and sneaking is set on the server and client players alike.
 * The magic is then used, ticked through its charge and released, and the server-side wand is
 * returned.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

/** Casting as a player does, from a common wand with power I (p = 1.1) and persistence V (d = 1.5), sneaking or not. */
final class Casts {
    static ItemStack cast(TestGame g, String name, boolean sneak, int continuousTicks) {
        BaseMagic magic = TestGame.magic(name);
        ItemStack wand = g.holdWand(ItemRegistry.commonWand.get(), name);
        Map<Enchantment, Integer> en = new HashMap<>();
        en.put(EnchantmentRegistry.magicIncreaseEN.get(), 1);
        en.put(EnchantmentRegistry.effectPersistenceEN.get(), 5);
        EnchantmentHelper.func_82782_a(en, wand);
        EnchantmentHelper.func_82782_a(en, g.clientPlayer.func_184614_ca());
        g.player.setSneaking(sneak);
        g.clientPlayer.setSneaking(sneak);
        g.use();
        // One tick past the use time lets the charge finish. Only a continuous magic adds
        // continuousTicks, so a use time of 20 with 5 extra ticks runs 26 ticks.
        g.tick(magic.getUseTime() + 1 + (magic.getUseType() == MagicUseType.CONTINUOUS ? continuousTicks : 0));
        g.release();
        return wand;
    }
}
