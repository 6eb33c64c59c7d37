package com.syrizo.MagicWand.block.gui.charging;

import com.syrizo.MagicWand.block.gui.ContainerTypeRegistry;
import com.syrizo.MagicWand.block.tileEntity.MagicChargingTableTileEntity;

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
 * Menu of the charging table. Slot 0 is the table's lapis slot (left of the arrow), slot 1 its
 * wand slot (right of it), then come the player's inventory and hotbar.
 */
public class ChargingContainer extends Container {
    private final ChargingNumber chargingNumber;

    public ChargingContainer(int windowId, PlayerInventory inv, BlockPos pos, ChargingNumber number) {
        super(ContainerTypeRegistry.chargingContainer.get(), windowId);
        this.chargingNumber = number;
        // The table is found by the position sent with the menu, on either side.
        TileEntity tileEntity = inv.field_70458_d.field_70170_p.func_175625_s(pos);
        IInventory inventory = tileEntity instanceof MagicChargingTableTileEntity ? ((MagicChargingTableTileEntity) tileEntity).getInventory() : new Inventory(MagicChargingTableTileEntity.getInventorySize());
        this.func_75146_a(new Slot(inventory, 0, 48, 34));
        this.func_75146_a(new Slot(inventory, 1, 104, 34));
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                this.func_75146_a(new Slot(inv, j + i * 9 + 9, 2 + j * 18, 84 + i * 18));
        for (int j = 0; j < 9; j++)
            this.func_75146_a(new Slot(inv, j, 2 + j * 18, 142));
        // The progress value is synced from the server's table to the client's menu.
        this.func_216961_a(number);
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
