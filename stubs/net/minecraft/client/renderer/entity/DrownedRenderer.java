// Stand-in for Minecraft's DrownedRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws no drowned model, unlike Minecraft's model-based renderer.
 */
public class DrownedRenderer extends EntityRenderer<DrownedEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/drowned.png");

    public DrownedRenderer(EntityRendererManager manager) {
        super(manager);
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(DrownedEntity entity) { return TEXTURE; }
}
