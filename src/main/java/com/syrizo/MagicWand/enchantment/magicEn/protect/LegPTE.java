/*
 * Binds the armor variant to the legs: the legs slot is the one read when the wearer is hit, the
 * enchantment has its own counter key, and it is removed after 60 counted hits.
 */
package com.syrizo.MagicWand.enchantment.magicEn.protect;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class LegPTE extends ProtectedTEnchantment {

    public LegPTE() {
        super(Rarity.RARE, EnchantmentType.ARMOR_LEGS, new EquipmentSlotType[]{EquipmentSlotType.LEGS});
        setType(EquipmentSlotType.LEGS);
        setUseTime(30);
        TemporaryEnchantmentId="leg_p_temporary_enchantment";
        setSelf(this);
    }
}
