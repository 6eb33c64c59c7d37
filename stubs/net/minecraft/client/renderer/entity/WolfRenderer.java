// Stand-in for Minecraft's WolfRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.ResourceLocation;

public class WolfRenderer extends EntityRenderer<WolfEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");

    public WolfRenderer(EntityRendererManager manager) {
        super(manager);
        this.field_76989_e = 0.5F;
    }

    /**
     * Fixed texture; Minecraft's shows tame or angry wolf textures.
     */
    @Override
    public ResourceLocation func_110775_a(WolfEntity entity) { return TEXTURE; }
}
