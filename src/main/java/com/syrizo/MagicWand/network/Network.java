/*
 * Sets up the mod's single network channel, named network under the mod id, and binds its three
 * packs to it. ChangeMagicPack and ItemChangePack go from client to server, and ReleaseUsingPack
 * from server to client.
 */
package com.syrizo.MagicWand.network;

import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.network.pack.ChangeMagicPack;
import com.syrizo.MagicWand.network.pack.ItemChangePack;
import com.syrizo.MagicWand.network.pack.ReleaseUsingPack;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Network {
    /**
     * The client and server acceptance checks both compare against this string, so a peer with any
     * other channel version is refused.
     */
    private static final String VERSION = "1.0";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Utils.MOD_ID, "network"),
            () -> VERSION, VERSION::equals, VERSION::equals);

    /**
     * Called once while the mod loads (MWProxy.init). Both sides must register the packs in the
     * same order, since each is sent under its index.
     */
    public static void registerMessage() {
        // Each pack is given its encoder (toBytes), its decoder (the constructor) and its handler,
        // and is accepted only in its stated direction.
        INSTANCE.registerMessage(0, ChangeMagicPack.class, ChangeMagicPack::toBytes, ChangeMagicPack::new, ChangeMagicPack::handler, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        INSTANCE.registerMessage(1, ItemChangePack.class, ItemChangePack::toBytes, ItemChangePack::new, ItemChangePack::handler, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        INSTANCE.registerMessage(2, ReleaseUsingPack.class, ReleaseUsingPack::toBytes, ReleaseUsingPack::new, ReleaseUsingPack::handler, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
