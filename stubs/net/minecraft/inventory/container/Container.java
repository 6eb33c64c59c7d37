// Stand-in for Minecraft's Container: a menu of slots and data slots, with clicks and server-to-client syncing; plain behaviour.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;

public abstract class Container {
    private final ContainerType<?> menuType;
    private final int containerId;
    private final List<Slot> slots = new ArrayList<>();
    private final List<IIntArray> dataSlots = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<int[]> lastData = new ArrayList<>();
    private ItemStack carried = ItemStack.field_190927_a;
    private Container client;

    protected Container(@Nullable ContainerType<?> type, int id) { this.menuType = type; this.containerId = id; }

    public ContainerType<?> getType() { return menuType; } // host
    public int containerId() { return containerId; } // host: the window id from the constructor
    public List<Slot> slotList() { return slots; } // host
    protected Slot func_75146_a(Slot slot) { slot.index = slots.size(); slots.add(slot); lastSlots.add(ItemStack.field_190927_a); return slot; }
    protected void func_216961_a(IIntArray data) { dataSlots.add(data); lastData.add(new int[data.func_221478_a()]); }
    public Slot func_75139_a(int index) { return slots.get(index); }
    public abstract boolean func_75145_c(PlayerEntity player);
    /** Moves the stack in the slot elsewhere; the default moves nothing. */
    public ItemStack func_82846_b(PlayerEntity player, int index) { return ItemStack.field_190927_a; }

    public ItemStack getCarried() { return carried; } // host: the stack on the cursor

    /** host: a click on slot slotId with mouse button 0 (left) or 1 (right); answers a copy of what was moved (quick move) or of the cursor (pick up). */
    public ItemStack clickSlot(int slotId, int button, ClickType type, PlayerEntity player) {
        if (slotId < 0 || slotId >= slots.size()) return ItemStack.field_190927_a;
        Slot slot = slots.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return ItemStack.field_190927_a;
            ItemStack moved = func_82846_b(player, slotId), first = moved.func_77946_l();
            // keeps moving while the slot still holds the same item; bounded so a menu that never empties the slot cannot hang the host
            for (int guard = 0; guard < 64 && !moved.func_190926_b() && slot.getItem().func_77973_b() == moved.func_77973_b(); guard++) moved = func_82846_b(player, slotId);
            return first;
        }
        ItemStack inSlot = slot.getItem();
        if (inSlot.func_190926_b()) {
            if (!carried.func_190926_b() && slot.mayPlace(carried)) {
                int n = Math.min(button == 0 ? carried.func_190916_E() : 1, slot.getMaxStackSize(carried));
                slot.set(carried.split(n));
                if (carried.func_190926_b()) carried = ItemStack.field_190927_a;
            }
        } else if (slot.mayPickup(player)) {
            if (carried.func_190926_b()) {
                carried = slot.remove(button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2);
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                    int n = Math.min(button == 0 ? carried.func_190916_E() : 1, slot.getMaxStackSize(carried) - inSlot.func_190916_E());
                    if (n > 0) { carried.shrink(n); inSlot.grow(n); slot.setChanged(); }
                    if (carried.func_190926_b()) carried = ItemStack.field_190927_a;
                } else if (carried.func_190916_E() <= slot.getMaxStackSize(carried)) {
                    ItemStack old = inSlot; slot.set(carried); carried = old;
                }
            } else if (ItemStack.isSameItemSameTags(inSlot, carried) && carried.getMaxStackSize() > 1) {
                int n = Math.min(inSlot.func_190916_E(), carried.getMaxStackSize() - carried.func_190916_E());
                if (n > 0) carried.grow(slot.remove(n).func_190916_E());
            }
        }
        return carried.func_77946_l();
    }

    /** host: pairs this server menu with the client's copy; broadcastChanges then keeps the copy up to date. */
    public void linkClient(Container clientMenu) {
        this.client = clientMenu;
        for (int i = 0; i < slots.size(); i++) lastSlots.set(i, null); // null: send every slot
        for (int[] last : lastData) for (int i = 0; i < last.length; i++) last[i] = Integer.MIN_VALUE;
        broadcastChanges();
    }
    /** host: sends changed slot stacks and data values to the linked client menu (the server calls it every tick). */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (lastSlots.get(i) == null || !ItemStack.func_77989_b(now, lastSlots.get(i))) {
                lastSlots.set(i, now.func_77946_l());
                if (client != null && i < client.slots.size()) client.slots.get(i).set(now.func_77946_l());
            }
        }
        for (int d = 0; d < dataSlots.size(); d++) {
            IIntArray data = dataSlots.get(d);
            int[] last = lastData.get(d);
            for (int i = 0; i < last.length; i++) {
                int v = data.func_221476_a(i);
                if (v != last[i]) {
                    last[i] = v;
                    if (client != null && d < client.dataSlots.size()) client.dataSlots.get(d).func_221477_a(i, v);
                }
            }
        }
    }
}
