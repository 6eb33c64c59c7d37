/*
 * Binds the armor variant to the chest: the chest slot is the one read when the wearer is hit, the
 * enchantment has its own counter key, and it is removed after 60 counted hits.
 */
package com.syrizo.MagicWand.enchantment.magicEn.protect;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class ChestPTE extends ProtectedTEnchantment {

    public ChestPTE() {
        super(Rarity.RARE, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.CHEST});
        setType(EquipmentSlotType.CHEST);
        setUseTime(30);
        TemporaryEnchantmentId="chest_p_temporary_enchantment";
        setSelf(this);
    }
}
