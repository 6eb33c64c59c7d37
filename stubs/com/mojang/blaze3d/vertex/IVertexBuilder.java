// Stand-in for Mojang's IVertexBuilder: only what this mod calls; plain behaviour.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

/** No vertices: a builder only knows the render type (and so the texture) that draws go to. */
public interface IVertexBuilder {
    // host: the render type this builder was handed out for
    RenderType renderType();
}
