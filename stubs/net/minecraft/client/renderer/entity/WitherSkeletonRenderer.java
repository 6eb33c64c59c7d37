// Stand-in for Minecraft's WitherSkeletonRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.util.ResourceLocation;

public class WitherSkeletonRenderer extends SkeletonRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

    /**
     * Minecraft's also scales the wither skeleton up by 1.2; not here.
     */
    public WitherSkeletonRenderer(EntityRendererManager manager) { super(manager); }

    @Override
    public ResourceLocation func_110775_a(AbstractSkeletonEntity entity) { return TEXTURE; }
}
