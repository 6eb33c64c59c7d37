// Stand-in for Minecraft's INPC: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public interface INPC {
}
