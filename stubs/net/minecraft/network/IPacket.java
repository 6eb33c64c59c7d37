// Stand-in for Minecraft's IPacket: only what this mod calls; plain behaviour.
package net.minecraft.network;

/** A packet from the server to the client; one JVM holds both, so it carries its bytes and applies them. */
public interface IPacket<T> {
    // host: what the client does on receiving this packet.
    void applyOnClient();
}
