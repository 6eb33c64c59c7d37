// Stand-in for Minecraft's BlazeRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Extends EntityRenderer, so no blaze model is drawn, unlike Minecraft's MobRenderer.
 */
public class BlazeRenderer extends EntityRenderer<BlazeEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/blaze.png");

    public BlazeRenderer(EntityRendererManager manager) {
        super(manager);
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(BlazeEntity entity) { return TEXTURE; }
}
