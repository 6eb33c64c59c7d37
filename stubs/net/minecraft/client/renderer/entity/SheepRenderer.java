// Stand-in for Minecraft's SheepRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.util.ResourceLocation;

public class SheepRenderer extends EntityRenderer<SheepEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

    public SheepRenderer(EntityRendererManager manager) {
        super(manager);
        // Minecraft gives the sheep a 0.7 shadow radius.
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(SheepEntity entity) { return TEXTURE; }
}
