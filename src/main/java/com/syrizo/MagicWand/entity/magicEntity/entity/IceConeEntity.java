/*
 * Ice shard projectile with light gravity (0.02) that, when it hits a living entity on the server,
 * applies magic damage and an ICE element effect of fixed strength 30. Every hit, on entity or
 * block, plays a sound at its block position, sprays a client-only particle burst and removes the
 * shard. Both hit handlers call MagicProjectile's handler first, and the entity handler emits its
 * particles at the hit point raised one block.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceConeEntity extends MagicProjectile {

    public IceConeEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public IceConeEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        this(type,world);
        func_70107_b(x,y,z);
    }

    public IceConeEntity(EntityType<? extends MagicProjectile> type, LivingEntity owner, World world) {
        // Spawns at the owner's x and z and 0.1 below eye height, then records the owner as the
        // damage source.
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
        // Only living targets on the server take damage and the ICE effect; sound, particles and
        // removal below follow any entity hit.
        if(entity instanceof LivingEntity && !this.field_70170_p.func_201670_d()) {
            HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity)entity,getHurtDamage());
            HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity)entity, ElementEffect.ICE,30);

        }
        Vector3d pos=result.func_216347_e();
        pos=pos.func_72441_c(0,1,0);
        expParticle(pos,15);
        // Passing a null player means no listener is excluded from the sound.
        this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_(), SoundEvents.field_187561_bM, SoundCategory.AMBIENT, 1.0F, 1.0F);
        this.func_70106_y();

    }

    protected void func_230299_a_(BlockRayTraceResult pResult) {
        super.func_230299_a_(pResult);
        // Burst origin is the block's integer corner raised 1.2, not its centre.
        expParticle(new Vector3d(pResult.func_216350_a().func_177958_n(),pResult.func_216350_a().func_177956_o()+1.2,pResult.func_216350_a().func_177952_p()),15);
        this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_(), SoundEvents.field_187561_bM, SoundCategory.AMBIENT, 1.0F, 1.0F);
        this.func_70106_y();
    }

    /**
     * Gravity per tick, which gives a cone spawned by IceConeArrayEntity its downward pull.
     */
    protected float func_70185_h() {
        return 0.02F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
    }
    private static final Random r = new Random();
    /**
     * The client check makes this a no-op on the server; num=15 emits 30 particles, each pair
     * sharing a random x/z direction with y speed 0.64 then 0.512.
     */
    private void expParticle(Vector3d src,int num){
        if(!field_70170_p.func_201670_d()){
            return;
        }
        for(int i=0;i<num;++i){
            Vector3d sp=new Vector3d(RandomHelper.nextDouble(r,1,0),0.8,RandomHelper.nextDouble(r,1,0));
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197593_D, src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
            sp=sp.func_216372_d(0.8,0.8,0.8);
            this.field_70170_p.func_195594_a(ParticleTypes.field_197593_D, src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
        }
    }
}
