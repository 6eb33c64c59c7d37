/*
 * Defines the creative tab labelled tlot_magic_wand, linking it to the wand enchantment type and
 * using a common wand as its icon.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.enchantment.type.EnchantmentTypeRes;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ItemTab extends ItemGroup {

    public ItemTab() {
        super("tlot_magic_wand");
        this.func_111229_a(new EnchantmentType[]{EnchantmentTypeRes.wandEnchantment});
    }

    @Override
    public ItemStack func_78016_d() {
        // get() throws if item registration has not yet run.
        return new ItemStack(ItemRegistry.commonWand.get());
    }
}
