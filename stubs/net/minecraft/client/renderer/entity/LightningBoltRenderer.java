// Stand-in for Minecraft's LightningBoltRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.util.ResourceLocation;

public class LightningBoltRenderer extends EntityRenderer<LightningBoltEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/atlas/blocks.png");

    public LightningBoltRenderer(EntityRendererManager manager) {
        super(manager);
        // Minecraft's lightning renderer leaves the shadow radius at zero.
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(LightningBoltEntity entity) { return TEXTURE; }
}
