/*
 * Holds one int, starting at zero, as a one-entry IIntArray; the index argument is ignored, so
 * every read and write uses that value.
 */
package com.syrizo.MagicWand.block.gui.charging;

import net.minecraft.util.IIntArray;

public class ChargingNumber implements IIntArray {

    int value = 0;
    
    @Override
    public int func_221476_a(int index) {
        return value;
    }

    @Override
    public void func_221477_a(int index, int newValue) {
        value = newValue;
    }

    @Override
    public int func_221478_a() {
        return 1;
    }
}
