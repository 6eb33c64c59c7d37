/*
 * Binds the armor variant to the head: the head slot is the one read when the wearer is hit, the
 * enchantment has its own counter key, and it is removed after 60 counted hits.
 */
package com.syrizo.MagicWand.enchantment.magicEn.protect;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class HeadPTE extends ProtectedTEnchantment {

    public HeadPTE() {
        super(Rarity.RARE, EnchantmentType.ARMOR_HEAD, new EquipmentSlotType[]{EquipmentSlotType.HEAD});
        setType(EquipmentSlotType.HEAD);
        setUseTime(30);
        TemporaryEnchantmentId="head_p_temporary_enchantment";
        setSelf(this);
    }
}
