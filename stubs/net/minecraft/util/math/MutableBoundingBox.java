// Stand-in for Minecraft's MutableBoundingBox: named by this mod's structure start only; holds nothing.
package net.minecraft.util.math;

public class MutableBoundingBox {
}
