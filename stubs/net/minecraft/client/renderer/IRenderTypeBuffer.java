// Stand-in for Minecraft's IRenderTypeBuffer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

/** Hands out a vertex builder per render type. */
public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    // host: the buffer the client frame draws into: each builder only knows its render type
    static IRenderTypeBuffer recording() { return type -> () -> type; }
}
