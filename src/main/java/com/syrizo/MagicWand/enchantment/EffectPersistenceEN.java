/*
 * Defines a rare main-hand enchantment of the wand type, tagged with WandEnchantment, whose four
 * methods return the constants 1, 5, true and false. It adds no limit of its own on which other
 * enchantments it combines with.
 */
package com.syrizo.MagicWand.enchantment;

import com.syrizo.MagicWand.enchantment.type.EnchantmentTypeRes;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;

public class EffectPersistenceEN extends Enchantment implements WandEnchantment{
    public EffectPersistenceEN() {
        super(Rarity.RARE, EnchantmentTypeRes.wandEnchantment, new EquipmentSlotType[] {
                EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    public boolean func_185261_e() {
        return true;
    }

    @Override
    public boolean func_230309_h_() {
        return false;
    }
}
