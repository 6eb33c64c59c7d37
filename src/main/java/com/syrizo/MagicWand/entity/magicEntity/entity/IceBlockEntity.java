/*
 * Frost projectile that, on hitting a living entity on the server, applies magic damage plus an
 * ICE element effect of strength iceEffect, then bursts particles and removes itself; on hitting a
 * block it only bursts particles and removes itself. Flight and collision detection come from
 * MagicProjectile, and both hit handlers call super first. expParticle sprays the burst from a
 * single point, and a static Random shared by every instance randomizes the spray.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceBlockEntity extends MagicProjectile {
    /**
     * Amount passed to ElementEffectAdd with ElementEffect.ICE on each living hit; 100 unless
     * changed with setIceEffect before the hit.
     */
    protected int iceEffect=100;
    /**
     * Every other constructor chains here, so every instance gets hit power 2 and push enabled.
     */
    public IceBlockEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
        setHitPower(2f);
        setIsPush(true);
    }

    public IceBlockEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        this(type,world);
        func_70107_b(x,y,z);
    }

    public IceBlockEntity(EntityType<? extends MagicProjectile> type, LivingEntity owner, World world) {
        // Spawns at the owner's x and z and 0.1 below eye height, then records the owner so damage
        // is credited to it.
        this(type, owner.func_226277_ct_(), owner.func_226280_cw_() - (double)0.1F, owner.func_226281_cx_(), world);
        this.func_212361_a(owner);
    }

    /**
     * Always reports not burning.
     */
    public boolean func_70027_ad() {
        return false;
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        Entity entity = result.func_216348_a();
        // Damage and the ice effect are applied only on the server and only to living targets;
        // particles and removal below still run for any entity hit.
        if(entity instanceof LivingEntity && !this.field_70170_p.func_201670_d()) {
            HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity)entity,getHurtDamage());
            HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity)entity, ElementEffect.ICE,iceEffect);

        }
        Vector3d pos=result.func_216347_e();
        // Burst origin is the hit point raised one block.
        pos=pos.func_72441_c(0,1,0);
        expParticle(pos,15);
        this.func_70106_y();

    }

    protected void func_230299_a_(BlockRayTraceResult pResult) {
        super.func_230299_a_(pResult);
        // Uses the block's integer corner coordinates, not its centre: a block at (10,64,-3)
        // bursts from (10, 65.2, -3).
        expParticle(new Vector3d(pResult.func_216350_a().func_177958_n(),pResult.func_216350_a().func_177956_o()+1.2,pResult.func_216350_a().func_177952_p()),15);
        this.func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
    }
    private void makeParticle(int count) {
        if(!field_70170_p.func_201670_d()){
            return;
        }
        int color = 0x14;
        if (color != -1 && count > 0) {
            double d0 = (double)(color >> 16 & 255) / 255.0D;
            double d1 = (double)(color >> 8 & 255) / 255.0D;
            double d2 = (double)(color >> 0 & 255) / 255.0D;
            for(int j = 0; j < count; ++j) {
                this.field_70170_p.func_195590_a(ParticleRegistry.smallSnowParticle.get(), true,this.func_226282_d_(0.3),this.func_226279_cv_() + 0.4, this.func_226287_g_(0.3), d0, d1, d2);
            }
        }
    }

    private static final Random r = new Random();
    /**
     * Each of num iterations emits two particles from src with the same random x/z direction, the
     * second slower: y speed 0.8 scaled to 0.64, then to 0.512, so num=15 gives 30 particles.
     * Unlike IceConeEntity's version, this one has no client-side check.
     */
    private void expParticle(Vector3d src,int num){
        for(int i=0;i<num;++i){
            Vector3d sp=new Vector3d(RandomHelper.nextDouble(r,1,0),0.8,RandomHelper.nextDouble(r,1,0));
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197593_D, src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197593_D, src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
        }
    }

    /**
     * Only affects hits that happen after the call.
     */
    public void setIceEffect(int iceEffect) {
        this.iceEffect = iceEffect;
    }
}
