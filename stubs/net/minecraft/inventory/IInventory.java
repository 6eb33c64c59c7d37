// Stand-in for Minecraft's IInventory: numbered item slots; plain behaviour.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70297_j_();
    ItemStack func_70301_a(int slot);
    void func_70299_a(int slot, ItemStack stack);
    default void setChanged() { } // host: told after a slot changed
    default int getMaxStackSize() { return 64; } // host
}
