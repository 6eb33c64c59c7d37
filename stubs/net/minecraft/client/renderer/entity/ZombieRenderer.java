// Stand-in for Minecraft's ZombieRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws no zombie model, unlike Minecraft's model-based renderer.
 */
public class ZombieRenderer extends EntityRenderer<ZombieEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");

    public ZombieRenderer(EntityRendererManager manager) {
        super(manager);
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(ZombieEntity entity) { return TEXTURE; }
}
