// Stand-in for Minecraft's Direction: only what this mod calls; plain behaviour.
package net.minecraft.util;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
