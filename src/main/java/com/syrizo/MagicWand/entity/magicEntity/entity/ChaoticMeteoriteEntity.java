/*
 * A magic projectile that paints cloud particles around itself on the client and detonates on the
 * server. Each client tick it scatters grey and black clouds at random offsets, and every 20 ticks
 * it prints a large cloud ring through the shared SingleArray. The server detonates it once its
 * vertical velocity stops being negative; any hit also calls explode(). explode() splits by side:
 * the server creates the explosion, plays the sound and removes the entity, while the client
 * sprays two sets of expanding smoke rings.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * 混沌陨石
 */
public class ChaoticMeteoriteEntity extends MagicProjectile {
    /**
     * One Random is shared by every meteorite and used only for the client cloud offsets.
     */
    private static final Random r = new Random();
    /**
     * One static ring formula is shared by all instances and is printed at once every 20 ticks for
     * the tail clouds.
     */
    private static final SingleArray singleArray=new SingleArray(
            new CircleXZArray(150,0,5)
    ).setPrintAtOnce(true);

    public ChaoticMeteoriteEntity(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public ChaoticMeteoriteEntity(EntityType<? extends MagicProjectile> type,double x, double y, double z, World world){
        super(type,x,y,z,world);
    }

    public ChaoticMeteoriteEntity(EntityType<? extends MagicProjectile> type,LivingEntity owner,World world){
        super(type,owner,world);
    }


    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Particles are spawned only on the client; the server side only watches the velocity for
        // detonation.
        if(field_70170_p.func_201670_d()){

            double randomSize=3.0;
            //在周围生成随机的云粒子
            for(int i=0;i<=1;i++){
                // Each axis offset is a RandomHelper value scaled by randomSize; the loop runs
                // twice, so six cloud particles appear per tick.
                Vector3d pos=func_213303_ch().func_72441_c
                        (RandomHelper.nextDouble(r,1,0)*randomSize,
                                RandomHelper.nextDouble(r,1,0)*randomSize,
                                RandomHelper.nextDouble(r,1,0)*randomSize);
                field_70170_p.func_195590_a(ParticleRegistry.cloudBigAndGreyParticle.get(),true,
                        pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,
                        0,0,0);
                field_70170_p.func_195590_a(ParticleRegistry.cloudBigAndShallowGreyParticle.get(),true,
                        pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,
                        0,0,0);
                field_70170_p.func_195590_a(ParticleRegistry.cloudBigAndBlackParticle.get(),true,
                        pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,
                        0,0,0);
            }
            //在尾部生成大云粒子
            if(field_70173_aa%20==0)
                singleArray.print(100, func_213303_ch(),
                        func_213322_ci(),
                        field_70170_p,
                        ParticleRegistry.cloudBigAndGreyParticle.get(),
                        true,
                        true, 2.8);
        }
        else{
            // A meteorite keeps falling while its y velocity is negative; at 0 or above, for
            // example after stopping, it explodes. One launched with no downward component
            // explodes on its first server tick.
            if(func_213322_ci().field_72448_b>=0){
                explode();
            }
        }
    }

    @Override
    protected float func_70185_h() {
        // Gravity is zero, so any downward speed must come from the launch velocity.
        return 0.0f;
    }


    private void explode(){
        if(!field_70170_p.func_201670_d()){
            Explosion.Mode m= Explosion.Mode.BREAK;
            if(!Config.getCanBreakLandform())m= Explosion.Mode.NONE;
            // Power is 28 + (damage - 1) * 40, so damage 1 gives 28 and damage 2 gives 68. The
            // mode is BREAK unless Config forbids breaking landform, in which case it is NONE.
            field_70170_p.func_217385_a(
                    this.func_234616_v_(),
                    this.func_213303_ch().field_72450_a,
                    this.func_213303_ch().field_72448_b,
                    this.func_213303_ch().field_72449_c,  //爆炸位置
                    28.0f+(getHurtDamage()-1)*40L,
                   m
            );
            field_70170_p.func_184133_a(
                    null,
                    this.func_233580_cy_(),
                    SoundEvents.field_187539_bB,
                    SoundCategory.AMBIENT,
                    30.0F,
                    1.0F);
            // Removing the entity right after the blast stops a later tick or hit from exploding
            // it again.
            this.func_70106_y();
        }
        else{
            //生成向外扩散的烟云粒子
            CircleXZArray cir=new CircleXZArray(100,0,3);
            double size=3;
            double speed=8;
            for(int i=0;i<60;i++){
                for(int j=0;j<=100;j++){
                    Vector3d vec=new Vector3d(cir.getX(j),i*0.15,cir.getZ(j));
                    // The horizontal parts are cut to 70% of the unit vector and then scaled by
                    // speed. For example, the point (3, 0, 0) becomes (1, 0, 0), then (0.7, 0, 0),
                    // then (5.6, 0, 0).
                    vec=vec.func_72432_b().func_72441_c(-0.3*vec.field_72450_a,0.0,-0.3*vec.field_72449_c).func_216372_d(speed,speed,speed);
                    field_70170_p.func_195590_a(ParticleRegistry.cloudBigAndShallowGreyWithGravityParticle.get(),true,
                            this.func_213303_ch().field_72450_a,this.func_213303_ch().field_72448_b,this.func_213303_ch().field_72449_c,
                            vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
                }
                size-=0.15;
                cir.setSize(size);
            }
            size=3;
            speed=5;
            // The second burst has 21 layers at speed 5 with no horizontal cut, and its size
            // shrinks by 0.3 per layer.
            CircleXZArray cir2=new CircleXZArray(100,0,3);
            for(int i=0;i<=20;i++){
                for(int j=0;j<=100;j++){
                    Vector3d vec=new Vector3d(cir2.getX(j),i*0.15,cir2.getZ(j));
                    vec=vec.func_72432_b().func_216372_d(speed,speed,speed);
                    field_70170_p.func_195590_a(ParticleRegistry.cloudBigAndShallowGreyWithGravityParticle.get(),true,
                            this.func_213303_ch().field_72450_a,this.func_213303_ch().field_72448_b,this.func_213303_ch().field_72449_c,
                            vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
                }
                size-=0.3;
                cir2.setSize(size);
            }
        }
    }


    @Override
    protected void func_70227_a(RayTraceResult hit){
        super.func_70227_a(hit);
        // The hit is passed to the superclass first, and then the entity explodes on whichever
        // side processed the hit.
        explode();
    }
}
