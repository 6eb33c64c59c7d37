// Stand-in for Minecraft's RenderType: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/** A named render layer, optionally bound to a texture. */
public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", null), CUTOUT_MIPPED = new RenderType("cutout_mipped", null),
        CUTOUT = new RenderType("cutout", null), TRANSLUCENT = new RenderType("translucent", null), TRIPWIRE = new RenderType("tripwire", null);
    private static final List<RenderType> CHUNK_LAYERS = Collections.unmodifiableList(Arrays.asList(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE));

    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    /** chunkBufferLayers: the block layers, in drawing order */
    public static List<RenderType> func_228661_n_() { return CHUNK_LAYERS; }

    // host: the layer blocks go to unless told otherwise
    public static RenderType solidLayer() { return SOLID; }

    // host: an entity layer over one texture
    public static RenderType entityTexture(ResourceLocation texture) { return new RenderType("entity", texture); }

    // host: name and texture
    public String name() { return name; }

    public ResourceLocation texture() { return texture; }

    @Override
    public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
