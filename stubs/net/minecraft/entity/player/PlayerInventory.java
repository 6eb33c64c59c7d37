// Stand-in for Minecraft's PlayerInventory: only what this mod calls; plain behaviour.
package net.minecraft.entity.player;

import java.util.Arrays;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Slots 0-35 the main inventory (0-8 the hotbar), 36-39 the armour (feet to head), 40 the off hand. */
public class PlayerInventory implements IInventory {
    public final PlayerEntity field_70458_d;
    private final ItemStack[] slots = new ItemStack[41];
    public int selected; // host: the selected hotbar slot (the main hand)

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; Arrays.fill(slots, ItemStack.field_190927_a); }

    public ItemStack func_70301_a(int i) { return i >= 0 && i < slots.length ? slots[i] : ItemStack.field_190927_a; }
    public void func_70299_a(int i, ItemStack s) { if (i >= 0 && i < slots.length) slots[i] = s == null ? ItemStack.field_190927_a : s; }
    public int func_70297_j_() { return slots.length; }

    // host: put the stack into the first empty main slot (hotbar first); false when full
    public boolean add(ItemStack s) {
        for (int i = 0; i < 36; i++) if (slots[i].func_190926_b()) { slots[i] = s; return true; }
        return false;
    }
}
