/*
 * Falling blade drawn entirely with particles: each client tick traces a two-block blade along the
 * current direction of travel and a short cross guard perpendicular to it. A server-side entity
 * hit damages and launches only the first living entity struck. The direction comes from lastSpeed
 * when RetainedEntity has set it, otherwise from the live motion, and removeFunc redraws the shape
 * once with a different particle before removal.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.entity.magicEntity.RetainedEntity;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberEntity extends RetainedEntity {
    private final static double interval=0.1;
    /**
     * Set on the first living hit so later entity hits deal no damage or knockback.
     */
    private boolean isHurt=false;
    /**
     * Fixed per instance in [0, 1), so each blade's guard keeps the same tilt.
     */
    private double random=new Random().nextDouble();

    public LightsaberEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public LightsaberEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public LightsaberEntity(EntityType<? extends MagicProjectile> type, LivingEntity owner, World world) {
        super(type, owner, world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if(field_70170_p.func_201670_d()){
            this.makeParticle(ParticleRegistry.magicOnceBParticle.get());
        }
    }

    @Override
    protected void removeFunc(){
        // Drawn before super.removeFunc so the final shape is emitted while the entity still has
        // its position and direction.
        this.makeParticle(ParticleRegistry.magicConBNoFlashParticle.get());
        super.removeFunc();
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);

        // Damage, the flag and knockback happen on the server only.
        if(!isHurt&&!this.field_70170_p.func_201670_d()) {
            if(result.func_216348_a() instanceof LivingEntity){
                isHurt=true;
                HurtHelper.MagicHurt(this.func_234616_v_(), (LivingEntity) result.func_216348_a(),this.getHurtDamage());
                Entity entity=result.func_216348_a();
                // Knockback keeps the blade's horizontal direction scaled by hitPower and replaces
                // the vertical part with 2: motion (0.1,-3,0.1) normalizes to about
                // (0.033,-0.999,0.033), so hitPower 0.1 gives (0.0033, 2.0, 0.0033).
                Vector3d sp=this.func_213322_ci().func_72432_b();
                sp=sp.func_216372_d(hitPower,0,hitPower);
                sp=sp.func_72441_c(0.0,2.0,0.0);
                entity.func_70024_g(sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
            }
        }
    }

    /**
     * All particles have zero speed, so the shape stays where it is drawn.
     */
    protected void makeParticle(IParticleData particleData){
        if(!field_70170_p.func_201670_d()){
            return;
        }
        Vector3d origin=this.func_213303_ch();
        Vector3d sp;
        Vector3d vec;Vector3d src;
        sp=Vector3d.field_186680_a;
        // Steps 0 to 10 with interval 0.1 place points from 0 to 1.0 both forward and back along
        // the direction, making a two-block blade of 22 particles, two of them at the centre.
        for(int i=0;i<=10;++i){
            Vector3d add;
            Vector3d sub;
            if(lastSpeed==null){
                add=origin.func_178787_e(this.func_213322_ci().func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
                sub=origin.func_178788_d(this.func_213322_ci().func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
            }else{
                sp=Vector3d.field_186680_a;
                add=origin.func_178787_e(lastSpeed.func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
                sub=origin.func_178788_d(lastSpeed.func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
            }
            this.field_70170_p.func_195590_a(particleData,true, add.field_72450_a, add.field_72448_b, add.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
            this.field_70170_p.func_195590_a(particleData,true, sub.field_72450_a, sub.field_72448_b, sub.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
        }
        if(lastSpeed==null){
            vec=this.func_213322_ci().func_72432_b();
            // The guard is centred 0.4 behind the entity along the blade direction.
            src=origin.func_178788_d(this.func_213322_ci().func_72432_b().func_216372_d(0.4,0.4,0.4));
        }else{
            vec=lastSpeed.func_72432_b();
            src=origin.func_178788_d(lastSpeed.func_72432_b().func_216372_d(0.4,0.4,0.4));
        }

        // cross guard: a direction perpendicular to the blade
        if(vec.field_72450_a!=0){
            // Crossing vec with vec plus an offset equals crossing vec with the offset alone,
            // giving a vector perpendicular to the blade: vec (1,0,0) with random 0.5 uses offset
            // (0.7,0,0.8) and yields (0,-0.8,0).
            vec=vec.func_72431_c(vec.func_72441_c(random+0.2,0,random+0.3));
        }else{
            vec=vec.func_72431_c(vec.func_72441_c(0,random+0.3,0));
        }
        // Steps 0 to 3 reach 0.3 on each side of the guard centre, emitting 8 particles.
        for(int i=0;i<=3;++i){
            Vector3d add=src.func_178787_e(vec.func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
            Vector3d sub=src.func_178788_d(vec.func_72432_b().func_216372_d(interval*i,interval*i,interval*i));
            this.field_70170_p.func_195590_a(particleData,true, add.field_72450_a, add.field_72448_b, add.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
            this.field_70170_p.func_195590_a(particleData,true, sub.field_72450_a, sub.field_72448_b, sub.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
        }

    }

    /**
     * Light per-tick gravity on top of the downward motion set by LightsaberArrayEntity.
     */
    protected float func_70185_h() {
        return 0.02F;
    }

    protected void func_70227_a(RayTraceResult result) {
        // isHited is checked before super handles the impact, so the sound, at volume 3, plays
        // only while that flag is still false.
        if(!this.isHited){
            this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_(), SoundEvents.field_187561_bM, SoundCategory.AMBIENT, 3.0F, 1.0F);
        }
        super.func_70227_a(result);
    }
}
