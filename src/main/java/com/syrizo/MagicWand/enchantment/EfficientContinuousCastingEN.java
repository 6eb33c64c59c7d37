/*
 * Defines a rare main-hand wand enchantment that returns the constants 1, 5, true and false and
 * refuses efficientCastingEN.
 */
package com.syrizo.MagicWand.enchantment;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.enchantment.type.EnchantmentTypeRes;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;

public class EfficientContinuousCastingEN extends Enchantment implements WandEnchantment{
    public EfficientContinuousCastingEN() {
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

    /**
     * Keeps super's answer but returns false for the registered efficientCastingEN instance,
     * compared by identity. EfficientCastingEN checks for this enchantment in the same way, so the
     * exclusion holds in both directions.
     */
    @Override
    protected boolean func_77326_a(Enchantment pEnch)
    {
        return super.func_77326_a(pEnch) && pEnch != EnchantmentRegistry.efficientCastingEN.get();
    }
}
