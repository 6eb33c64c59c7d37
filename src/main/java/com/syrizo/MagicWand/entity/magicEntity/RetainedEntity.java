/*
 * Projectile that sticks where it lands. The first hit on a living entity, once the projectile is
 * at least two ticks old, or on a block marks it as hit, records an anchor offset and schedules
 * removal disappearTime ticks later, 60 by default. Each update after the parent movement it is
 * snapped back to that anchor: relative to the hit entity's current position, so it follows a
 * moving target, or a fixed point for blocks. When the scheduled tick arrives removeFunc removes
 * it.
 */
package com.syrizo.MagicWand.entity.magicEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class RetainedEntity extends MagicProjectile {

    protected int disappearTime = 60;

    protected LivingEntity hitEntity = null;

    /**
     * Tick count at which removeFunc fires; -1 means no hit has been recorded.
     */
    protected long disappear = -1;

    protected Vector3d lastSpeed;

    protected Vector3d hitPosition;

    protected boolean isHited = false;

    public RetainedEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public RetainedEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public RetainedEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Repositioning after the parent update overrides any movement the parent applied this
        // tick.
        if(this.hitEntity != null && this.hitPosition != null) {
            this.func_233576_c_(this.hitPosition.func_178787_e(this.hitEntity.func_213303_ch()));
        }
        else if(this.hitPosition != null){
            this.func_233576_c_(this.hitPosition);
        }
        // Uses <= so a hit on tick 10 with disappearTime 60 fires on tick 70.
        if(disappear >= 0 && disappear <= this.field_70173_aa){
            this.removeFunc();
        }
    }

    protected void removeFunc(){
        this.func_70106_y();
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        // Hits while the tick count is below 2 are ignored, so the projectile does not stick to
        // something it touches right after spawning.
        if(this.field_70173_aa < 2) return;
        if(!this.isHited && result.func_216348_a() instanceof LivingEntity){
            this.isHited = true;
            this.hitEntity = (LivingEntity) result.func_216348_a();
            // Offset from the entity's position, added back to that position each update.
            this.hitPosition = this.func_213303_ch().func_178788_d(this.hitEntity.func_213303_ch());
            this.disappear = this.field_70173_aa + this.disappearTime;
            this.lastSpeed = this.func_213322_ci();
            double dis = this.func_213303_ch().func_72438_d(result.func_216348_a().func_213303_ch());
            // When the projectile's distance from the entity exceeds the entity's func_213311_cf
            // value, the anchor moves forward along the motion by the excess: distance 2.5 and 0.6
            // shift it 1.9.
            if(dis > result.func_216348_a().func_213311_cf()){
                double v = dis - result.func_216348_a().func_213311_cf();
                this.hitPosition = this.func_213303_ch().func_178787_e(this.func_213322_ci().func_72432_b().func_216372_d(v,v,v))
                        .func_178788_d(this.hitEntity.func_213303_ch());
            }
        }
    }
    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if(!this.isHited && result.func_216346_c() == RayTraceResult.Type.BLOCK){
            // Nudges the projectile 0.3 further along its motion before recording that point as
            // the fixed anchor.
            this.func_233576_c_(this.func_213303_ch().func_178787_e(this.func_213322_ci().func_72432_b().func_216372_d(0.3, 0.3, 0.3)));
            this.isHited = true;
            this.disappear = this.field_70173_aa + this.disappearTime;
            this.lastSpeed = this.func_213322_ci();
            this.hitPosition = this.func_213303_ch();
        }
    }

    public void setDisappearTime(int disappearTime){
        this.disappearTime = disappearTime;
    }
}
