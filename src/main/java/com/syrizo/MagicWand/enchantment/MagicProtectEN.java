/*
 * Defines a rare armor enchantment for the head, chest, legs and feet slots. It does not implement
 * WandEnchantment and returns 1, 4, false and true from the same four methods the wand
 * enchantments use. It refuses every ProtectionEnchantment and grants protection points that scale
 * with level.
 */
package com.syrizo.MagicWand.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

public class MagicProtectEN extends Enchantment{
    public MagicProtectEN() {
        super(Rarity.RARE, EnchantmentType.ARMOR, new EquipmentSlotType[] {
                EquipmentSlotType.CHEST,
                EquipmentSlotType.FEET,
                EquipmentSlotType.HEAD,
                EquipmentSlotType.LEGS,
        });
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77325_b() {
        return 4;
    }

    public boolean func_185261_e() {
        return false;
    }

    @Override
    public boolean func_230309_h_() {
        return true;
    }

    /**
     * The instanceof test runs before super is consulted, so every ProtectionEnchantment subtype
     * is refused whatever super would say.
     */
    @Override
    protected boolean func_77326_a(Enchantment pEnch) {
        if(pEnch instanceof ProtectionEnchantment) {
            return false;
        }
        return super.func_77326_a(pEnch);
    }

    /**
     * Protection points granted against magic damage
     */
    @Override
    public int func_77318_a(int pLevel, DamageSource pSource) {
        // Gives three points per level only when func_82725_o() is true and func_76357_e() is
        // false: level 4 gives 12 and level 1 gives 3, while any other source gives 0.
        return pSource.func_82725_o() && !pSource.func_76357_e() ? pLevel * 3 : 0;
    }
}
