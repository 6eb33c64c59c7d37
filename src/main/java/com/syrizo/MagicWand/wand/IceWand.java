/*
 * Ice-element wand that passes the item tab, 1500, 3, MagicType.ICE and 0.2f to ElementWand and
 * adds no behaviour of its own.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.magic.type.MagicType;

import net.minecraft.item.Item;

public class IceWand extends ElementWand{
    public IceWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(1500), 3, MagicType.ICE,0.2f);
    }
}
