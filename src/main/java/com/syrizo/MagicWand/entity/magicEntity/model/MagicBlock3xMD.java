package com.syrizo.MagicWand.entity.magicEntity.model;

import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * Meteorite model: one cube three blocks (48 units) wide, matching the meteorite's 3 by 3 box and
 * standing on the entity's position. It has no animation.
 */
public class MagicBlock3xMD extends EntityModel<MagicProjectile> {
	private final ModelRenderer bone;

	public MagicBlock3xMD(){
		// The cube's six faces are unwrapped onto a 192 by 96 texture from offset 0,0.
		field_78090_t = 192;
		field_78089_u = 96;

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78784_a(0, 0).func_228303_a_(-24.0F, 0.0F, -24.0F, 48.0F, 48.0F, 48.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(MagicProjectile entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		bone.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
