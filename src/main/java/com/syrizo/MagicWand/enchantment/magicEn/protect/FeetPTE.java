/*
 * Binds the armor variant to the feet: the feet slot is the one read when the wearer is hit, the
 * enchantment has its own counter key, and it is removed after 60 counted hits.
 */
package com.syrizo.MagicWand.enchantment.magicEn.protect;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class FeetPTE extends ProtectedTEnchantment {

    public FeetPTE() {
        super(Rarity.RARE, EnchantmentType.ARMOR_FEET, new EquipmentSlotType[]{EquipmentSlotType.FEET});
        setType(EquipmentSlotType.FEET);
        setUseTime(30);
        TemporaryEnchantmentId="feet_p_temporary_enchantment";
        setSelf(this);
    }
}
