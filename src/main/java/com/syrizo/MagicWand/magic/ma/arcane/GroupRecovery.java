/*
 * Defines a ONCE-use ARCANE magic that draws three particle rings around the caster and applies a
 * scaled amount to nearby friendly living entities and to the caster. The constructor replaces the
 * inherited arrayList contents with two CircleXZArray rings and one rotating DWCircleXZArray.
 * UseDurationActive prints these arrays during the cast with a particle chosen from the tick, and
 * afterActive prints them again with magicConBParticle. Both printing paths run only when
 * world.func_201670_d() is true, while active runs only when it is false.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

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
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GroupRecovery extends BaseMagic {
    /**
     * Radius passed to TargetHelper.getNearbyTargets when collecting candidates in active.
     */
    private static final int range = 15;
    /**
     * Base amount before scaling; e.g. powerCoe 1.5 and an ARCANE enchant value of 1.0 give
     * 8*1.5*1.0 = 12.
     */
    private static final float healNum = 8;
    public GroupRecovery() {
        super("group_recovery", MagicType.ARCANE, MagicUseType.ONCE, 3, 1800, 35, 100);
        // Clearing first leaves exactly the three arrays added below, whatever the superclass
        // constructor put into arrayList.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100,30,4.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100,30,3.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,2.0,2.0,-2/3f)).setPrintAtOnce(true).setRotateSpeedY(1));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            for(int i=0;i<arrayList.size();i++){
                // Fetched inside the loop, once per array; a null result skips that array for this
                // tick instead of printing it with no particle.
                IParticleData particle = ParticleHelper.getMagicConBS(tick,0);
                if(particle!=null)
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,0.3,0),world,particle,false,new Vector3d(0,0.1,0),1);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            // Uses the same anchor as during the cast, 0.3 above the caster, so the rings stay in
            // place; the zero vector replaces the 0.1 upward vector used there.
            for(int i=0;i<arrayList.size();i++){
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,0.3,0),world, ParticleRegistry.magicConBParticle.get(),false,Vector3d.field_186680_a,1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        // These are only candidates: each one must also be a LivingEntity and pass
        // HurtHelper.canMagicUseOnFriend before it is treated.
        List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, range);
        // Computed once and shared by every target and the caster.
        float heal = healNum*(float)powerCoe* AttributeHelper.getMagicEnchant(entity,MagicType.ARCANE);
        for(Entity target:targets){
            if(target instanceof LivingEntity)
                if(HurtHelper.canMagicUseOnFriend(entity,target)) {
                    ((LivingEntity) target).func_70691_i(heal);
                    ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20, target.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
                }
        }
        // The caster is handled outside the loop, so it receives the amount even when no targets
        // are found.
        entity.func_70691_i(heal);
    }
}
