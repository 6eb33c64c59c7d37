/*
 * Renders a MasterEntity through the library's living-entity renderer, using a MasterModel, a
 * shadow radius of 1.0 and one fixed texture.
 */
package com.syrizo.MagicWand.entity.master;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.util.ResourceLocation;

public class MasterRenderer extends LivingRenderer<MasterEntity, MasterModel<MasterEntity>> {
	public MasterRenderer(EntityRendererManager renderManager) {
		super(renderManager, new MasterModel<>(), 1.0F);
	}

	@Override
	public ResourceLocation func_110775_a(MasterEntity pEntity) {
		return new ResourceLocation("tlot_magic_wand", "textures/entity/master.png");
	}
}
