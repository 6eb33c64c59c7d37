/*
 * Converts between double and float vectors and rotates a vector about an axis, by narrowing both
 * vectors to float, building a quaternion and rotating with it before widening the result back to
 * double precision.
 */
package com.syrizo.MagicWand.magic.helper;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class VectorHelper {
    //Vector3d to Vector3f
    public static Vector3f toVF(Vector3d v){
        // Each double component is cast to float, so precision beyond float range is lost, e.g.
        // 0.1 becomes the nearest float, about 0.100000001.
        return new Vector3f((float) v.field_72450_a,(float) v.field_72448_b,(float) v.field_72449_c);
    }

    //rotation around the axis
    public static Vector3d rotation(Vector3d target, Vector3d axis, float rotation){
        // The false flag makes the Quaternion constructor read rotation as radians rather than
        // degrees, so callers pass an angle like Math.PI/2 for a quarter turn.
        Quaternion qua = new Quaternion(toVF(axis), rotation, false);
        Vector3f vec = toVF(target);
        // Rotates vec in place by the quaternion, which is why the working copy from toVF is
        // needed before wrapping it back into a Vector3d.
        vec.func_214905_a(qua);
        return new Vector3d(vec);
    }
}
