// Stand-in for Minecraft's WitherRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.util.ResourceLocation;

public class WitherRenderer extends EntityRenderer<WitherEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");

    public WitherRenderer(EntityRendererManager manager) {
        super(manager);
        // Minecraft gives the wither a 1.0 shadow radius.
        this.field_76989_e = 0.5F;
    }

    @Override
    public ResourceLocation func_110775_a(WitherEntity entity) { return TEXTURE; }
}
