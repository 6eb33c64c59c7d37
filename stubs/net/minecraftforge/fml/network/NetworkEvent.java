// Stand-in for Forge's NetworkEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a message handler knows about the packet it handles. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;
        private final List<Runnable> work = new ArrayList<>();
        private final List<CompletableFuture<Void>> futures = new ArrayList<>();
        private boolean packetHandled;

        // host: a packet arriving in this direction; sender = the server player a client packet came from (null on the client).
        public Context(NetworkDirection direction, ServerPlayerEntity sender) { this.direction = direction; this.sender = sender; }

        public NetworkDirection getDirection() { return direction; }
        /** The player who sent a packet to the server; null for packets the client receives. */
        public ServerPlayerEntity getSender() { return sender; }

        /** Runs the work on the receiving side's main thread, right after the handler returns. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> f = new CompletableFuture<>();
            work.add(runnable); futures.add(f);
            return f;
        }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        // host: runs what the handler queued.
        public void runQueuedWork() {
            for (int i = 0; i < work.size(); i++) {
                try { work.get(i).run(); futures.get(i).complete(null); }
                catch (RuntimeException e) { futures.get(i).completeExceptionally(e); throw e; }
            }
            work.clear(); futures.clear();
        }
    }
}
