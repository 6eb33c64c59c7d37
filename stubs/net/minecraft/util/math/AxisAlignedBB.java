// Stand-in for Minecraft's AxisAlignedBB: only what this mod calls; plain behaviour.
package net.minecraft.util.math;

import java.util.Optional;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x0, double y0, double z0, double x1, double y1, double z1) {
        field_72340_a = Math.min(x0, x1); field_72338_b = Math.min(y0, y1); field_72339_c = Math.min(z0, z1);
        field_72336_d = Math.max(x0, x1); field_72337_e = Math.max(y0, y1); field_72334_f = Math.max(z0, z1);
    }
    public AxisAlignedBB(BlockPos p) { this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1); }
    public AxisAlignedBB(BlockPos a, BlockPos b) { this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p()); }
    public AxisAlignedBB(Vector3d a, Vector3d b) { this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c); }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    public AxisAlignedBB func_186670_a(BlockPos p) { return func_72317_d(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }
    /** Grows the box on the side each component points to. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }
    public AxisAlignedBB func_216361_a(Vector3d v) { return func_72321_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    public AxisAlignedBB func_186662_g(double d) { return func_72314_b(d, d, d); }
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
                && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }
    /** Strictly inside, as the game tests a point. */
    public boolean func_72318_a(Vector3d p) {
        // A point on a min face counts as outside here, unlike the game, which counts min faces as
        // inside and max faces as outside.
        return p.field_72450_a > field_72340_a && p.field_72450_a < field_72336_d && p.field_72448_b > field_72338_b
                && p.field_72448_b < field_72337_e && p.field_72449_c > field_72339_c && p.field_72449_c < field_72334_f;
    }

    /** The point where the segment from a to b enters the box; empty when it misses or a is inside. */
    public Optional<Vector3d> func_216365_b(Vector3d a, Vector3d b) {
        double[] e = entry(a, b);
        return e == null ? Optional.<Vector3d>empty() : Optional.of(a.func_178787_e(b.func_178788_d(a).func_186678_a(e[0])));
    }
    // host: entry of segment a->b into the box: {fraction t in [0,1], face (Direction ordinal)}, null when none.
    public double[] entry(Vector3d a, Vector3d b) {
        if (func_72318_a(a)) return null;
        double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c}, d = {b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2]};
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double tIn = Double.NEGATIVE_INFINITY, tOut = Double.POSITIVE_INFINITY; int face = -1;
        int[][] faces = {{4, 5}, {0, 1}, {2, 3}}; // x: WEST/EAST, y: DOWN/UP, z: NORTH/SOUTH
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) { if (p[i] < lo[i] || p[i] > hi[i]) return null; continue; }
            double t0 = ((d[i] > 0 ? lo[i] : hi[i]) - p[i]) / d[i], t1 = ((d[i] > 0 ? hi[i] : lo[i]) - p[i]) / d[i];
            if (t0 > tIn) { tIn = t0; face = faces[i][d[i] > 0 ? 0 : 1]; }
            tOut = Math.min(tOut, t1);
        }
        // An entry at exactly t 0 or t 1 still counts here, unlike the game's clip, which needs t
        // strictly between 0 and 1.
        if (face < 0 || tIn > tOut || tIn < 0 || tIn > 1) return null;
        return new double[]{tIn, face};
    }
}
