/*
 * Continuous energy spell that grabs what the caster is looking at and drags it. Every second tick
 * where func_201670_d() is false, it picks a look target within 35 units. Small living targets
 * only are given two effects and a velocity along the line between caster and target, which is
 * mostly vertical, with an extra lift while the target is within 3 units above the caster.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Telekinetic extends BaseMagic
{

    public Telekinetic()
    {
        super("telekinetic", MagicType.ENERGY, MagicUseType.CONTINUOUS, 1, 40, 10, 20, 10000 , 2);

        handArrayList.add(HandArrays.energyLv2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        // Acts on even ticks only, which halves how often the effects are reapplied and velocity
        // is added.
        if(world.func_201670_d() || tick % 2 != 0) return;

        Entity target = TargetHelper.getPlayerWideLookTarget(world, entity,35, 1);

        if (target instanceof LivingEntity && isSmall((LivingEntity)target))
        {

            // pull the target towards the caster
            Vector3d vec = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_216372_d(0.1,1,0.1).func_216371_e();

            // An extra 0.2 vertical is added while the target's Y is below the caster's Y plus 3.
            if(target.func_213303_ch().field_72448_b < entity.func_213303_ch().field_72448_b + 3) vec = vec.func_72441_c(0, 0.2, 0);

            ((LivingEntity)target).func_195064_c(new EffectInstance(Effects.field_188424_y, 10, 2));
            ((LivingEntity)target).func_195064_c(new EffectInstance(Effects.field_204839_B, 80, 2));

            // Velocity is added to current motion, not set, so repeated even-tick pulls
            // accumulate.
            target.func_70024_g(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);

        }


    }

    /**
     * Same test as in MagicShield: width²·height at most 12 and max health at most 100, so large
     * or high-health mobs are never pulled.
     */
    private boolean isSmall(LivingEntity entity)
    {
        double size = entity.func_213302_cg() * entity.func_213311_cf() * entity.func_213311_cf();
        float maxHealth = entity.func_110138_aP();
        if (size <= 12 && maxHealth <= 100)
            return true;
        return false;
    }



}
