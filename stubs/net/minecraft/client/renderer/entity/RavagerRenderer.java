// Stand-in for Minecraft's RavagerRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.RavagerEntity;
import net.minecraft.util.ResourceLocation;

public class RavagerRenderer extends EntityRenderer<RavagerEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/illager/ravager.png");

    public RavagerRenderer(EntityRendererManager manager) {
        super(manager);
        // Minecraft gives the ravager a 1.1 shadow radius.
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(RavagerEntity entity) { return TEXTURE; }
}
