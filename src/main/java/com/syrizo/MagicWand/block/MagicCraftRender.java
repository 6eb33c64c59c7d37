/*
 * Client renderer for the craft table's tile entity that draws the stack from inventory slot 0
 * above the block, but only when its item is a BaseWand. It pushes a matrix, moves to just off the
 * block centre at a height that bobs with world game time, turns 90 degrees about X, scales to
 * 0.8, draws the item with the FIXED transform, then pops.
 */
package com.syrizo.MagicWand.block;

import com.syrizo.MagicWand.block.tileEntity.MagicCraftTableTileEntity;
import com.syrizo.MagicWand.wand.BaseWand;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MagicCraftRender extends TileEntityRenderer<MagicCraftTableTileEntity> {

    public MagicCraftRender(TileEntityRendererDispatcher p_i226006_1_) {
        super(p_i226006_1_);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_225616_a_(MagicCraftTableTileEntity pBlockEntity, float pPartialTicks, MatrixStack pMatrixStack, IRenderTypeBuffer pBuffer, int pCombinedLight, int pCombinedOverlay) {
        ItemStack stackInInventory = pBlockEntity.getInventory().func_70301_a(0);
        if(stackInInventory.func_77973_b() instanceof BaseWand){
            pMatrixStack.func_227860_a_();
            // bobbing animation over a 40 tick cycle
            int flag = (int) Minecraft.func_71410_x().field_71441_e.func_82737_E() % 40;
            // flag3 runs from -1 at tick 0 to 0.95 at tick 39; with the fold below, tick 10 gives
            // 10*0.003*-0.5 = -0.015 and tick 30 gives 10*0.003*0.5 = +0.015, so the wand dips
            // below 0.85 and then rises above it.
            double flag3 = 1 - ((40 - flag) / (double) 20);
            if(flag > 20){ flag = 40 - flag; }
            pMatrixStack.func_227861_a_(0.53, 0.85 + (flag * 0.003 * flag3), 0.47);
            Quaternion rotation = new Quaternion(new Vector3f(1.0F, 0f, 0f), 90.0F, true);
            pMatrixStack.func_227863_a_(rotation);
            pMatrixStack.func_227862_a_(0.8f, 0.8f, 0.8f);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(stackInInventory, ItemCameraTransforms.TransformType.FIXED, pCombinedLight, pCombinedOverlay, pMatrixStack, pBuffer);
            // Popping here undoes the translate, rotate and scale so they do not carry over into
            // later rendering that uses the same stack.
            pMatrixStack.func_227865_b_();
        }
    }
}
