/*
 * Subscribed on the mod event bus, it binds each registered container type to its screen during
 * client setup, so the charging container opens a ChargingGUI and the craft container opens a
 * CraftGUI.
 */
package com.syrizo.MagicWand.block.gui;

import com.syrizo.MagicWand.block.gui.charging.ChargingGUI;
import com.syrizo.MagicWand.block.gui.craft.CraftGUI;

import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ContainerBind {

    @SubscribeEvent
    public static void onClientSetupEvent(FMLClientSetupEvent event) {
        // enqueueWork runs the bindings later on the main thread, and the get() calls need the
        // deferred container types to be registered by then.
        event.enqueueWork(() -> {
                ScreenManager.func_216911_a(ContainerTypeRegistry.chargingContainer.get(), ((container, inventory, title) -> new ChargingGUI(container, inventory, title)));
                ScreenManager.func_216911_a(ContainerTypeRegistry.craftContainer.get(), ((container, inventory, title) -> new CraftGUI(container, inventory, title)));
        });
    }
}
