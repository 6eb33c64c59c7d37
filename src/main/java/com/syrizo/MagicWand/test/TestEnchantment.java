/*
 * Enchantment limited to the main hand and to items that are BaseWand instances, with values 1 and
 * 5 for its two level methods and true for func_185261_e.
 */
package com.syrizo.MagicWand.test;

import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class TestEnchantment extends Enchantment {
    public TestEnchantment(Enchantment.Rarity rarityIn) {
        // The custom enchantment type named "wand" accepts an item only when it is a BaseWand
        // instance.
        super(rarityIn, EnchantmentType.create("wand",(f)-> f instanceof BaseWand), new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }
}
