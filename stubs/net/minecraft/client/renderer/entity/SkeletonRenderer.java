// Stand-in for Minecraft's SkeletonRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws no skeleton model, unlike Minecraft's biped-based renderer.
 */
public class SkeletonRenderer extends EntityRenderer<AbstractSkeletonEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    public SkeletonRenderer(EntityRendererManager manager) {
        super(manager);
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(AbstractSkeletonEntity entity) { return TEXTURE; }
}
