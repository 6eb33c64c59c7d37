/*
 * Defines a creative-inventory item group, keyed tlot_magic_wand_stone, whose icon is a fresh
 * sealMagicCrystalStone stack.
 */
package com.syrizo.MagicWand;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class MagicTab extends ItemGroup {
    public MagicTab() {
        super("tlot_magic_wand_stone");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemRegistry.sealMagicCrystalStone.get());
    }
}
