/*
 * Draws a FallBlockNoDropEntity as the block state it carries, running the block model renderer
 * once for each render layer the block allows, then hands off to the base renderer. Nothing is
 * drawn, and the base renderer is not called, when the state is not a plain model or when the
 * world already holds that same state at the entity's position.
 */
package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.entity.FallBlockNoDropEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Random;

import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;

public class FallBlockRD extends EntityRenderer<FallBlockNoDropEntity> {
	public FallBlockRD(EntityRendererManager renderManager) {
		super(renderManager);
		this.field_76989_e = 0.5F;
	}

	@Override
	public ResourceLocation func_110775_a(FallBlockNoDropEntity pEntity) {
		// Blocks are drawn from the block texture atlas, so the atlas itself is the texture
		// location.
		return AtlasTexture.field_110575_b;
	}

	@Override
	public void func_225623_a_(FallBlockNoDropEntity pEntity, float pEntityYaw, float pPartialTicks,
			MatrixStack pMatrixStack, IRenderTypeBuffer pBuffer, int pPackedLight) {
		BlockState blockstate = pEntity.getBlockState();
		if (blockstate.func_185901_i() == BlockRenderType.MODEL) {
			World world = pEntity.getLevel();
			// When the world block at the entity's position equals the carried state, drawing is
			// skipped, so no second copy appears over a block that has already landed there.
			if (blockstate != world.func_180495_p(pEntity.func_233580_cy_())
					&& blockstate.func_185901_i() != BlockRenderType.INVISIBLE) {
				pMatrixStack.func_227860_a_();
				// This position combines the entity's x and z with the top of its bounding box,
				// and the model renderer reads light and neighbours around it.
				BlockPos blockpos = new BlockPos(pEntity.func_226277_ct_(), pEntity.func_174813_aQ().field_72337_e,
						pEntity.func_226281_cx_());
				// The block model spans 0 to 1 from its corner, so shifting by half a block on x
				// and z centres it on the entity.
				pMatrixStack.func_227861_a_(-0.5D, 0.0D, -0.5D);
				BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x()
						.func_175602_ab();

				for (RenderType type : RenderType
						.func_228661_n_()) {
					if (RenderTypeLookup.canRenderInLayer(blockstate, type)) {
						// Forge is told the current layer so that layer-aware models emit the
						// matching quads. It is reset to null after the loop so later rendering is
						// not left in the last layer.
						ForgeHooksClient.setRenderLayer(type);
						// Side culling is off. The random seed comes from the start position, so
						// random model variants match the block's look where it began falling.
						blockrendererdispatcher.func_175019_b().func_228802_a_(world,
								blockrendererdispatcher.func_184389_a(blockstate), blockstate, blockpos,
								pMatrixStack, pBuffer.getBuffer(type), false, new Random(),
								blockstate.func_209533_a(pEntity.getStartPos()), OverlayTexture.field_229196_a_);
					}
				}
				ForgeHooksClient.setRenderLayer(null);

				pMatrixStack.func_227865_b_();
				super.func_225623_a_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
			}
		}

	}

}
