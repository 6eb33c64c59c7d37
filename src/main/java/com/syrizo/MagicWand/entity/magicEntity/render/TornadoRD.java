package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.entity.TornadoEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer of the tornado. It shows itself with the particle rings of its own client tick, so
 * nothing more is drawn.
 */
public class TornadoRD extends EntityRenderer<TornadoEntity> {
	public TornadoRD(EntityRendererManager renderManager) {
		super(renderManager);
	}

	@Override
	public ResourceLocation func_110775_a(TornadoEntity entity) {
		return AtlasTexture.field_110575_b;
	}
}
