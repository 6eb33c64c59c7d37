/*
 * Draws the ice block projectile as the vanilla ice block's default state through the block
 * renderer, inside a pushed pose, then lets the base renderer run.
 */
package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.entity.IceBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the ice block projectile as a vanilla ice block; it has no particles of its own in flight.
 */
public class IceBlockRD extends EntityRenderer<IceBlockEntity> {
	public IceBlockRD(EntityRendererManager renderManager) {
		super(renderManager);
	}

	@Override
	public ResourceLocation func_110775_a(IceBlockEntity entity) {
		return AtlasTexture.field_110575_b;
	}

	@Override
	public void func_225623_a_(IceBlockEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
			IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();
		// The block model spans 0 to 1 from its corner, so a half-block shift on x and z centres
		// it on the entity with its bottom at the entity's y.
		matrixStack.func_227861_a_(-0.5D, 0.0D, -0.5D);
		Minecraft.func_71410_x().func_175602_ab().func_228791_a_(Blocks.field_150432_aD.func_176223_P(), matrixStack, buffer,
				packedLight, OverlayTexture.field_229196_a_);
		// Popping before the base call keeps the shift out of it and leaves the stack as deep as
		// it was.
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
}
