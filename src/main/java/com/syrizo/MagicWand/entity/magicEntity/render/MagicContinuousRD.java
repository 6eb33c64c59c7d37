package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer of the continuous magic entities. They show themselves with particles, so nothing more
 * is drawn.
 */
public class MagicContinuousRD extends EntityRenderer<MagicContinuous> {
	public MagicContinuousRD(EntityRendererManager renderManager) {
		super(renderManager);
	}

	@Override
	public ResourceLocation func_110775_a(MagicContinuous entity) {
		return AtlasTexture.field_110575_b;
	}
}
