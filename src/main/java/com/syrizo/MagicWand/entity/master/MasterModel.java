package com.syrizo.MagicWand.entity.master;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Humanoid model of the master on a 64 by 64 texture: head, body, two arms and two legs, laid out
 * like a mob model (y grows downwards, feet at y 24). The head follows the master's look and the
 * limbs swing while it walks.
 */
public class MasterModel<T extends Entity> extends EntityModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;

	public MasterModel() {
		field_78090_t = 64;
		field_78089_u = 64;

		head = part(0, 0, 0.0F, 0.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F);
		body = part(16, 16, 0.0F, 0.0F, -4.0F, 0.0F, 8.0F, 12.0F, 4.0F);
		rightArm = part(40, 16, -5.0F, 2.0F, -3.0F, -2.0F, 4.0F, 12.0F, 4.0F);
		leftArm = part(40, 32, 5.0F, 2.0F, -1.0F, -2.0F, 4.0F, 12.0F, 4.0F);
		rightLeg = part(0, 16, -2.0F, 12.0F, -2.0F, 0.0F, 4.0F, 12.0F, 4.0F);
		leftLeg = part(0, 32, 2.0F, 12.0F, -2.0F, 0.0F, 4.0F, 12.0F, 4.0F);
	}

	// One box of size w, h, d at x, y (centred on z) around the pivot pivotX, pivotY.
	private ModelRenderer part(int u, int v, float pivotX, float pivotY, float x, float y, float w, float h, float d) {
		ModelRenderer part = new ModelRenderer(this);
		part.func_78793_a(pivotX, pivotY, 0.0F);
		part.func_78784_a(u, v).func_228303_a_(x, y, -d / 2, w, h, d, 0.0F, false);
		return part;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		float swing = (float) Math.cos(limbSwing * 0.6F) * limbSwingAmount;
		rightArm.field_78795_f = swing;
		leftArm.field_78795_f = -swing;
		rightLeg.field_78795_f = -swing;
		leftLeg.field_78795_f = swing;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		for (ModelRenderer part : new ModelRenderer[] { head, body, rightArm, leftArm, rightLeg, leftLeg }) {
			part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
}
