/*
 * Finds what a living entity is aiming at, using its eye position, its look direction and the
 * world's block and entity queries. Most methods build one ray from the eye along the look scaled
 * by range. They fetch entities in the caster's box stretched along that ray and grown by one
 * block. They then keep the living entities whose box, grown by their collision border, either
 * holds the eye or is crossed by the ray. Variants pick the nearest hit, collect every hit, sweep
 * three parallel rays, test a cone, or trace blocks for a point or block position. No state is
 * kept between calls.
 */
package com.syrizo.MagicWand.magic.helper;

import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TargetHelper {

    /**
     * Returns the living entity whose grown box the look ray meets closest to the eye, or null if
     * none. No block trace is done, so walls do not stop the ray.
     */
    public static Entity getPlayerLookTarget(World world, LivingEntity player, double range){
        Entity pointedEntity = null;
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);
        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        float expand=1.0F;
        // The search box is the caster's box stretched along the whole ray and grown by expand on
        // every side, so entities just beside the ray are still fetched; the caster itself is left
        // out.
        List<Entity> possibleList = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(expand, expand, expand));

        // A hitDist of 0 means both "nothing yet" and "eye inside a box". So the first intercept
        // always wins, and a later one wins only if it is nearer.
        double hitDist=0.0D;
        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                Optional<Vector3d> interceptPos = collisionBB.func_216365_b(srcVec, destVec);
                // An entity whose grown box already holds the eye counts as hit at distance 0.
                if (collisionBB.func_72318_a(srcVec)) {
                    if (0.0 < hitDist || hitDist == 0.0D) {
                        pointedEntity = possibleEntity;
                        hitDist = 0.0D;
                    }
                }else if(interceptPos.isPresent()){
                    // Measured from the eye to the point where the ray enters the box.
                    double possibleDist = srcVec.func_72438_d(interceptPos.get());
                    if (possibleDist < hitDist || hitDist == 0.0D) {
                        pointedEntity = possibleEntity;
                        hitDist = possibleDist;
                    }
                }
            }
        }
        return pointedEntity;
    }

    /**
     * Runs the same nearest-hit search as getPlayerLookTarget, but from a start and direction
     * given by the caller, and returns the hit point instead of the entity. That point is the
     * start itself when it lies inside a box, else the entry point into the nearest box, or null
     * when nothing is met.
     */
    public static Vector3d getLookEntityHitPosition(World world, LivingEntity player,Vector3d src,Vector3d look, double range){
        Entity pointedEntity = null;
        Vector3d hitPos = null;
        // The start may lie away from the caster while the search box is still built around the
        // caster, so the box is grown by that gap; e.g. a start 3 blocks away grows it by 1 + 3 =
        // 4 on each side.
        double addSize = src.func_72438_d(player.func_213303_ch());
        // Normalising makes range a distance in blocks whatever length look has.
        Vector3d lookVec = look.func_72432_b();
        Vector3d destVec = src.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        float expand=1.0F;
        List<Entity> possibleList = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range,
                lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(expand + addSize, expand + addSize, expand + addSize));

        double hitDist=0.0D;
        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                Optional<Vector3d> interceptPos = collisionBB.func_216365_b(src, destVec);
                if (collisionBB.func_72318_a(src)) {
                    if (0.0 < hitDist || hitDist == 0.0D) {
                        pointedEntity = possibleEntity;
                        hitPos = src;
                        hitDist = 0.0D;
                    }
                }else if(interceptPos.isPresent()){
                    double possibleDist = src.func_72438_d(interceptPos.get());
                    if (possibleDist < hitDist || hitDist == 0.0D) {
                        pointedEntity = possibleEntity;
                        hitDist = possibleDist;
                        hitPos = interceptPos.get();
                    }
                }
            }
        }
        return hitPos;
    }

    /**
     * Returns whichever is strictly nearer to src: the first block hit or the nearest entity hit.
     * When neither is nearer, including when nothing is hit, it returns null if returnNull is set,
     * else the ray's end point.
     */
    public static Vector3d getLookPosition(World world, LivingEntity player, Vector3d src, Vector3d look, double range, boolean returnNull ){
        Vector3d lookVec = look.func_72432_b();
        Vector3d destVec = src.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        BlockRayTraceResult hit = world.func_217299_a(new RayTraceContext(src,destVec, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE,null));
        Vector3d rebVec = null;
        Vector3d reeVec = getLookEntityHitPosition(world,player,src,look,range);
        // range + 1 stands for "no hit", longer than any hit within range; e.g. with range 10, a
        // block at 6 and no entity, 6 < 11 so the block point wins.
        double rebLen = range + 1;
        double reeLen = range + 1;
        Vector3d res = null;
        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            rebVec=hit.func_216347_e();
            rebLen=src.func_72438_d(rebVec);
        }
        if(reeVec!=null){
            reeLen = src.func_72438_d(reeVec);
        }

        // Equal distances pick neither and fall through to the null or end-point choice below.
        if(rebLen<reeLen){
            res = rebVec;
        }else if(reeLen<rebLen){
            res = reeVec;
        }

        if(res==null){
            if(returnNull){
                return null;
            }else {
                return destVec;
            }
        }else {
            return res;
        }
    }

    //broom ray
    public static Entity getPlayerWideLookTarget(World world, LivingEntity player, double range, double size){
        // Sweeps three parallel rays, the look ray and two copies shifted sideways by size/2, and
        // returns the living entity met by any of them that is nearest the caster. Nearness is the
        // straight-line distance between the two entities, not the distance along a ray; the
        // result is null when nothing is met.
        Entity target = null;
        // Starting value; an entity farther than 9999 from the caster is never picked.
        double distance = 9999;
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);

        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        // (z, y, -x) and its mirror (-z, y, x) are at right angles to the look's horizontal part.
        // Only their x and z are used for the shift, so the side gap is size/2 times the look's
        // horizontal length, and it shrinks to zero when looking straight up or down.
        Vector3d lookVecL = new Vector3d(lookVec.field_72449_c,lookVec.field_72448_b,-lookVec.field_72450_a);
        Vector3d srcVecL = srcVec.func_72441_c(lookVecL.field_72450_a * size/2, 0, lookVecL.field_72449_c * size/2);
        Vector3d destVecL = srcVecL.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        Vector3d lookVecR = new Vector3d(-lookVec.field_72449_c,lookVec.field_72448_b,lookVec.field_72450_a);
        Vector3d srcVecR = srcVec.func_72441_c(lookVecR.field_72450_a * size/2, 0, lookVecR.field_72449_c * size/2);
        Vector3d destVecR = srcVecR.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        float expand=1.0F;
        // The box is widened by a further size/2 in x and z only, so entities under the side rays
        // are fetched too.
        List<Entity> possibleList = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(expand + size/2, expand, expand + size/2));

        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                Optional<Vector3d> interceptPos = collisionBB.func_216365_b(srcVec, destVec);
                Optional<Vector3d> interceptPosL = collisionBB.func_216365_b(srcVecL, destVecL);
                Optional<Vector3d> interceptPosR = collisionBB.func_216365_b(srcVecR, destVecR);
                double dis = possibleEntity.func_70032_d(player);
                if (collisionBB.func_72318_a(srcVec)||collisionBB.func_72318_a(srcVecR)||collisionBB.func_72318_a(srcVecL)) {
                    // The <= lets a later entity at the same distance replace an earlier one.
                    if (dis <= distance) {
                        target=possibleEntity;
                        distance=dis;
                    }
                }else if(interceptPos.isPresent()||interceptPosL.isPresent()||interceptPosR.isPresent()){
                    if (dis <= distance) {
                        target=possibleEntity;
                        distance=dis;
                    }
                }
            }
        }
        return target;
    }

    /**
     * Collects every living entity whose grown box holds the eye or is crossed by the look ray, in
     * the order the world query returns them. Neither blocks nor earlier hits stop the ray.
     */
    public static List<Entity> getXrayTargets(World world, LivingEntity player, double range){
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);
        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        float expand=1.0F;
        List<Entity> possibleList = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(expand, expand, expand));

        List<Entity> list=new ArrayList<>();
        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                Optional<Vector3d> interceptPos = collisionBB.func_216365_b(srcVec, destVec);
                if (collisionBB.func_72318_a(srcVec)) {
                    list.add(possibleEntity);
                }else if(interceptPos.isPresent()){
                    list.add(possibleEntity);
                }
            }
        }
        return list;
    }

    /**
     * Uses the same three-ray sweep as getPlayerWideLookTarget but returns every living entity hit
     * by any ray. The two branches exclude each other, so each fetched entity is added at most
     * once.
     */
    public static List<Entity> getWideRayTargets(World world, LivingEntity player, double range, double size){
        List<Entity> list=new ArrayList<>();
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);

        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        Vector3d lookVecL = new Vector3d(lookVec.field_72449_c,lookVec.field_72448_b,-lookVec.field_72450_a);
        Vector3d srcVecL = srcVec.func_72441_c(lookVecL.field_72450_a * size/2, 0, lookVecL.field_72449_c * size/2);
        Vector3d destVecL = srcVecL.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        Vector3d lookVecR = new Vector3d(-lookVec.field_72449_c,lookVec.field_72448_b,lookVec.field_72450_a);
        Vector3d srcVecR = srcVec.func_72441_c(lookVecR.field_72450_a * size/2, 0, lookVecR.field_72449_c * size/2);
        Vector3d destVecR = srcVecR.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);
        float expand=1.0F;
        List<Entity> possibleList = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(expand + size/2, expand, expand + size/2));

        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                Optional<Vector3d> interceptPos = collisionBB.func_216365_b(srcVec, destVec);
                Optional<Vector3d> interceptPosL = collisionBB.func_216365_b(srcVecL, destVecL);
                Optional<Vector3d> interceptPosR = collisionBB.func_216365_b(srcVecR, destVecR);
                if (collisionBB.func_72318_a(srcVec)||collisionBB.func_72318_a(srcVecR)||collisionBB.func_72318_a(srcVecL)) {
                    list.add(possibleEntity);
                }else if(interceptPos.isPresent()||interceptPosL.isPresent()||interceptPosR.isPresent()){
                    list.add(possibleEntity);
                }
            }
        }
        return list;
    }

    /**
     * Gathers the living entities, other than the given one, whose boxes meet a cube reaching
     * range in every direction from its feet position; e.g. range 5 gives a 10-block cube.
     */
    public static List<Entity> getNearbyTargets(World world, Entity player, double range){
        // The cube is built around the origin and then moved to the entity's position.
        AxisAlignedBB box = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_());

        List<Entity> list=world.func_72839_b(player,box);
        // Non-living entities are removed from the queried list itself, which is then returned.
        list.removeIf(possibleEntity -> !(possibleEntity instanceof LivingEntity));
        return list;
    }

    /**
     * Same cube query as getNearbyTargets, but every entity type is kept.
     */
    public static List<Entity> getNearbyEntitys(World world, Entity player, double range){
        AxisAlignedBB box = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_());

        List<Entity> list=world.func_72839_b(player,box);

        return list;
    }



    /**
     * Approximates a horizontal fan with 2 × halfXrayNum rays, turned left and right of the look
     * in equal steps. Returns the living entities in the range cube whose grown box holds the eye
     * or is crossed by any of those rays.
     */
    @Deprecated
    public static List<Entity> getSectorTargets(World world, LivingEntity player,double halfAngle, double range,int halfXrayNum){
        List<Entity> list=new ArrayList<>();
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);
        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);

        List<Vector3d> destVecList = new LinkedList<>();

        // E.g. halfAngle 30 and halfXrayNum 3 give a step of 10 and rays at ±10, ±20 and ±30; the
        // unturned look ray is not among them. With halfXrayNum 0 the loop adds no rays, so only
        // entities whose box holds the eye are returned.
        double onceAngle=halfAngle/halfXrayNum;
        double angle=onceAngle;
        for(int i=0;i<halfXrayNum;i++){
            Vector3d leftVec = lookVec.func_178785_b(-(float)angle);
            destVecList.add(srcVec.func_72441_c(leftVec.field_72450_a * range, leftVec.field_72448_b * range, leftVec.field_72449_c * range));
            Vector3d rightVec = lookVec.func_178785_b((float)angle);
            destVecList.add(srcVec.func_72441_c(rightVec.field_72450_a * range, rightVec.field_72448_b * range, rightVec.field_72449_c * range));
            angle+=onceAngle;
        }

        AxisAlignedBB box = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_());

        List<Entity> possibleList = world.func_72839_b(player,box);
        possibleList.removeIf(entity -> !(entity instanceof LivingEntity));

        for (Entity possibleEntity : possibleList) {
            if (possibleEntity instanceof LivingEntity) {
                float borderSize=possibleEntity.func_70111_Y();
                AxisAlignedBB collisionBB=possibleEntity.func_174813_aQ().func_72314_b(borderSize,borderSize,borderSize);
                if (collisionBB.func_72318_a(srcVec)) {
                    list.add(possibleEntity);
                }else{
                    for(Vector3d v:destVecList) {
                        Optional<Vector3d> interceptPos = collisionBB.func_216365_b(srcVec, v);
                        if (interceptPos.isPresent()) {
                            list.add(possibleEntity);
                            // Stop at the first ray that hits, so the entity is listed once.
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    //vec dot vec
    public static List<Entity> getSectorTargets(World world, LivingEntity player,double halfAngle, double range){
        // Keeps the living entities in the range cube whose direction from the eye lies within
        // halfAngle degrees of the look. This tests a cone rather than a flat sector, and blocks
        // are not checked.
        List<Entity> list=new ArrayList<>();

        AxisAlignedBB box = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_());

        List<Entity> possibleList = world.func_72839_b(player,box);
        possibleList.removeIf(entity -> !(entity instanceof LivingEntity));

        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);

        for(Entity possibleTarget:possibleList){
            // The direction runs from the eye to the target's feet position, so a target straight
            // below the eye is 90 degrees off a level look.
            Vector3d vec = srcVec.func_72444_a(new Vector3d(possibleTarget.func_226277_ct_(), possibleTarget.func_226278_cu_(), possibleTarget.func_226281_cx_()));
            // atan2 of the cross product's length and the dot product gives the unsigned angle, 0
            // to π, without normalising either vector; e.g. look (1,0,0) and offset (1,0,1) give
            // atan2(1,1) = 45 degrees.
            double angle = Math.atan2(lookVec.func_72431_c(vec).func_72433_c(), lookVec.func_72430_b(vec));

            double angle1 = Math.toDegrees(angle);

            // halfAngle is therefore in degrees; a value of 180 keeps everything in the cube.
            if (angle1<=halfAngle){
                list.add(possibleTarget);
            }
        }
        return list;
    }

    /**
     * Same cone test as the four-argument getSectorTargets, but every entity type is kept.
     */
    public static List<Entity> getSectorEntities(World world, LivingEntity player,double halfAngle, double range){
        List<Entity> list=new ArrayList<>();

        AxisAlignedBB box = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_());

        List<Entity> possibleList = world.func_72839_b(player,box);

        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);

        for(Entity possibleTarget:possibleList){
            Vector3d vec = srcVec.func_72444_a(new Vector3d(possibleTarget.func_226277_ct_(), possibleTarget.func_226278_cu_(), possibleTarget.func_226281_cx_()));
            double angle = Math.atan2(lookVec.func_72431_c(vec).func_72433_c(), lookVec.func_72430_b(vec));

            double angle1 = Math.toDegrees(angle);

            if (angle1<=halfAngle){
                list.add(possibleTarget);
            }
        }
        return list;
    }

    /**
     * Traces blocks along the look ray and returns the hit point. On a miss it returns the ray's
     * end, or, when needGround is set, the point below that end found by groundPosition.
     */
    public static Vector3d getPlayerLookPos(World world, LivingEntity player, double range,boolean needGround){
        Vector3d srcVec = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_());
        Vector3d lookVec = player.func_70676_i(1.0F);
        Vector3d destVec = srcVec.func_72441_c(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range);

        // FluidMode.NONE makes the trace pass through fluids.
        BlockRayTraceResult hit = world.func_217299_a(new RayTraceContext(srcVec,destVec, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE,player));

        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            return hit.func_216347_e();
        }else if(hit.func_216346_c() == RayTraceResult.Type.ENTITY){
            return hit.func_216347_e();
        }else if (needGround) {
            return groundPosition(world, player, destVec);
        }

        return destVec;
    }

    public static Vector3d groundPosition(World world, LivingEntity player, Vector3d src){
        // Traces straight down at most 1024 blocks from src and returns the first block point, or
        // src lowered by 1024 when nothing is there.
        Vector3d vec = new Vector3d(0,-1024,0);
        Vector3d destVec = src.func_178787_e(vec);

        BlockRayTraceResult hit = world.func_217299_a(new RayTraceContext(src,destVec, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE,player));

        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            return hit.func_216347_e();
        }else if(hit.func_216346_c() == RayTraceResult.Type.ENTITY){
            return hit.func_216347_e();
        }
        return destVec;
    }

    /**
     * Returns the block position the look ray hits within range, or the block holding the ray's
     * end point when it meets nothing.
     */
    public static BlockPos getLookBlockPos(World world, LivingEntity player, float range){
        Vector3d vec = player.func_70676_i(1.0F);

        // The look is normalised and then scaled by range, so range is a distance in blocks.
        Vector3d des = player.func_174824_e(1.0F).func_178787_e(vec.func_72432_b().func_216372_d(range,range,range));

        BlockRayTraceResult hit = world.func_217299_a(new RayTraceContext(player.func_174824_e(1.0F),des, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE,player));

        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            return hit.func_216350_a();
        }
        // Building a block position from the double end point gives the block that contains it.
        return new BlockPos(des.field_72450_a,des.field_72448_b,des.field_72449_c);
    }

    //get summon position
    public static Vector3d getSummonPos(int i, Vector3d src, Vector3d forward, double r, int maxNum){
        // Takes the x and z of point i from a CircleXZArray built with maxNum, 0 and r. It turns
        // that offset about the vertical axis by the angle between forward and a ±z reference,
        // then adds it to src. A maxNum of 1 returns src itself.
        if(maxNum==1){
            return src;
        }
        Vector3d vec = new Vector3d(0,0,1);

        // Taken together, the branches choose +z when forward's x > 0 and -z when x ≤ 0, whatever
        // the sign of z. The default +z covers the case z > 0 and x > 0.
        if(forward.field_72449_c<=0 && forward.field_72450_a>0){
            vec = new Vector3d(0,0,1);
        }else if(forward.field_72449_c<=0 && forward.field_72450_a<=0){
            vec = new Vector3d(0,0,-1);
        }else if(forward.field_72449_c>0 && forward.field_72450_a<=0){
            vec = new Vector3d(0,0,-1);
        }
        // Unsigned angle in radians; e.g. forward (1,0,0) with reference (0,0,1) gives atan2(1,0)
        // = π/2.
        double angle = Math.atan2(forward.func_72431_c(vec).func_72433_c(), forward.func_72430_b(vec));
        CircleXZArray circle = new CircleXZArray(maxNum,0,r);
        // The offset's y is 0 and a turn about the vertical axis keeps it 0, so every point stays
        // level with src.
        Vector3d posc = new Vector3d(circle.getX(i),0,circle.getZ(i)).func_178785_b((float)angle);
        Vector3d pos = new Vector3d(src.field_72450_a,src.field_72448_b,src.field_72449_c);

        pos=pos.func_178787_e(posc);

        return pos;
    }

}
