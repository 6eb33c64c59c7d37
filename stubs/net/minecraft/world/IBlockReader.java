// Stand-in for Minecraft's IBlockReader: only what this mod calls; plain behaviour.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.tags.FluidTags;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);
    @Nullable TileEntity func_175625_s(BlockPos pos);
    default FluidState func_204610_c(BlockPos pos) { return func_180495_p(pos).func_204520_s(); }

    /**
     * Block ray trace from ctx's start to its end, cell by cell: the first block shape (and, unless the
     * fluid mode is NONE, the first fluid cell) the segment enters; else a miss at the end point.
     */
    default BlockRayTraceResult func_217299_a(RayTraceContext ctx) {
        Vector3d a = ctx.from, b = ctx.to, d = b.func_178788_d(a);
        double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c}, dv = {d.field_72450_a, d.field_72448_b, d.field_72449_c};
        int[] cell = {(int) Math.floor(p[0]), (int) Math.floor(p[1]), (int) Math.floor(p[2])};
        int[] last = {(int) Math.floor(b.field_72450_a), (int) Math.floor(b.field_72448_b), (int) Math.floor(b.field_72449_c)};
        int[] step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = dv[i] > 0 ? 1 : dv[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dv[i]);
            tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : ((step[i] > 0 ? cell[i] + 1 - p[i] : p[i] - cell[i]) * tDelta[i]);
        }
        int n = Math.abs(last[0] - cell[0]) + Math.abs(last[1] - cell[1]) + Math.abs(last[2] - cell[2]);
        for (int k = 0; k <= n; k++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockRayTraceResult hit = hitInCell(this, ctx, pos, a, b, d);
            if (hit != null) return hit;
            int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[i] > 1) break;
            cell[i] += step[i];
            tMax[i] += tDelta[i];
        }
        return BlockRayTraceResult.miss(b, facing(d, true), new BlockPos(b.field_72450_a, b.field_72448_b, b.field_72449_c));
    }

    // host: the hit of segment a->b (direction d) with the block or fluid at pos, or null
    @Nullable static BlockRayTraceResult hitInCell(IBlockReader level, RayTraceContext ctx, BlockPos pos, Vector3d a, Vector3d b, Vector3d d) {
        BlockState state = level.func_180495_p(pos);
        AxisAlignedBB box = state.func_177230_c().func_220053_a(state, level, pos, ISelectionContext.anyone).box;
        FluidState fluid = state.func_204520_s();
        if (box == null && ctx.fluidMode != RayTraceContext.FluidMode.NONE
                && (fluid.func_206884_a(FluidTags.field_206959_a) || fluid.func_206884_a(FluidTags.field_206960_b)))
            box = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
        if (box == null) return null;
        box = box.func_186670_a(pos);
        if (box.func_72318_a(a)) return new BlockRayTraceResult(a, facing(d, false), pos, true);
        double[] e = box.entry(a, b);
        return e == null ? null : new BlockRayTraceResult(a.func_178787_e(d.func_186678_a(e[0])), Direction.values()[(int) e[1]], pos, false);
    }

    // host: the face a ray along d meets first (or, ahead, the direction it travels)
    static Direction facing(Vector3d d, boolean ahead) {
        double x = Math.abs(d.field_72450_a), y = Math.abs(d.field_72448_b), z = Math.abs(d.field_72449_c);
        boolean pos = x >= y && x >= z ? d.field_72450_a > 0 : y >= z ? d.field_72448_b > 0 : d.field_72449_c > 0;
        if (!ahead) pos = !pos;
        return x >= y && x >= z ? (pos ? Direction.EAST : Direction.WEST) : y >= z ? (pos ? Direction.UP : Direction.DOWN) : (pos ? Direction.SOUTH : Direction.NORTH);
    }
}
