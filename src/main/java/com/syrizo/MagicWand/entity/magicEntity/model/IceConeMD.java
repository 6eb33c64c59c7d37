/*
 * Builds a fixed model for a MagicProjectile out of flat planes. One bone holds a stepped,
 * symmetric triangle of zero-width boxes. A child bone holds the same triangle turned a quarter
 * turn about the vertical axis, so the two planes cross. Rendering draws the parent bone, which
 * carries the child with it, and the pose hook is empty.
 */
package com.syrizo.MagicWand.entity.magicEntity.model;

import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

public class IceConeMD extends EntityModel<MagicProjectile> {
	private final ModelRenderer bone;
	private final ModelRenderer bone2;

	public IceConeMD(){
		// The texture is 16 by 16, and every box samples from offset 0,0, so all faces map onto
		// the same corner of it.
		field_78090_t = 16;
		field_78089_u = 16;

		bone = new ModelRenderer(this);
		// The pivot sits 24 units down. Every box starts at y = -13, so the shared top edge of the
		// triangle lies at 24 - 13 = 11 in model space.
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		// Each box has width 0 on x, which makes it a plane. The 2-deep central column spans z -1
		// to 1 at height 13. The 1-deep columns beside it shrink to 11, 9, 7, 5 and 2 on each
		// side, reaching out to z -6 and z 6.
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -1.0F, 0.0F, 13.0F, 2.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -2.0F, 0.0F, 11.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 1.0F, 0.0F, 11.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -3.0F, 0.0F, 9.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -4.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 2.0F, 0.0F, 9.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 3.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 5.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 4.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -6.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -5.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, 0.0F, 0.0F);
		// bone2 has a zero pivot and is attached as a child, so it inherits bone's pivot and draws
		// whenever bone draws.
		bone.func_78792_a(bone2);
		// -1.5708 radians is about -90 degrees around y, which stands the copied triangle across
		// the first one.
		this.setRotationAngle(bone2, 0.0F, -1.5708F, 0.0F);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -1.0F, 0.0F, 13.0F, 2.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -2.0F, 0.0F, 11.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 1.0F, 0.0F, 11.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -3.0F, 0.0F, 9.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -4.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 2.0F, 0.0F, 9.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 3.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 5.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, 4.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -6.0F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(0, 0).func_228303_a_(0.0F, -13.0F, -5.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Left empty, so the model keeps the constructor's pose whatever the entity's state.
	 */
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
