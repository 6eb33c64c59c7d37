// Stand-in for Minecraft's Vector3f: only what this mod calls; plain behaviour.
package net.minecraft.util.math.vector;

public final class Vector3f {
    float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /** Rotates this vector in place by the quaternion: q * v * conj(q). */
    public void func_214905_a(Quaternion q) {
        float qi = q.i, qj = q.j, qk = q.k, qr = q.r;
        // t = q * (v, 0)
        float ti = qr * x + qj * z - qk * y;
        float tj = qr * y + qk * x - qi * z;
        float tk = qr * z + qi * y - qj * x;
        float tr = -qi * x - qj * y - qk * z;
        // t * conj(q), conj(q) = (-qi, -qj, -qk, qr)
        x = tr * -qi + ti * qr + tj * -qk - tk * -qj;
        y = tr * -qj - ti * -qk + tj * qr + tk * -qi;
        z = tr * -qk + ti * -qj - tj * -qi + tk * qr;
    }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
