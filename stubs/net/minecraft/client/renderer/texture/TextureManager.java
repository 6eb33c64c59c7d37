// Stand-in for Minecraft's TextureManager: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** No images: remembers the bound texture, which blits record. */
public class TextureManager {
    private ResourceLocation bound;

    /** bind */
    public void func_110577_a(ResourceLocation texture) { bound = texture; }

    // host: the texture bound last
    public ResourceLocation boundTexture() { return bound; }
}
