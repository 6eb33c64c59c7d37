/*
 * Plain wand with three slots and 1500 given to func_200918_c, adding nothing to BaseWand.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;

import net.minecraft.item.Item;

public class CommonWand extends BaseWand {
    public CommonWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(1500),3);
    }
}
