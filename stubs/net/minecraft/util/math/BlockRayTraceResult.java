// Stand-in for Minecraft's BlockRayTraceResult: only what this mod calls; plain behaviour.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final boolean miss;
    private final BlockPos pos;
    public final Direction face; // host: the face that was hit (or faced, for a miss)

    public BlockRayTraceResult(Vector3d location, Direction face, BlockPos pos, boolean inside) { this(false, location, face, pos); }
    private BlockRayTraceResult(boolean miss, Vector3d location, Direction face, BlockPos pos) {
        super(location); this.miss = miss; this.face = face; this.pos = pos;
    }
    // host: a miss ending at the given point
    public static BlockRayTraceResult miss(Vector3d location, Direction face, BlockPos pos) { return new BlockRayTraceResult(true, location, face, pos); }

    public BlockPos func_216350_a() { return pos; }
    @Override public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
}
