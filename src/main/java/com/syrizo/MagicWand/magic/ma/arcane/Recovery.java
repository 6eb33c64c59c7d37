/*
 * Implements a ONCE-use ARCANE magic that follows the same pattern as MinorRecovery with a base of
 * 15 instead of 6 and 20 particles instead of 12. The amount, 15 times powerCoe times the caster's
 * ARCANE enchant value, is passed to func_70691_i on the looked-at entity when func_225608_bj_ is
 * true, and otherwise on the caster.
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

public class Recovery extends BaseMagic {
    private static final float healNum = 15f;
    private static final float range = 15;
    public Recovery() {
        super("recovery", MagicType.ARCANE, MagicUseType.ONCE, 3, 240, 20, 60);
        setCanShift(true);
        handArrayList.add(HandArrays.arcaneLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        // powerCoe 1.0 with an enchant value of 1.0 gives 15; unlike GroupRecovery, the looked-at
        // entity gets no friend check.
        float heal = healNum*(float)powerCoe* AttributeHelper.getMagicEnchant(entity,MagicType.ARCANE);
        if(entity.func_225608_bj_()){
            Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
            // A null target ends the cast with no effect and no particles.
            if(e == null)
                return;
            ((LivingEntity) e).func_70691_i(heal);
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20, e.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }else{
            entity.func_70691_i(heal);
            ParticleHelper.randomUpPar(world,new Random(), ParticleTypes.field_197632_y,20, entity.func_213303_ch().func_72441_c(0,1,0),0.6f,0.2f,0.8);
        }
    }
}
