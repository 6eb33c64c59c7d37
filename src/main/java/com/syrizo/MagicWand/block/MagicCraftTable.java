/*
 * Defines an axe-harvested block, lower than a full cube, that always carries a
 * MagicCraftTableTileEntity. A main-hand use on the server opens that tile entity's menu and
 * writes the block position into the open packet for the client container. When the block is
 * replaced by a different block, the tile entity's drops() runs before the base removal logic. The
 * client-only override added at the end only forwards to the superclass.
 */
package com.syrizo.MagicWand.block;

import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.network.NetworkHooks;

public class MagicCraftTable extends Block {
    public MagicCraftTable () {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                .harvestTool(ToolType.AXE)
                .func_200943_b(5f)
        );

    }

    /**
     * The shape spans 0 to 16 on X and Z but only 0 to 12 on Y, three quarters of a block high,
     * and the override below returns it for every state.
     */
    protected static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public VoxelShape func_220053_a(BlockState pState, IBlockReader pLevel, BlockPos pPos, ISelectionContext pContext) {
        return SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new MagicCraftTableTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // This is the same server-only, main-hand guard as the charging table; the position
        // written below is read back by the craft container factory in ContainerTypeRegistry.
        if(!worldIn.func_201670_d() && handIn == Hand.MAIN_HAND){
            // The cast relies on createTileEntity having put a MagicCraftTableTileEntity at this
            // position.
            MagicCraftTableTileEntity magicCraftTableTileEntity = (MagicCraftTableTileEntity) worldIn.func_175625_s(pos);
            NetworkHooks.openGui((ServerPlayerEntity) player, magicCraftTableTileEntity, packerBuffer -> packerBuffer.func_179255_a(magicCraftTableTileEntity.func_174877_v()));
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_196243_a(BlockState pState, World pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Drops happen only when the block itself changes, not when a state property of the same
        // block does.
        if(pState.func_177230_c() != pNewState.func_177230_c()){
            TileEntity tileEntity = pLevel.func_175625_s(pPos);
            if (tileEntity instanceof MagicCraftTableTileEntity) {
                ((MagicCraftTableTileEntity) tileEntity).drops();
            }
        }
        super.func_196243_a(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @OnlyIn(value = Dist.CLIENT)
    @Override
    public void func_180655_c(BlockState pState, World pLevel, BlockPos pPos, Random pRand) {
        // The method only delegates with the same arguments, so it adds no behaviour of its own.
        super.func_180655_c(pState, pLevel, pPos, pRand);
    }
}
