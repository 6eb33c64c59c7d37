/*
 * A fire projectile that flies with light gravity, trails particles every tick and bursts when it
 * hits something. Both hit handlers, for an entity and for a block, end the same way: a particle
 * burst on the client, area damage with a fire element effect through hurtOther on the server, and
 * then removal of the projectile. A hit on a living entity also damages that entity directly
 * first. A hit on a block may set fire above it.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FireballEntity extends MagicProjectile {
    /**
     * Shared by all fireballs and used only for the random burst directions in expParticle.
     */
    private static final Random r = new Random();
    public FireballEntity(EntityType<? extends MagicProjectile> type, World world){
        super(type, world);
    }

    public FireballEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        this(type,world);
        this.func_70107_b(x, y, z);
    }

    /**
     * Spawns at the owner's eye height minus 0.1 and records the owner, which later serves as the
     * damage source for every hit.
     */
    public FireballEntity(EntityType<? extends MagicProjectile> type,LivingEntity owner, World world) {
        this(type,owner.func_226277_ct_(), owner.func_226280_cw_() - (double)0.1F, owner.func_226281_cx_(), world);
        this.func_212361_a(owner);
    }

    /**
     * Returning false keeps the projectile from reporting itself as on fire.
     */
    public boolean func_70027_ad() { return false; }

    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);


        Entity entity = result.func_216348_a();
        // Damage and the 80-tick fire effect apply only on the server and only to living entities.
        // The particle burst below runs on both sides, but expParticle returns early on the
        // server.
        if(entity instanceof LivingEntity && !this.field_70170_p.func_201670_d()){
            HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity) entity,getHurtDamage());
            HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity) entity,ElementEffect.FIRE,80);
        }
        Vector3d pos = result.func_216347_e();
        // The burst starts half a block above the exact hit point.
        pos = pos.func_72441_c(0d,0.5,0d);
        expParticle(pos,100);

        // Area damage with radius 5 follows the direct hit. The projectile then removes itself so
        // it cannot hit again.
        this.hurtOther();
        this.func_70106_y();
    }
    protected void func_230299_a_(BlockRayTraceResult pResult) {
        super.func_230299_a_(pResult);
        // Fire goes in the block above the one hit, and only when that block is air, so no
        // existing block is ever overwritten.
        BlockPos b = pResult.func_216350_a().func_177984_a();
        if (this.field_70170_p.func_175623_d(b)) {
            BlockState blockstate = AbstractFireBlock.func_235326_a_(this.field_70170_p, b);
            this.field_70170_p.func_175656_a(b, blockstate);
        }

        // The burst starts at the hit block's integer corner coordinates raised by 0.5, not at the
        // exact impact point.
        expParticle(new Vector3d(pResult.func_216350_a().func_177958_n(),pResult.func_216350_a().func_177956_o()+0.5,pResult.func_216350_a().func_177952_p()),100);
        this.hurtOther();
        this.func_70106_y();
    }
    /**
     * A small gravity value per tick, so the fireball drops only slowly along its arc.
     */
    protected float func_70185_h() {
        return 0.025F;
    }
    public void func_70071_h_(){
        super.func_70071_h_();
        this.makeParticle(15);
    }
    /**
     * Every target within 5 of the fireball takes the same damage and 80-tick fire effect as a
     * direct hit. This runs only on the server.
     */
    private void hurtOther(){
        if(!this.field_70170_p.func_201670_d()){
            List<Entity> targets = TargetHelper.getNearbyTargets(this.field_70170_p,this, 5);
            for(Entity target: targets){
                HurtHelper.MagicHurt(this.func_234616_v_(),(LivingEntity) target,getHurtDamage());
                HurtHelper.ElementEffectAdd(this.field_70170_p,this.func_234616_v_(),(LivingEntity) target,ElementEffect.FIRE,80);
            }
        }
    }


    private void makeParticle(int count) {
        if(!this.field_70170_p.func_201670_d())return;
        // With color fixed at 20, the shifts give red 0, green 0 and blue 20/255 (about 0.078).
        // These three values are passed in the velocity slots of each particle.
        int color = 20;
        if (color != -1 && count > 0) {
            double red = (double)(color >> 16 & 255) / 255.0D;
            double green = (double)(color >> 8 & 255) / 255.0D;
            double blue = (double)(color >> 0 & 255) / 255.0D;

            for(int index = 0; index < count; ++index) {
                // Each particle starts at a random offset within 0.3 horizontally and 0.4 above a
                // random point along the entity's height.
                field_70170_p.func_195590_a(ParticleTypes.field_197631_x, true, this.func_226282_d_(0.3D), this.func_226279_cv_() + 0.4D, this.func_226287_g_(0.3D), red, green, blue);
            }
        }
    }
    /**
     * Spawns three particles per iteration, so num 100 gives 300. All three share one random
     * direction, but their speeds shrink to 0.3, then 0.3*0.8=0.24, then 0.24*0.8=0.192 of the
     * random vector, so the burst spreads out at three speeds.
     */
    private void expParticle(Vector3d src,int num){
        if(!this.field_70170_p.func_201670_d())return;
        for(int i =0;i<num;i++){
            Vector3d sp = new Vector3d(RandomHelper.nextDouble(r,1,0),RandomHelper.nextDouble(r,1,0),RandomHelper.nextDouble(r,1,0));
            sp = sp.func_216372_d(0.3,0.3,0.3);
            field_70170_p.func_195590_a(ParticleTypes.field_197631_x,true,src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
            sp = sp.func_216372_d(0.8,0.8,0.8);
            field_70170_p.func_195590_a(ParticleTypes.field_197631_x,true,src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
            sp = sp.func_216372_d(0.8,0.8,0.8);
            field_70170_p.func_195590_a(ParticleTypes.field_197631_x,true,src.field_72450_a,src.field_72448_b,src.field_72449_c,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
        }
    }
}
