// Stand-in for Minecraft's HorseModel: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;

/** A plain horse: body, neck with head, four legs. */
public class HorseModel<T extends AbstractHorseEntity> extends EntityModel<T> {
    private final ModelRenderer body, head;
    private final ModelRenderer[] legs = new ModelRenderer[4];

    /**
     * Minecraft's horse model also has tail, mane, ears and saddle parts; none exist here.
     */
    public HorseModel(float inflate) {
        field_78090_t = 64;
        field_78089_u = 64;
        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 11.0F, 5.0F);
        body.func_78784_a(0, 32).func_228303_a_(-5.0F, -8.0F, -17.0F, 10.0F, 10.0F, 22.0F, inflate + 0.05F, false);
        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, 4.0F, -12.0F);
        head.func_78784_a(0, 35).func_228303_a_(-2.05F, -6.0F, -2.0F, 4.0F, 12.0F, 7.0F, inflate, false);
        head.func_78784_a(0, 13).func_228303_a_(-3.0F, -11.0F, -2.0F, 6.0F, 5.0F, 7.0F, inflate, false);
        for (int i = 0; i < 4; i++) {
            legs[i] = new ModelRenderer(this);
            legs[i].func_78793_a(i % 2 == 0 ? 4.0F : -4.0F, 14.0F, i < 2 ? 7.0F : -9.0F);
            legs[i].func_78784_a(48, 21).func_228303_a_(-1.0F, -1.01F, -1.0F, 4.0F, 11.0F, 4.0F, inflate, i % 2 == 1);
        }
    }

    /**
     * Only the head turns here; limb swing and age are ignored, while Minecraft's horse swings its
     * legs.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.field_78795_f = headPitch * ((float) Math.PI / 180.0F) + (float) (Math.PI / 6);
        head.field_78796_g = netHeadYaw * ((float) Math.PI / 180.0F);
    }

    @Override
    public void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        body.func_228309_a_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        head.func_228309_a_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        for (ModelRenderer l : legs) l.func_228309_a_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
    }
}
