// Stand-in for Minecraft's ItemRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    /** renderStatic: records the item drawn at the pose origin, with the pose's scale */
    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transform, int light, int overlay, MatrixStack ms, IRenderTypeBuffer buffer) {
        if (stack.func_190926_b()) return;
        double[] p = ms.transform(0, 0, 0), m = ms.pose();
        double scale = Math.sqrt(m[0] * m[0] + m[4] * m[4] + m[8] * m[8]);
        Minecraft.func_71410_x().draw(new Minecraft.DrawRecord("item", String.valueOf(stack.func_77973_b().getRegistryName()), null,
            p[0], p[1], p[2], 1, 1, 0xFFFFFF, "transform=" + transform + " scale=" + scale + " count=" + stack.func_190916_E()));
    }
}
