/*
 * Small wand whose magic power coefficient is lowered by 0.9 and whose use-time coefficient is
 * halved.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SmallWand extends BaseWand{
    public SmallWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(300), 2);
    }

    @Override
    public double magicPowerCoe(ItemStack stack) {
        // Subtraction can go below zero, so the result is floored at 0.1; a base of 1.0 gives 0.1
        // and a base of 1.5 gives 0.6.
        return Math.max(0.1,super.magicPowerCoe(stack)-0.9);
    }

    @Override
    public double magicUseTimeCoe(ItemStack stack) {
        return super.magicUseTimeCoe(stack)*0.5;
    }
}
