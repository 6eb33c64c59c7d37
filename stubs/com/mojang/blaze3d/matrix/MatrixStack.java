// Stand-in for Mojang's MatrixStack: only what this mod calls; plain behaviour.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.util.math.vector.Quaternion;

/** A stack of 4x4 row-major pose matrices; the top one is the current pose. */
public class MatrixStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public MatrixStack() { stack.push(new double[]{1,0,0,0, 0,1,0,0, 0,0,1,0, 0,0,0,1}); }

    /** push */
    public void func_227860_a_() { stack.push(stack.peek().clone()); }

    /** pop */
    public void func_227865_b_() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack pop without push");
        stack.pop();
    }

    /** translate */
    public void func_227861_a_(double x, double y, double z) {
        mul(new double[]{1,0,0,x, 0,1,0,y, 0,0,1,z, 0,0,0,1});
    }

    /** scale */
    public void func_227862_a_(float x, float y, float z) {
        mul(new double[]{x,0,0,0, 0,y,0,0, 0,0,z,0, 0,0,0,1});
    }

    /** mulPose: rotate by a unit quaternion */
    public void func_227863_a_(Quaternion q) {
        float[] c = q.components();
        rotate(c[0], c[1], c[2], c[3]);
    }

    // host: rotation by the quaternion (i, j, k, r)
    public void rotate(double i, double j, double k, double r) {
        mul(new double[]{
            1 - 2*(j*j + k*k), 2*(i*j - k*r),     2*(i*k + j*r),     0,
            2*(i*j + k*r),     1 - 2*(i*i + k*k), 2*(j*k - i*r),     0,
            2*(i*k - j*r),     2*(j*k + i*r),     1 - 2*(i*i + j*j), 0,
            0, 0, 0, 1});
    }

    // host: rotation by an angle in radians about a unit axis
    public void rotateAbout(double ax, double ay, double az, double radians) {
        double s = Math.sin(radians / 2);
        rotate(ax * s, ay * s, az * s, Math.cos(radians / 2));
    }

    private void mul(double[] m) {
        double[] p = stack.peek(), out = new double[16];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) {
                double v = 0;
                for (int k = 0; k < 4; k++) v += p[r * 4 + k] * m[k * 4 + c];
                out[r * 4 + c] = v;
            }
        System.arraycopy(out, 0, p, 0, 16);
    }

    // host: the point (x, y, z) carried through the current pose
    public double[] transform(double x, double y, double z) {
        double[] p = stack.peek();
        return new double[]{p[0]*x + p[1]*y + p[2]*z + p[3], p[4]*x + p[5]*y + p[6]*z + p[7], p[8]*x + p[9]*y + p[10]*z + p[11]};
    }

    // host: a copy of the current pose (row-major 4x4)
    public double[] pose() { return stack.peek().clone(); }

    // host: how many poses are on the stack (1 when balanced)
    public int depth() { return stack.size(); }
}
