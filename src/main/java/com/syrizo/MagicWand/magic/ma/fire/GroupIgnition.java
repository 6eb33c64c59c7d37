/*
 * Area ignition spell that uses the same four rings as the fire enchant. While charging and after
 * activation, the client draws the rings around the caster's feet. On activation the server gives
 * a fire effect to every enemy found by a nearby search of range 20. The effect's level rises when
 * either the power coefficient or the caster's fire multiplier is high enough.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GroupIgnition extends BaseMagic {
    /**
     * This value is passed as the range of the nearby-target search in active.
     */
    private static final int range = 20;
    public GroupIgnition(){
        super("group_ignition",MagicType.FIRE, MagicUseType.ONCE,2,200,15,40);
        setBaseDamage(2);
        // Existing arrays are dropped, so only the four rings added below are drawn.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(80,30,3.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(80,30,3),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(150,0,2.5,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(150,0,2.5,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe, int maxTick) {
        super.UseDurationActive(tick, caster, world, powerCoe, durationCoe,maxTick);
        if(world.func_201670_d()){
            for(int i = 0;i < arrayList.size();i++){
                // A null particle from the helper skips that ring for this tick.
                IParticleData iParticleData = ParticleHelper.getMagicConBS(tick,0);
                if(iParticleData != null){
                    arrayList.get(i).print(tick,caster.func_213303_ch().func_72441_c(0,0.3,0),world,iParticleData,false,new Vector3d(0,0.1,0),1);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, caster, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            for(int i = 0;i < arrayList.size();i++){
                arrayList.get(i).print(tick,caster.func_213303_ch().func_72441_c(0,0.3,0),world, ParticleRegistry.magicConBParticle.get(),false,Vector3d.field_186680_a,1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        List<Entity> targets = TargetHelper.getNearbyTargets(world,caster,range);
        for(Entity e : targets){
            // Each entity must pass the enemy check before it is cast to LivingEntity and given
            // the effect.
            if(HurtHelper.canMagicUseOnEnemy(caster,e)){
                // The effect lasts 40*durationCoe ticks truncated to int, so durationCoe 1.49
                // gives 59 ticks, and level is its amplifier.
                int level = 0;
                // Both comparisons are strict: powerCoe 1.3 with a multiplier of 1.2 stays at
                // level 0, while powerCoe 1.31 gives level 1.
                if(powerCoe>1.3 || AttributeHelper.getMagicEnchant(caster,MagicType.FIRE)>1.2){
                    level = 1;
                }
                ((LivingEntity)e).func_195064_c(new EffectInstance(EffectRegistry.fireEffect.get(),(int)(40*durationCoe),level));
            }
        }
    }
}
