package com.syrizo.MagicWand.entity.magicEntity.render;

import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer of the cannon-like projectiles (magic cannon, fireball, snow bomb). They show themselves
 * with the particles of their own client tick, so nothing more is drawn.
 */
public class MagicCannonRD extends EntityRenderer<MagicProjectile> {
	public MagicCannonRD(EntityRendererManager renderManager) {
		super(renderManager);
	}

	@Override
	public ResourceLocation func_110775_a(MagicProjectile entity) {
		return AtlasTexture.field_110575_b;
	}
}
