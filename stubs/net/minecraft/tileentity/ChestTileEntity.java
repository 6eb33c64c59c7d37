// Stand-in for Minecraft's ChestTileEntity: only what this mod calls; plain behaviour.
package net.minecraft.tileentity;

import java.util.Collections;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/** A chest: 27 slots, saved as item0..item26. */
public class ChestTileEntity extends TileEntity {
    // host: the type of the stand-in's chests
    public static final TileEntityType<ChestTileEntity> chestType = new TileEntityType<>(ChestTileEntity::new, Collections.singleton(Blocks.chest));
    /**
     * Empty slots hold the empty stack from the start, so no slot is ever null.
     */
    private final ItemStack[] items = new ItemStack[27];

    public ChestTileEntity() {
        super(chestType);
        java.util.Arrays.fill(items, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int slot) { return items[slot]; }
    /**
     * Stores the stack as given, unlike the game's chest, which first unpacks any loot table, caps
     * the stack at the slot limit and marks the chest changed.
     */
    public void func_70299_a(int slot, ItemStack stack) { items[slot] = stack; }

    @Override public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        for (int i = 0; i < items.length; i++) items[i] = ItemStack.func_199557_a(nbt.func_74775_l("item" + i));
    }
    @Override public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        for (int i = 0; i < items.length; i++) nbt.func_218657_a("item" + i, items[i].serializeNBT());
        return nbt;
    }
}
