// Stand-in for Minecraft's AbstractHorseRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.HorseModel;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;

/** A horse renderer: the model drawn at the given scale. */
public abstract class AbstractHorseRenderer<T extends AbstractHorseEntity, M extends HorseModel<T>> extends MobRenderer<T, M> {
    private final float scale;

    public AbstractHorseRenderer(EntityRendererManager manager, M model, float scale) {
        super(manager, model, 0.75F);
        this.scale = scale;
    }

    @Override
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        ms.func_227860_a_();
        ms.func_227862_a_(scale, scale, scale);
        super.func_225623_a_(entity, yaw, partialTicks, ms, buffer, packedLight);
        ms.func_227865_b_();
    }
}
