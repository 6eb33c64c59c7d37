/*
 * Homing projectile. Once its tick count reaches delayTraceTime, each server-side update points
 * its motion straight at the target, either the func_174824_e(1.0F) point of targetEntity or
 * targetPosition (origin by default), with speed rising per steering update up to a cap. It is
 * removed at maxLifeTick. Steering stops for good once it is within its func_213311_cf value of
 * the target or isArrive is set.
 */
package com.syrizo.MagicWand.entity.magicEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class TraceEntity extends MagicProjectile {
    protected int delayTraceTime = 0;
    protected int maxLifeTick = 60;
    protected double traceSpeedCoe = 1.0;
    protected double traceSpeedAddition = 0;
    protected double maxTraceSpeedAddition = 0;
    protected Vector3d targetPosition = Vector3d.field_186680_a;
    protected LivingEntity targetEntity = null;
    protected boolean isArrive = false;
    /**
     * Counts steering updates only, so ticks spent waiting for delayTraceTime add no speed.
     */
    private int addSpeedTick = 0;

    public TraceEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public TraceEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public TraceEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    public Vector3d getTargetVec(){
        if(this.targetEntity != null){
            return this.targetEntity.func_174824_e(1.0F);
        }
        return this.targetPosition;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if(this.field_70173_aa >= this.delayTraceTime && !this.field_70170_p.func_201670_d()) {
            // Checked only inside the steering branch, so with delayTraceTime above maxLifeTick
            // removal waits until the delay has passed.
            if(this.field_70173_aa >= this.maxLifeTick){
                this.func_70106_y();
            }
            // isArrive latches; from then on this method no longer changes motion and the
            // projectile keeps its last velocity.
            if(this.func_213303_ch().func_72438_d(this.getTargetVec()) <= func_213311_cf() || isArrive){
                isArrive = true;
                return;
            }
            addSpeedTick ++;
            Vector3d vec =  this.getTargetVec().func_178788_d(this.func_213303_ch());
            // Base 0.1 times traceSpeedCoe plus a capped ramp: coefficient 1, addition 0.02, cap
            // 0.3 gives 0.2 on step 5 and 0.4 from step 15.
            double sp = 0.1 * this.traceSpeedCoe + Math.min(this.maxTraceSpeedAddition, this.addSpeedTick * this.traceSpeedAddition);
            this.func_213317_d(vec.func_72432_b().func_216372_d( sp ,sp,sp));
        }
    }

    public void setDelayTraceTime(int delayTraceTime){
        this.delayTraceTime = delayTraceTime;
    }

    public void setTraceSpeedCoe(double traceSpeedCoe){
        this.traceSpeedCoe = traceSpeedCoe;
    }

    /**
     * The cap limits only the added ramp, not the base speed.
     */
    public void setTraceSpeedAddition(double traceSpeedAddition,double maxTraceSpeedAddition) {
            this.traceSpeedAddition = traceSpeedAddition;
            this.maxTraceSpeedAddition = maxTraceSpeedAddition;
    }

    public void setTargetPosition(Vector3d targetPosition){
        this.targetPosition = targetPosition;
    }

    public void setTargetEntity(LivingEntity targetEntity){
        this.targetEntity = targetEntity;
    }

    public void setMaxLifeTick(int maxLifeTick){
        this.maxLifeTick = maxLifeTick;
    }

}
