// Stand-in for Minecraft's IWorld: only what this mod calls; plain behaviour.
package net.minecraft.world;

public interface IWorld extends IWorldReader {
}
