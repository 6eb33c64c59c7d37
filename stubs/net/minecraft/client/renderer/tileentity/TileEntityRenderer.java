// Stand-in for Minecraft's TileEntityRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    protected final TileEntityRendererDispatcher renderer; // host name

    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) { this.renderer = dispatcher; }

    /** render */
    public abstract void func_225616_a_(T tileEntity, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay);
}
