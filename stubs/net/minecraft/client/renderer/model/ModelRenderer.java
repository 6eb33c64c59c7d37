// Stand-in for Minecraft's ModelRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.model.EntityModel;

/** A model part: a pivot, rotations, boxes and child parts; rendering records the part in the draw list. */
public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h; // xRot, yRot, zRot (radians)
    // host: pivot, texture offset and size, boxes {x, y, z, w, h, d, inflate, u, v}, children
    public float pivotX, pivotY, pivotZ;
    private int texU, texV;
    private final int texWidth, texHeight;
    private final List<float[]> boxes = new ArrayList<>();
    private final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(Model model) {
        boolean em = model instanceof EntityModel;
        texWidth = em ? ((EntityModel<?>) model).field_78090_t : 64;
        texHeight = em ? ((EntityModel<?>) model).field_78089_u : 32;
    }

    /** setPos: the pivot */
    public void func_78793_a(float x, float y, float z) { pivotX = x; pivotY = y; pivotZ = z; }

    /** texOffs */
    public ModelRenderer func_78784_a(int u, int v) { texU = u; texV = v; return this; }

    /** addBox (mirror flag kept with the box) */
    public ModelRenderer func_228303_a_(float x, float y, float z, float w, float h, float d, float inflate, boolean mirror) {
        boxes.add(new float[]{x, y, z, w, h, d, inflate, texU, texV, mirror ? 1 : 0});
        return this;
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) { children.add(child); }

    /** render: into the pivot (1/16 block units), rotate z, y, x, record this part, then the children */
    public void func_228309_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        ms.func_227860_a_();
        ms.func_227861_a_(pivotX / 16.0F, pivotY / 16.0F, pivotZ / 16.0F);
        if (field_78808_h != 0) ms.rotateAbout(0, 0, 1, field_78808_h);
        if (field_78796_g != 0) ms.rotateAbout(0, 1, 0, field_78796_g);
        if (field_78795_f != 0) ms.rotateAbout(1, 0, 0, field_78795_f);
        if (!boxes.isEmpty()) {
            double[] p = ms.transform(0, 0, 0);
            int argb = (Math.round(a * 255) << 24) | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
            String tex = buffer.renderType().texture() == null ? null : buffer.renderType().texture().toString();
            Minecraft.func_71410_x().draw(new Minecraft.DrawRecord("model", null, tex, p[0], p[1], p[2], texWidth, texHeight, argb,
                "boxes=" + boxes.size() + " light=" + packedLight + " rot=" + field_78795_f + "," + field_78796_g + "," + field_78808_h));
        }
        for (ModelRenderer c : children) c.func_228309_a_(ms, buffer, packedLight, packedOverlay, r, g, b, a);
        ms.func_227865_b_();
    }

    // host: the boxes and children
    public List<float[]> boxes() { return boxes; }

    public List<ModelRenderer> children() { return children; }
}
