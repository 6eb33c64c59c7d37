/*
 * Three-slot wand with 1500 given to func_200918_c; FIRE magics get 20% more power through addCoe
 * 0.2.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.magic.type.MagicType;

import net.minecraft.item.Item;

public class FireWand extends ElementWand{
    public FireWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(1500),3, MagicType.FIRE,0.2f);
    }
}
