// Stand-in for Minecraft's EntityRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager entityRenderDispatcher; // host name
    protected float field_76989_e; // shadowRadius

    protected EntityRenderer(EntityRendererManager manager) { this.entityRenderDispatcher = manager; }

    /** getTextureLocation */
    public abstract ResourceLocation func_110775_a(T entity);

    /** render: records the entity (type, texture, pose origin, shadow) in the draw list */
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        double[] p = ms.transform(0, 0, 0);
        ResourceLocation tex = func_110775_a(entity);
        Minecraft.func_71410_x().draw(new Minecraft.DrawRecord("entity", String.valueOf(entity.entityType().getRegistryName()),
            tex == null ? null : tex.toString(), p[0], p[1], p[2], 0, 0, 0xFFFFFF,
            "renderer=" + getClass().getSimpleName() + " id=" + entity.func_145782_y() + " yaw=" + yaw + " shadow=" + field_76989_e));
    }

    // host: the shadow radius
    public float shadowRadius() { return field_76989_e; }
}
