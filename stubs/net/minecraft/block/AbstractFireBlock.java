// Stand-in for Minecraft's AbstractFireBlock: only what this mod calls; plain behaviour.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public abstract class AbstractFireBlock extends Block {
    public AbstractFireBlock(Properties p) { super(p); }

    /** The fire state to place at pos (the stand-in has no soul soil, so always plain fire). */
    public static BlockState func_235326_a_(IBlockReader level, BlockPos pos) { return Blocks.fire.func_176223_P(); }

    /** Fire stays only on a solid block. */
    @Override boolean survives(IWorldReader level, BlockPos pos) {
        return level.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
    }
}
