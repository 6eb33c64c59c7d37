// Stand-in for Forge's ForgeHooksClient: only what this mod calls; plain behaviour.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient {
    private static RenderType renderLayer;

    /** Sets the block render layer being drawn (null when done); the stand-in's draws can read it. */
    public static void setRenderLayer(RenderType layer) { renderLayer = layer; }

    // host: the render layer set last.
    public static RenderType renderLayer() { return renderLayer; }
}
