// Stand-in for Minecraft's IWorldReader: only what this mod calls; plain behaviour.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;

public interface IWorldReader extends IBlockReader {
    /** True when the block at pos is air. */
    default boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_196958_f(); }

    /** True when no block shape meets the box. */
    default boolean func_226665_a__(Entity entity, AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = func_180495_p(p);
                    AxisAlignedBB b = s.func_177230_c().func_220053_a(s, this, p, ISelectionContext.anyone).box;
                    if (b != null && b.func_186670_a(p).func_72326_a(box)) return false;
                }
        return true;
    }
}
