// Stand-in for Minecraft's BlockState: only what this mod calls; plain behaviour.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

/** One state per block (the mod uses no block properties). */
public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }
    public Material func_185904_a() { return block.material; }
    public boolean func_203425_a(Block b) { return block == b; }
    public boolean func_196958_f() { return block.air; }
    public BlockRenderType func_185901_i() { return block.renderShape; }
    /** A number fixed by the position, for picking a model variant. */
    public long func_209533_a(BlockPos p) { return ((long) p.func_177958_n() * 31 + p.func_177956_o()) * 31 + p.func_177952_p(); }
    public boolean func_196955_c(IWorldReader level, BlockPos pos) { return block.survives(level, pos); }
    public FluidState func_204520_s() { return block.fluidState; }
    public boolean hasTileEntity() { return block.hasTileEntity(this); }
    public boolean isBed(IBlockReader level, BlockPos pos, @Nullable LivingEntity sleeper) { return block.bed; }

    @Override public String toString() { return "Block{" + block.getRegistryName() + "}"; }
}
