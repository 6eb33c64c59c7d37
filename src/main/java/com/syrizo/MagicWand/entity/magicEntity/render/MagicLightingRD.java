/*
 * Reuses the library's lightning bolt renderer unchanged; the constructor only forwards the
 * renderer manager.
 */
package com.syrizo.MagicWand.entity.magicEntity.render;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;

public class MagicLightingRD extends LightningBoltRenderer{
	public MagicLightingRD(EntityRendererManager renderManager) {
		super(renderManager);
	}
}
