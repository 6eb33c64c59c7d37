/*
 * Queues the two table blocks for Forge block registration under the tlot_magic_wand namespace;
 * each RegistryObject resolves to its block only after the BLOCKS register has fired on the mod
 * event bus.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.block.MagicChargingTable;
import com.syrizo.MagicWand.block.MagicCraftTable;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tlot_magic_wand");

    public static final RegistryObject<Block> magicChargingTable = BLOCKS.register("magic_charging_table",
            MagicChargingTable::new);

    public static final RegistryObject<Block> magicCraftTable = BLOCKS.register("magic_craft_table",
            MagicCraftTable::new);
}
