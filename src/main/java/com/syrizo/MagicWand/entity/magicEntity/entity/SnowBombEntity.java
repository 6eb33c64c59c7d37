/*
 * A snow-bomb projectile that, on any collision, uses HurtHelper.MagicHurt to hurt targets and
 * applies 80 of ElementEffect.ICE, spawns a burst of particles, then calls func_70106_y. The
 * damage work runs only where field_70170_p.func_201670_d() is false. The per-tick trail in
 * makeParticle runs only where it is true, so each side of that check does a different part of the
 * job. Both hit handlers call super first, and each ends with hurtOther, expParticle and
 * func_70106_y.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SnowBombEntity extends MagicProjectile{
    /**
     * Shared by every instance, and only expParticle draws from it, for the burst velocities.
     */
    private static final Random random = new Random();
    public SnowBombEntity(EntityType<? extends MagicProjectile> type, World level) {
        super(type, level);
    }

    public SnowBombEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World level) {
        this(type, level);
        this.func_70107_b(x, y, z);
    }

    public SnowBombEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World level) {
        // Starts from the shooter's func_226277_ct_, func_226280_cw_ and func_226281_cx_
        // coordinates, with the second one 0.1 lower, then passes the shooter to func_212361_a.
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double)0.1F, shooter.func_226281_cx_(), level);
        this.func_212361_a(shooter);
    }
    public boolean func_70027_ad() {
        return false;
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult rayTraceResult) {
        super.func_213868_a(rayTraceResult);
        Entity entity = rayTraceResult.func_216348_a();
        // Defaults to the bomb's own position. Only the branch below, which runs where
        // func_201670_d() is false, moves the burst to the hit point raised by 1, so the two sides
        // can centre the burst differently.
        Vector3d pos=this.func_213303_ch();
        if(entity instanceof LivingEntity&&!this.field_70170_p.func_201670_d()) {
            HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity)entity,getHurtDamage());
            HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity)entity, ElementEffect.ICE,80);
            pos=rayTraceResult.func_216347_e().func_72441_c(0,1,0);
        }
        // Runs for any hit entity, living or not. hurtOther makes its own func_201670_d() check.
        this.hurtOther();
        this.expParticle(pos,60);
        this.func_70106_y();
    }
    @Override
    protected void func_230299_a_(BlockRayTraceResult pResult) {
        super.func_230299_a_(pResult);
        // The burst is centred on the struck block's integer coordinates, lifted 1.2 on the second
        // axis; for example, block (10, 64, -3) gives (10, 65.2, -3).
        this.expParticle(new Vector3d(pResult.func_216350_a().func_177958_n(),pResult.func_216350_a().func_177956_o()+1.2,pResult.func_216350_a().func_177952_p()),60);
        this.hurtOther();
        this.func_70106_y();
    }
    /**
     * Area pass: every target that TargetHelper.getNearbyTargets returns within 5.0 is cast to
     * LivingEntity and gets the same damage and 80 of ICE as a direct hit.
     */
    private void hurtOther(){
        if(!this.field_70170_p.func_201670_d()){
            List<Entity> targets = TargetHelper.getNearbyTargets(this.field_70170_p,this,5.0);
            for( Entity target :
                    targets){
                HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity)target,this.getHurtDamage());
                HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity)target, ElementEffect.ICE,80);
            }
        }

    }
    protected float func_70185_h() {
        return 0.02F;
    }
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Called every tick with 5, which gives 5 trail particles and 5/2 = 2 snow particles.
        this.makeParticle(5);
    }
    private void makeParticle(int particleCount) {
        if(!this.field_70170_p.func_201670_d()){
            return;
        }
        // The colour 20 unpacks to red 0, green 0 and blue 20/255 ≈ 0.078, which are passed as the
        // three trailing particle arguments.
        final int color=20;
        if (color!=-1&&particleCount>0) {
            double red = (double)(color >> 16 & 255) / 255.0;
            double green = (double)(color >> 8 & 255) / 255.0;
            double blue = (double)(color >> 0 & 255) / 255.0;
            for(int j=0;j<particleCount;j++) {
                // Position comes from func_226282_d_(0.2), func_226279_cv_() + 0.4 and
                // func_226287_g_(0.2); the snow loop below uses 0.3 instead of 0.2.
                this.field_70170_p.func_195590_a(ParticleTypes.field_197613_f, true, this.func_226282_d_(0.2), this.func_226279_cv_() + 0.4, this.func_226287_g_(0.2), red, green, blue);
            }
            for(int j=0;j< particleCount/2;j++) {
                this.field_70170_p.func_195590_a(ParticleRegistry.snowParticle.get(), true, this.func_226282_d_(0.3), this.func_226279_cv_() + 0.4, this.func_226287_g_(0.3), red, green, blue);
            }
        }
    }
    /**
     * Spawns 2*num field_197602_M particles at src, with no func_201670_d() check. Each pass picks
     * a random x and z from RandomHelper.nextDouble and a y of 0.2. It emits that vector scaled by
     * 0.8 and then by 0.64, so y is 0.16 and then 0.128. With num = 60, this gives 120 particles.
     */
    private void expParticle(Vector3d src,int num){
        for(int i=0;i<num;i++){
            Vector3d sp=new Vector3d(RandomHelper.nextDouble(random,1.0,0.0),0.2,RandomHelper.nextDouble(random,1.0,0.0));
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195590_a(ParticleTypes.field_197602_M, true, src.field_72450_a, src.field_72448_b, src.field_72449_c, sp.field_72450_a , sp.field_72448_b, sp.field_72449_c);
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195590_a(ParticleTypes.field_197602_M, true, src.field_72450_a, src.field_72448_b, src.field_72449_c, sp.field_72450_a , sp.field_72448_b, sp.field_72449_c);
        }
    }

}
