// Stand-in for Minecraft's Model: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    /** renderType: the entity layer over a texture */
    public RenderType func_228282_a_(ResourceLocation texture) { return RenderType.entityTexture(texture); }

    /** renderToBuffer */
    public abstract void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b, float a);
}
