/*
 * Defines an axe-harvested block that always carries a MagicChargingTableTileEntity. A main-hand
 * use on the server opens that tile entity's menu for the player and writes the block position
 * into the open packet so the client side can find it. When the block is replaced by a different
 * block, the tile entity's drops() runs before the base removal logic.
 */
package com.syrizo.MagicWand.block;

import com.syrizo.MagicWand.block.tileEntity.MagicChargingTableTileEntity;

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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.network.NetworkHooks;

public class MagicChargingTable extends Block {
    public MagicChargingTable () {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                .harvestTool(ToolType.AXE)
                .func_200943_b(5f)
        );

    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new MagicChargingTableTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The menu opens only where the player can be cast to ServerPlayerEntity, and only for the
        // main hand, so the off-hand pass of the same click does not open it a second time.
        if(!worldIn.func_201670_d() && handIn == Hand.MAIN_HAND){
            MagicChargingTableTileEntity magicChargingTableTileEntity = (MagicChargingTableTileEntity) worldIn.func_175625_s(pos);
            // The extra-data lambda writes the tile entity's position, which the charging
            // container factory in ContainerTypeRegistry reads back with data.func_179259_c().
            NetworkHooks.openGui((ServerPlayerEntity) player, magicChargingTableTileEntity, packerBuffer -> {packerBuffer.func_179255_a(magicChargingTableTileEntity.func_174877_v());});
        }
        // SUCCESS is returned on both sides and for both hands, so the click counts as handled
        // even when no menu was opened.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_196243_a(BlockState pState, World pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing blocks rather than states skips drops when only a property of the same block
        // changes, so the contents stay in place.
        if(pState.func_177230_c() != pNewState.func_177230_c()){
            TileEntity tileEntity = pLevel.func_175625_s(pPos);
            if (tileEntity instanceof MagicChargingTableTileEntity) {
                ((MagicChargingTableTileEntity) tileEntity).drops();
            }
        }
        // drops() is called before this, while the tile entity can still be fetched from the world
        // at this position.
        super.func_196243_a(pState, pLevel, pPos, pNewState, pIsMoving);
    }
}
