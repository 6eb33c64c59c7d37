/*
 * Defines an enchantment category named "wand" whose item test accepts only items that are
 * instances of BaseWand.
 */
package com.syrizo.MagicWand.enchantment.type;

import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.Item;

public class EnchantmentTypeRes {
    public static EnchantmentType wandEnchantment = EnchantmentType.create("wand",(Item t)-> t instanceof BaseWand);
}
