// Stand-in for Mojang's RenderSystem: only what this mod calls; plain behaviour.
package com.mojang.blaze3d.systems;

/** No pixels: remembers the last colours set, which draw records carry. */
public class RenderSystem {
    private static final float[] blend = {1, 1, 1, 1};
    private static final float[] color = {1, 1, 1, 1};

    public static void blendColor(float r, float g, float b, float a) { blend[0] = r; blend[1] = g; blend[2] = b; blend[3] = a; }

    public static void color4f(float r, float g, float b, float a) { color[0] = r; color[1] = g; color[2] = b; color[3] = a; }

    // host: the last blendColor

    // host: the last color4f
}
