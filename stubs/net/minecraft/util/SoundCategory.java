// Stand-in for Minecraft's SoundCategory: only what this mod calls; plain behaviour.
package net.minecraft.util;

public enum SoundCategory { WEATHER, AMBIENT }
