// Stand-in for the game's client-server connection: host plumbing for the clients in this JVM (Minecraft's and others); plain behaviour.
package net.minecraftforge.fml.network;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;

// host: which server player the client (Minecraft.func_71410_x()) plays as, and other clients' views; packets cross here.
public final class ClientConnection {
    private static ServerPlayerEntity serverPlayer, acting;
    private static final Map<ServerPlayerEntity, Object[]> others = new HashMap<>(); // server player -> {ClientWorld, ClientPlayerEntity}

    private ClientConnection() {}

    // host: the client now plays as this server player (null: no client connected); its player takes that player's UUID.
    public static void connect(ServerPlayerEntity player) {
        serverPlayer = player;
        ClientPlayerEntity self = Minecraft.func_71410_x().field_71439_g;
        if (player != null && self != null) self.setIdAndUuid(self.func_145782_y(), player.func_110124_au());
    }
    // host: another client in this JVM plays as this server player, seeing its own world with its own player in it.
    public static void connectOther(ServerPlayerEntity player, ClientWorld world, ClientPlayerEntity self) {
        self.setIdAndUuid(self.func_145782_y(), player.func_110124_au());
        world.putEntity(self);
        others.put(player, new Object[] {world, self});
    }
    // host: the server player of the client now acting (the connected one, or another while a packet reaches it), or null.
    public static ServerPlayerEntity serverPlayer() { return acting != null ? acting : serverPlayer; }
    /**
     * host: runs what reaches the client of this server player; for another client, Minecraft's world and player are
     * that client's meanwhile. False when the player has no client.
     */
    public static boolean runOnClientOf(ServerPlayerEntity player, Runnable r) {
        if (isConnected(player)) { r.run(); return true; }
        Object[] view = others.get(player);
        if (view == null) return false;
        Minecraft mc = Minecraft.func_71410_x();
        ClientWorld world = mc.field_71441_e; ClientPlayerEntity self = mc.field_71439_g; ServerPlayerEntity was = acting;
        mc.field_71441_e = (ClientWorld) view[0]; mc.field_71439_g = (ClientPlayerEntity) view[1]; acting = player;
        try { r.run(); } finally { mc.field_71441_e = world; mc.field_71439_g = self; acting = was; }
        return true;
    }
    // host: whether this server player has the client attached.
    public static boolean isConnected(ServerPlayerEntity player) { return player != null && player == serverPlayer; }
}
