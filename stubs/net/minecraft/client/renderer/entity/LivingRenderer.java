// Stand-in for Minecraft's LivingRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

/** Draws the entity's model (flipped into model space, posed with its age and look pitch) with its texture, then the entity record. */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model; // host name

    public LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.model = model;
        this.field_76989_e = shadowRadius;
    }

    @Override
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        ms.func_227860_a_();
        ms.rotateAbout(0, 1, 0, Math.toRadians(180.0F - yaw));
        ms.func_227862_a_(-1.0F, -1.0F, 1.0F);
        ms.func_227861_a_(0.0D, -1.501D, 0.0D);
        model.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, entity.func_195050_f(partialTicks)); // the head's pitch is the look's; it turns with the body
        model.func_225598_a_(ms, buffer.getBuffer(model.func_228282_a_(func_110775_a(entity))), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        ms.func_227865_b_();
        super.func_225623_a_(entity, yaw, partialTicks, ms, buffer, packedLight);
    }

    // host: the model
    public M model() { return model; }
}
