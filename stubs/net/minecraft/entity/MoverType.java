// Stand-in for Minecraft's MoverType: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public enum MoverType { SELF }
