// Stand-in for Minecraft's RayTraceContext: only what this mod calls; plain behaviour.
package net.minecraft.util.math;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }
    public enum FluidMode { NONE, SOURCE_ONLY, ANY }

    // host: what the world's clip reads
    public final Vector3d from, to;
    public final BlockMode blockMode;
    public final FluidMode fluidMode;
    @Nullable public final Entity entity;

    public RayTraceContext(Vector3d from, Vector3d to, BlockMode blockMode, FluidMode fluidMode, @Nullable Entity entity) {
        this.from = from; this.to = to; this.blockMode = blockMode; this.fluidMode = fluidMode; this.entity = entity;
    }
}
