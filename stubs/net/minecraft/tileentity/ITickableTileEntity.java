// Stand-in for Minecraft's ITickableTileEntity: only what this mod calls; plain behaviour.
package net.minecraft.tileentity;

/** A tile entity its world ticks every tick. */
public interface ITickableTileEntity {
    void func_73660_a();
}
