// Stand-in for Minecraft's BlockRenderType: only what this mod calls; plain behaviour.
package net.minecraft.block;

public enum BlockRenderType { INVISIBLE, MODEL }
