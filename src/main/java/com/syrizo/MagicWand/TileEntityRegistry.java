/*
 * Queues two block-entity types, each tied to one block and built from its entity constructor.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.block.tileEntity.MagicChargingTableTileEntity;
import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityRegistry {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, Utils.MOD_ID);

    /**
     * The block is fetched inside the supplier, so it is resolved only when this type is built
     * during registration, after blocks exist. The constructor reference is how a fresh table
     * entity is made, and only the listed block is valid for it.
     */
    public static final RegistryObject<TileEntityType<MagicChargingTableTileEntity>> magicChargingTableTileEntity = TILE_ENTITIES.register(
            "magic_charging_table_tile_entity",
            () -> TileEntityType.Builder.func_223042_a(MagicChargingTableTileEntity::new, BlockRegistry.magicChargingTable.get()).func_206865_a(null)
    );

    /**
     * This follows the same pattern for the craft table; its register name must differ from the
     * one above.
     */
    public static final RegistryObject<TileEntityType<MagicCraftTableTileEntity>> magicCraftTableTileEntity = TILE_ENTITIES.register(
            "magic_craft_table_tile_entity",
            () -> TileEntityType.Builder.func_223042_a(MagicCraftTableTileEntity::new, BlockRegistry.magicCraftTable.get()).func_206865_a(null)
    );
}
