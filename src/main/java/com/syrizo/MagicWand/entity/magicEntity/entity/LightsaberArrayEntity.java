/*
 * Stationary magic circle that, on every server tick, drops one LightsaberEntity at a random
 * horizontal offset, driven steeply downward with hit power 0.1 and carrying the circle's owner
 * and damage. On the client it animates four particle rings from a static printArray shared by all
 * instances. The animation tick is maxLifeTick minus lifeTick, read from MagicContinuous's data
 * parameters.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberArrayEntity extends MagicContinuous {
    private final static int range=5;
    private static final Random r = new Random();
    /**
     * Same ring layout as IceConeArrayEntity, built once for all instances; printA passes true
     * here where the ice circle passes false.
     */
    private static final List<SingleArray> printArray=new ArrayList<>();

    static {
        printArray.add(new SingleArray(new CircleXZArray(100,30,8),20).setPrintAtOnce(true));
        printArray.add(new SingleArray(new CircleXZArray(70,0,7),20).setPrintAtOnce(true));
        printArray.add(new SingleArray(new DWCircleXZArray(180,0,4.8,2,3.8,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1));
        printArray.add(new SingleArray(new DWCircleXZArray(180,0,4.8,2,3.8,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    public LightsaberArrayEntity(EntityType<?>pType, World pLevel) {
        super(pType, pLevel);
    }

    private void printA(int tick, IParticleData particle){
        if(!field_70170_p.func_201670_d()){
            return;
        }
        // Returns early on the server, so only clients draw the rings.
        for(int i=0;i<printArray.size();++i){
            printArray.get(i).print(tick,this.func_213303_ch(),field_70170_p,particle,true,Vector3d.field_186680_a,1);
        }

    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        int lifeTick=this.field_70180_af.func_187225_a(LIFE_TICK);
        int maxLifeTick=this.field_70180_af.func_187225_a(MAX_LIFE_TICK);
        int tick=maxLifeTick-lifeTick;
        if(!field_70170_p.func_201670_d()) {
            // The loop runs once, so each server tick adds exactly one blade.
            for(int i=0;i<1;++i){
                double x= RandomHelper.nextDouble(r,range-1,0);
                double z= RandomHelper.nextDouble(r,range-1,0);
                Vector3d pos = this.func_213303_ch().func_72441_c(x, 0, z);
                LightsaberEntity s = new LightsaberEntity(EntityRegistry.lightsaberEntity.get(),field_70170_p);
                // Motion (0.1, -3, 0.1) sends the blade almost straight down with a slight
                // diagonal drift.
                s.func_213293_j(0.1,-3,0.1);
                s.func_233576_c_(pos);
                // The small hit power keeps the horizontal part of LightsaberEntity's knockback
                // tiny.
                s.setHitPower(0.1f);
                s.func_212361_a(getOwner());
                s.setHurtDamage(getDamage());
                this.field_70170_p.func_217376_c(s);
            }
        }
        // Clients draw magicOnceBParticle until lifeTick drops to 2, then magicConBParticle; the
        // server's else branch does nothing because printA returns early.
        if(field_70170_p.func_201670_d()&&lifeTick>2){
            printA(tick,ParticleRegistry.magicOnceBParticle.get());

        }else{
            printA(tick,ParticleRegistry.magicConBParticle.get());
        }
    }

}
