// Stand-in for Forge's SimpleChannel: what the mod's network code uses; plain behaviour.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.ClientConnection;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** Messages are encoded into bytes (index first), decoded on the other side and handed to their handler. */
public class SimpleChannel {
    private static final class Message<M> {
        final int index; final Class<M> type; final BiConsumer<M, PacketBuffer> encoder; final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler; final NetworkDirection direction;
        Message(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
            this.index = index; this.type = type; this.encoder = encoder; this.decoder = decoder; this.handler = handler; this.direction = direction;
        }
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private int delivered;

    // host: made by NetworkRegistry.newSimpleChannel.
    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    /** direction, when given, is the only way this message may travel. */
    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " already used on " + name);
        if (byType.containsKey(messageType)) throw new IllegalArgumentException("Message " + messageType.getName() + " already registered on " + name);
        Message<M> m = new Message<>(index, messageType, encoder, decoder, messageConsumer, direction.orElse(null));
        byIndex.put(index, m); byType.put(messageType, m);
    }

    /** From the client to its server player. */
    public <M> void sendToServer(M message) {
        ServerPlayerEntity sender = ClientConnection.serverPlayer();
        if (sender == null) throw new IllegalStateException("sendToServer on " + name + " without a connected client");
        deliver(encode(message), NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** To the target player's client (another client in this JVM too); a player with no client receives nothing. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) { sendToServer(message); return; }
        byte[] bytes = encode(message);
        ClientConnection.runOnClientOf(target.player(), () -> deliver(bytes, NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M message) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        PacketBuffer buf = new PacketBuffer();
        // The index is written as a four-byte int. Forge's SimpleChannel writes it as a single
        // byte.
        buf.writeInt(m.index);
        m.encoder.accept(message, buf);
        return buf.toBytes();
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(byte[] bytes, NetworkDirection direction, ServerPlayerEntity sender) {
        PacketBuffer buf = new PacketBuffer(bytes);
        Message<M> m = (Message<M>) byIndex.get(buf.readInt());
        if (m.direction != null && m.direction != direction)
            throw new IllegalStateException("Message " + m.type.getSimpleName() + " on " + name + " may only travel " + m.direction + ", not " + direction);
        M message = m.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the calling thread, and queued work runs right after it. In
        // Forge, the handler runs on the network thread and enqueueWork hands work to the main
        // thread.
        m.handler.accept(message, () -> ctx);
        ctx.runQueuedWork();
        delivered++;
    }

    // host: how many packets this channel delivered.
}
