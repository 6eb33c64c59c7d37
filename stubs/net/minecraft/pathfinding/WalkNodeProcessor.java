// Stand-in for Minecraft's WalkNodeProcessor: only what this mod calls; plain behaviour.
package net.minecraft.pathfinding;

import net.minecraft.block.BlockState;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WalkNodeProcessor {
    // the kind of node at pos: solid -> BLOCKED, water -> WATER, air on a solid floor -> WALKABLE, else OPEN
    public static PathNodeType func_237231_a_(IBlockReader level, BlockPos.Mutable pos) {
        BlockState here = level.func_180495_p(pos);
        if (here.func_185904_a().func_76220_a()) return PathNodeType.BLOCKED;
        if (here.func_204520_s().func_206884_a(FluidTags.field_206959_a)) return PathNodeType.WATER;
        BlockState below = level.func_180495_p(pos.func_177977_b());
        return below.func_185904_a().func_76220_a() ? PathNodeType.WALKABLE : PathNodeType.OPEN;
    }
}
