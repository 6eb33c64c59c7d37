/*
 * Renders horse entities with a HorseModel and the same skeleton horse texture for every entity,
 * whatever its own variant.
 */
package com.syrizo.MagicWand.entity.summoned.render;

import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.HorseModel;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.util.ResourceLocation;

public class SkeletonHorseRD extends AbstractHorseRenderer<AbstractHorseEntity, HorseModel<AbstractHorseEntity>> {
    public SkeletonHorseRD(EntityRendererManager renderManager) {
        super(renderManager, new HorseModel(0f), 1.0F);
    }

    @Override
    public ResourceLocation func_110775_a(AbstractHorseEntity entity) {
        // No namespace is given, so this path resolves in the default minecraft namespace.
        return new ResourceLocation("textures/entity/horse/horse_skeleton.png");
    }
}
