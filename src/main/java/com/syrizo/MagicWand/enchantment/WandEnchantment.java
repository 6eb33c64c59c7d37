/*
 * Declares an empty marker type that the wand enchantments implement and MagicProtectEN does not.
 */
package com.syrizo.MagicWand.enchantment;

public interface WandEnchantment {
}
