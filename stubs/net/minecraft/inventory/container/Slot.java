// Stand-in for Minecraft's Slot: one place in a menu, backed by an inventory slot; plain behaviour.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory container; // host
    private final int slot;
    private final int x, y;
    int index;

    public Slot(IInventory container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

    public int slotIndex() { return index; } // host: position in its menu
    public int slotX() { return x; } // host: pixel position in the screen
    public int slotY() { return y; } // host
    public boolean func_75216_d() { return !getItem().func_190926_b(); }
    public ItemStack getItem() { return container.func_70301_a(slot); } // host
    public void set(ItemStack stack) { container.func_70299_a(slot, stack); setChanged(); } // host
    public void setChanged() { container.setChanged(); } // host
    public boolean mayPlace(ItemStack stack) { return true; } // host
    public boolean mayPickup(PlayerEntity player) { return true; } // host
    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); } // host
    public ItemStack remove(int n) { // host: takes up to n items out
        ItemStack s = getItem().split(n);
        if (getItem().func_190926_b()) set(ItemStack.field_190927_a); else setChanged();
        return s;
    }
}
