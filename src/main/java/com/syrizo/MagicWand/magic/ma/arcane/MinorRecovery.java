/*
 * Implements a ONCE-use ARCANE magic that passes 6 times powerCoe times the caster's ARCANE magic
 * enchant value to func_70691_i on one receiver. The receiver is the entity from
 * TargetHelper.getPlayerWideLookTarget within range when func_225608_bj_ is true, and otherwise
 * the caster. Twelve particles then rise at that receiver. The constructor empties arrayList, and
 * active does nothing when world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class MinorRecovery extends BaseMagic {
    private static final float healNum = 6f;
    private static final float range = 15;
    public MinorRecovery() {
        super("minor_recovery", MagicType.ARCANE, MagicUseType.ONCE, 1, 120, 5, 25);
        // Empties whatever the superclass put into arrayList; only handArrayList receives an entry
        // here.
        arrayList.clear();
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        // For example, powerCoe 1.2 and an enchant value of 1.5 give 6*1.2*1.5 = 10.8.
        float heal = healNum*(float)powerCoe* AttributeHelper.getMagicEnchant(entity,MagicType.ARCANE);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
            // With no look target there is no effect, and the caster is not used in its place.
            if(e == null)
                return;
            ((LivingEntity) e).func_70691_i(heal);
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,12, e.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }else{
            entity.func_70691_i(heal);
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,12, entity.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }
    }
}
