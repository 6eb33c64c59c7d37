/*
 * Renders a MeteoriteEntity by first running the base renderer and then drawing a MagicBlock3xMD
 * with the meteorite texture at the entity's position.
 */
package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.entity.MeteoriteEntity;
import com.syrizo.MagicWand.entity.magicEntity.model.MagicBlock3xMD;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

public class MeteoriteRD extends EntityRenderer<MeteoriteEntity> {

	public MagicBlock3xMD flyModel;
	private int tick=0;
	private int cycle=20;



	public MeteoriteRD(EntityRendererManager renderManager) {
		super(renderManager);
	
		this.flyModel = new MagicBlock3xMD();
	}

	@Override
	public ResourceLocation func_110775_a(MeteoriteEntity entity) {
		return new ResourceLocation("tlot_magic_wand", "textures/entity/meteorite.png");
	}


	@Override
	public void func_225623_a_(MeteoriteEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
			IRenderTypeBuffer buffer, int packedLight) {
	
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
		// No rotation or translation is applied between push and pop, so the model sits at the
		// entity origin in its own orientation.
		matrixStack.func_227860_a_();
		IVertexBuilder ivertexbuilder = buffer.getBuffer(flyModel.func_228282_a_(this.func_110775_a(entity)));
		// The model is drawn with full white tint and full alpha, no hurt overlay, and the light
		// packed for the entity.
		this.flyModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.func_227865_b_();

	}
}
