package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.entity.IceConeEntity;
import com.syrizo.MagicWand.entity.magicEntity.model.IceConeMD;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the ice cone projectile with IceConeMD; it has no particles of its own in flight.
 */
public class IceConeRD extends EntityRenderer<IceConeEntity> {
	public IceConeMD coneModel;

	public IceConeRD(EntityRendererManager renderManager) {
		super(renderManager);
		this.coneModel = new IceConeMD();
	}

	@Override
	public ResourceLocation func_110775_a(IceConeEntity entity) {
		return new ResourceLocation("tlot_magic_wand", "textures/entity/ice_cone.png");
	}

	@Override
	public void func_225623_a_(IceConeEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
			IRenderTypeBuffer buffer, int packedLight) {
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
		matrixStack.func_227860_a_();
		// IceConeMD is laid out like a mob model (y growing downwards, point at y 24), so it is
		// turned upside down and shifted by 1.5: the point then sits at the entity's position and
		// the wide end 0.8 above it.
		matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
		matrixStack.func_227861_a_(0.0D, -1.5D, 0.0D);
		IVertexBuilder ivertexbuilder = buffer.getBuffer(coneModel.func_228282_a_(this.func_110775_a(entity)));
		this.coneModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.func_227865_b_();
	}
}
