/*
 * Defines a spell that draws four particle rings from a point in front of the caster and then
 * spawns a LightsaberArrayEntity above a target. UseDurationActive and afterActive both compute
 * the same origin from the caster's look vector and print every entry of arrayList, but only when
 * world.func_201670_d() is true. active runs only when that call is false, so the rings and the
 * spawned entity are handled in separate branches of the same check.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberArrayEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberArray extends BaseMagic {

    public LightsaberArray() {
        super("lightsaber_array", MagicType.ARCANE,MagicUseType.ONCE,  4,800,80,300);
        setBaseDamage(15);
        // The list is emptied before the four addArray calls, so the print loops iterate exactly
        // these arrays. The second pair shares one formula and differs only by a 60 rotation
        // angle.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100,30,0.54),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100,30,0.6),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(140,0,0.35,2,2,-2),40).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(140,0,0.35,2,2,-2),40).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick,entity,world,powerCoe,durationCoe,finishTick);
        if(world.func_201670_d()){
            Vector3d look=entity.func_70676_i(1);
            Vector3d pos=ParticleHelper.getRightSrc(entity,1);
            // The same offset is repeated in afterActive, so both phases draw the rings around one
            // origin.
            pos=pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for(int i=0;i<arrayList.size();i++){
                // Each array gets its own delay of finishTick*0.3*i. With finishTick 100, array 0
                // uses 0, array 1 uses 30 and array 3 uses 90, so the rings appear one after
                // another.
                IParticleData p=ParticleHelper.getMagicConS(tick,finishTick*0.3*i);
                // A null particle skips that array for this tick rather than printing it.
                if(p!=null){
                    arrayList.get(i).print(tick, pos, look, world, p,false, Vector3d.field_186680_a);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick,entity,world,powerCoe,durationCoe);
        if(world.func_201670_d()){
            Vector3d look=entity.func_70676_i(1);
            Vector3d pos=ParticleHelper.getRightSrc(entity,1);
            pos=pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for(int i=0;i<arrayList.size();i++){
                // No delay is used here, so all four arrays print with the same particle.
                arrayList.get(i).print(tick, pos, look, world,ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d()){
            Vector3d v;
            Entity en= TargetHelper.getPlayerWideLookTarget(world,entity,20,1);
            if(en!=null){
                v=en.func_242282_l(1);
            }else {
                v=TargetHelper.getPlayerLookPos(world,entity,20,true);
            }
            v=v.func_72441_c(0,25,0);
            // Life, damage and owner are set before func_217376_c, so the entity is fully
            // configured when it is added.
            LightsaberArrayEntity s=new LightsaberArrayEntity(EntityRegistry.lightsaberArrayEntity.get(),world);
            s.setMaxLifeTick(160);
            s.setLifeTick(160);
            s.setDamage(5);
            s.func_233576_c_(v);
            s.setOwner(entity);
            world.func_217376_c(s);
        }
    }
}
