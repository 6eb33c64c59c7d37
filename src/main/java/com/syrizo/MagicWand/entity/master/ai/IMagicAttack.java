/*
 * Declares one accessor for the wand stack an implementing attacker wields.
 */
package com.syrizo.MagicWand.entity.master.ai;

import net.minecraft.item.ItemStack;

public interface IMagicAttack {
    public ItemStack getWand();
}
