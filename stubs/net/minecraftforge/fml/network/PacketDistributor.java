// Stand-in for Forge's PacketDistributor: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Where a packet goes: to one player's client, or to the server. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(direction, input.get()); }

    public static class PacketTarget {
        private final NetworkDirection direction;
        private final Object target;

        PacketTarget(NetworkDirection direction, Object target) { this.direction = direction; this.target = target; }

        public NetworkDirection getDirection() { return direction; }
        // host: the player a PLAY_TO_CLIENT packet goes to.
        public ServerPlayerEntity player() { return (ServerPlayerEntity) target; }
    }
}
