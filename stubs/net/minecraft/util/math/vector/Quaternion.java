// Stand-in for Minecraft's Quaternion: only what this mod calls; plain behaviour.
package net.minecraft.util.math.vector;

public final class Quaternion {
    final float i, j, k, r;

    /** Rotation by an angle (degrees when the flag is set, else radians) about a unit axis. */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180.0);
        float s = (float) Math.sin(angle / 2.0F);
        i = axis.x * s; j = axis.y * s; k = axis.z * s; r = (float) Math.cos(angle / 2.0F);
    }

    // host: the four components {i, j, k, r}
    public float[] components() { return new float[]{i, j, k, r}; }
}
