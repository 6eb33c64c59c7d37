// Stand-in for Minecraft's VoxelShape: only what this mod calls; plain behaviour.
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;
import net.minecraft.util.math.AxisAlignedBB;

/** A block's shape: one box inside the unit cell, or nothing. */
public class VoxelShape {
    @Nullable public final AxisAlignedBB box; // host: the box (cell coordinates), null when empty

    // host: a shape of one box, or the empty shape for null
    public VoxelShape(@Nullable AxisAlignedBB box) { this.box = box; }
}
