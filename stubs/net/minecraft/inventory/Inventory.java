// Stand-in for Minecraft's Inventory: a plain fixed-size item store; plain behaviour.
package net.minecraft.inventory;

import java.util.Arrays;
import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    private final ItemStack[] items;
    public Inventory(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.field_190927_a); }
    public int func_70297_j_() { return items.length; }
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.field_190927_a; }
    public void func_70299_a(int slot, ItemStack stack) {
        // A null stack is stored as empty here, whereas Minecraft's NonNullList-backed Inventory
        // throws.
        items[slot] = stack == null ? ItemStack.field_190927_a : stack;
        if (!items[slot].func_190926_b() && items[slot].func_190916_E() > getMaxStackSize()) items[slot].func_190920_e(getMaxStackSize());
        setChanged();
    }
    public String toString() { return Arrays.toString(items); }
}
