// Stand-in for the game's client-server connection: host plumbing for the one client in this JVM; plain behaviour.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

// host: which server player the one client (Minecraft.func_71410_x()) plays as; packets between them cross here.
public final class ClientConnection {
    private static ServerPlayerEntity serverPlayer;

    private ClientConnection() {}

    // host: the client now plays as this server player (null: no client connected).
    public static void connect(ServerPlayerEntity player) { serverPlayer = player; }
    // host: the server player of the connected client, or null.
    public static ServerPlayerEntity serverPlayer() { return serverPlayer; }
    // host: whether this server player has the client attached.
    public static boolean isConnected(ServerPlayerEntity player) { return player != null && player == serverPlayer; }
}
