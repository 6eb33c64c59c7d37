/*
 * Declares the mod's container types in a deferred register under the tlot_magic_wand namespace.
 * Each factory rebuilds its container on the client from the window id, the player inventory and
 * the block position read from the open-packet buffer.
 */
package com.syrizo.MagicWand.block.gui;

import com.syrizo.MagicWand.block.gui.charging.ChargingContainer;
import com.syrizo.MagicWand.block.gui.charging.ChargingNumber;
import com.syrizo.MagicWand.block.gui.craft.CraftContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerTypeRegistry {
    /**
     * The entries resolve only once CONTAINERS has been attached to the mod event bus and
     * registration has run.
     */
    public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "tlot_magic_wand");

    public static final RegistryObject<ContainerType<ChargingContainer>> chargingContainer = CONTAINERS.register("charging_container", () -> IForgeContainerType.create(((windowId, inv, data) -> {
        // func_179259_c reads the BlockPos that the table blocks' openGui lambda wrote, and each
        // new client container gets a fresh ChargingNumber.
        return new ChargingContainer(windowId, inv, data.func_179259_c(), new ChargingNumber());
    })));

    public static final RegistryObject<ContainerType<CraftContainer>> craftContainer = CONTAINERS.register("craft_container", () -> IForgeContainerType.create(((windowId, inv, data) -> {
        // The craft container is given a new ChargingNumber as well, built the same way as the
        // charging one.
        return new CraftContainer(windowId, inv, data.func_179259_c(), new ChargingNumber());
    })));

}
