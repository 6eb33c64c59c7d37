// Stand-in for Minecraft's HorseRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.HorseModel;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.util.ResourceLocation;

public class HorseRenderer extends AbstractHorseRenderer<HorseEntity, HorseModel<HorseEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/horse/horse_white.png");

    public HorseRenderer(EntityRendererManager manager) { super(manager, new HorseModel<>(0.0F), 1.1F); }

    /**
     * Always white here; Minecraft picks the texture from the horse's variant.
     */
    @Override
    public ResourceLocation func_110775_a(HorseEntity entity) { return TEXTURE; }
}
