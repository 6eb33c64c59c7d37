// Stand-in for Minecraft's OverlayTexture: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: packed overlay coordinates (0, 10) */
    public static final int field_229196_a_ = 10 << 16;
}
