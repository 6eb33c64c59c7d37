/*
 * On client setup, through the mod event bus and on the client side only, MagicCraftRender is
 * attached as the renderer for the craft table's tile entity type.
 */
package com.syrizo.MagicWand.block.tileEntity;

import com.syrizo.MagicWand.TileEntityRegistry;
import com.syrizo.MagicWand.block.MagicCraftRender;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "tlot_magic_wand", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventHandler {
    @SubscribeEvent
    public static void onClientEvent(final FMLClientSetupEvent event) {
        // The registry entry is resolved with get() inside the handler, during client setup, not
        // when the class loads.
        ClientRegistry.bindTileEntityRenderer(TileEntityRegistry.magicCraftTableTileEntity.get(), MagicCraftRender::new);
    }
}
