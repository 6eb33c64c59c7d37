package com.syrizo.MagicWand.block.gui.craft;

import com.syrizo.MagicWand.block.gui.ContainerTypeRegistry;
import com.syrizo.MagicWand.block.gui.charging.ChargingNumber;
import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Menu of the craft table. Slots 0 to 2 are the table's wand, stone and lapis slots, then come the
 * player's inventory and hotbar.
 */
public class CraftContainer extends Container {
    public BlockPos bp;
    private final IInventory inventory;
    private final ChargingNumber chargingNumber;

    public CraftContainer(int windowId, PlayerInventory inv, BlockPos pos, ChargingNumber number) {
        super(ContainerTypeRegistry.craftContainer.get(), windowId);
        this.bp = pos;
        this.chargingNumber = number;
        // The table is found by the position sent with the menu, on either side.
        TileEntity tileEntity = inv.field_70458_d.field_70170_p.func_175625_s(pos);
        this.inventory = tileEntity instanceof MagicCraftTableTileEntity ? ((MagicCraftTableTileEntity) tileEntity).getInventory() : new Inventory(MagicCraftTableTileEntity.getInventorySize());
        this.func_75146_a(new Slot(inventory, 0, 62, 32));
        this.func_75146_a(new Slot(inventory, 1, 92, 32));
        this.func_75146_a(new Slot(inventory, 2, 8, 51));
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        for (int j = 0; j < 9; j++)
            this.func_75146_a(new Slot(inv, j, 8 + j * 18, 142));
        // The progress value is synced from the server's table to the client's menu.
        this.func_216961_a(number);
    }

    /**
     * The wand in slot 0, or null when slot 0 holds no wand.
     */
    public ItemStack getWand() {
        ItemStack stack = inventory.func_70301_a(0);
        return stack.func_77973_b() instanceof BaseWand ? stack : null;
    }

    public ItemStack getStone() {
        return getItem(1);
    }

    public ItemStack getLapis() {
        return getItem(2);
    }

    // The stack itself (not a copy), or null when the slot is empty.
    private ItemStack getItem(int index) {
        ItemStack stack = inventory.func_70301_a(index);
        return stack.func_190926_b() ? null : stack;
    }

    public ChargingNumber getChargingNumber() {
        return chargingNumber;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    // Shift-click moves nothing.
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }
}
