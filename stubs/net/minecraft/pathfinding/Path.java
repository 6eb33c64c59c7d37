// Stand-in for Minecraft's Path: only what this mod calls; plain behaviour (one straight leg to the end point).
package net.minecraft.pathfinding;

import net.minecraft.util.math.vector.Vector3d;

public class Path {
    private final Vector3d end;
    private boolean done;

    public Path(Vector3d end) { this.end = end; } // host
    public Vector3d getEnd() { return end; } // host
    public boolean isDone() { return done; } // host
    public void markDone() { done = true; } // host
}
