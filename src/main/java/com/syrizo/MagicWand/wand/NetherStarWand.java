/*
 * Wand that takes BaseWand's behaviour but scales its magic power coefficient up by 1.2.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class NetherStarWand extends BaseWand {
    public NetherStarWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(3000), 3);
    }

    @Override
    public double magicPowerCoe(ItemStack stack) {
        // The base coefficient is multiplied, so a base of 1.0 gives 1.2.
        return super.magicPowerCoe(stack)*1.2f;
    }
}
