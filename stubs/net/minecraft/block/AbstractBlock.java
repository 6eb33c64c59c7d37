// Stand-in for Minecraft's AbstractBlock: only what this mod calls; plain behaviour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    static final VoxelShape FULL = new VoxelShape(new AxisAlignedBB(0, 0, 0, 1, 1, 1)), NONE = new VoxelShape(null);

    final Material material;
    final float strength;
    final ToolType harvestTool;
    // Set by Blocks for the stand-in's vanilla blocks (package-private, not API).
    int harvestLevel = -1;
    boolean air, noShape, bed, fortune;
    BlockRenderType renderShape = BlockRenderType.MODEL;
    String drop;  // item name dropped (minecraft namespace), null for none
    int dropMin = 1, dropMax = 1;
    FluidState fluidState = NO_FLUID;
    private static final FluidState NO_FLUID = new FluidState(Fluid.empty);

    public AbstractBlock(Properties p) { material = p.material; strength = p.strength; harvestTool = p.harvestTool; }

    public VoxelShape func_220053_a(BlockState state, IBlockReader level, BlockPos pos, ISelectionContext context) { return noShape ? NONE : FULL; }

    /** Right-click on the block; nothing happens unless a block says so. */
    public ActionResultType func_225533_a_(BlockState state, World level, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** Called after the block at pos was replaced; a changed block loses its tile entity. */
    public void func_196243_a(BlockState state, World level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.hasTileEntity() && state.func_177230_c() != newState.func_177230_c()) level.forgetBlockEntity(pos);
    }

    // host: whether a state of this block can stay at pos (fire needs a solid block below)
    boolean survives(IWorldReader level, BlockPos pos) { return true; }

    public static class Properties {
        final Material material;
        float strength;
        ToolType harvestTool;

        private Properties(Material m) { material = m; }

        public static Properties func_200945_a(Material m) { return new Properties(m); }
        public Properties func_200943_b(float strength) { this.strength = strength; return this; }
        public Properties harvestTool(ToolType tool) { harvestTool = tool; return this; }
    }
}
