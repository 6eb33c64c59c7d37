// Stand-in for Minecraft's RayTraceResult: only what this mod calls; plain behaviour.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final Vector3d location;

    protected RayTraceResult(Vector3d location) { this.location = location; }

    public abstract Type func_216346_c();
    public Vector3d func_216347_e() { return location; }
}
