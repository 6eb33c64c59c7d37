/*
 * Wand bound to one MagicType: while the active magic has that type, the base power coefficient is
 * multiplied by 1 + addCoe. Other magics, and stacks with no selection, keep the base value, so
 * only power scaling differs from BaseWand.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class ElementWand extends BaseWand {
    public MagicType magicType=null;
    public float addCoe = 0;
    public ElementWand(Item.Properties P,int maxMagicListNum,MagicType magicType,float addCoe) {
        super(P,maxMagicListNum);
        this.magicType = magicType;
        this.addCoe = addCoe;
    }

    @Override
    public double magicPowerCoe(ItemStack stack) {
        // Example: addCoe 0.2 with power level 1 gives 1.1 * 1.2 = 1.32 for a matching magic.
        if(stack.func_77973_b() instanceof BaseWand){
            BaseMagic magic = BaseWand.getActiveMagic(stack);
            if(magic!=null&&magic.getMagicType() == magicType)
                return super.magicPowerCoe(stack)*(1+addCoe);
        }
        return super.magicPowerCoe(stack);
    }
}
