/*
 * Supplies random values for effects: signed floats and doubles kept away from zero by a minimum
 * size, evenly spread points on a horizontal disc, and a random unit vector at right angles to a
 * given direction. randomVerticalVec draws from the shared static generator, while the other
 * methods use the one passed in.
 */
package com.syrizo.MagicWand.magic.helper;

import java.util.Random;

import net.minecraft.util.math.vector.Vector3d;

public class RandomHelper {

    public static final Random random = new Random();

    /**
     * 返回大小在size ,正负随机，带最小值的 float
     * @param random seed
     * @param size 大小
     * @param deviation 最小值
     * @return 数值
     */
    public static float nextFloat(Random random,float size,float deviation){
        // The sign is drawn first, then the size deviation + u*size with u in [0,1); e.g. size 2
        // and deviation 1 give a value in (-3,-1] or [1,3).
        return random.nextBoolean()?-deviation-random.nextFloat()*size:deviation+random.nextFloat()*size;
    }

    /**
     * 返回大小在size ,正负随机，带最小值的 double
     * @param random seed
     * @param size 大小
     * @param deviation 最小值
     * @return 数值
     */
    public static double nextDouble(Random random,double size, double deviation) {
        return random.nextBoolean()?-deviation-random.nextFloat()*size:deviation+random.nextFloat()*size;

    }

    public static Vector3d nextPosInCircleXZ(Random random,double size){

        Vector3d result = Vector3d.field_186680_a;
        double angle = random.nextDouble()*3.1415926*2;
        // Scaling a uniform draw by size² and then taking the square root spreads points evenly
        // over the disc's area instead of crowding the centre; e.g. size 2 and a draw of 0.25 give
        // radius sqrt(1) = 1.
        double radius = random.nextDouble()*size*size;
        double x = Math.sqrt(radius)*Math.cos(angle);
        double z = Math.sqrt(radius)*Math.sin(angle);
        result=result.func_72441_c(x,0,z);
        return result;
    }

    @Deprecated
    public static Vector3d randomVerticalVec(Vector3d vector){
        vector=vector.func_72432_b();
        double x=nextDouble(random,1.0D,0.0D);
        double z=nextDouble(random,1.0D,0.0D);
        double y=nextDouble(random,1.0D,0.0D);
        // After normalising, at least one component has magnitude of at least 1/√3 ≈ 0.577, so one
        // branch always runs. That branch solves for its component so that the dot product with
        // the vector is zero, checking y first, then x, then z.
        if (Math.abs(vector.field_72448_b)>=0.33D){
            y=-(vector.field_72450_a*x+vector.field_72449_c*z)/vector.field_72448_b;
        }else if(Math.abs(vector.field_72450_a)>=0.33D){
            x=-(vector.field_72448_b*y+vector.field_72449_c*z)/vector.field_72450_a;
        }else if(Math.abs(vector.field_72449_c)>=0.33D){
            z=-(vector.field_72448_b*y+vector.field_72450_a*x)/vector.field_72449_c;
        }
        return new Vector3d(x,y,z).func_72432_b();
    }

}
