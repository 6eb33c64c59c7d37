// Stand-in for Minecraft's IDataSerializer: only what this mod calls; plain behaviour.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
