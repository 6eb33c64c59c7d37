// Stand-in for Minecraft's IronGolemRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.ResourceLocation;

public class IronGolemRenderer extends EntityRenderer<IronGolemEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem/iron_golem.png");

    public IronGolemRenderer(EntityRendererManager manager) {
        super(manager);
        // Minecraft gives the iron golem a 0.7 shadow radius, not 0.5.
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(IronGolemEntity entity) { return TEXTURE; }
}
