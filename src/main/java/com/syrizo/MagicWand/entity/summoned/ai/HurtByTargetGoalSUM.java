/*
 * Revenge targeting for summoned mobs. It first asks the SummonedMob whether it wants to attack
 * the entity from func_70643_av, given its owner. It defers to HurtByTargetGoal's own start check
 * only when the answer is yes; a mob that is not summoned goes straight to that check.
 */
package com.syrizo.MagicWand.entity.summoned.ai;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;

public class HurtByTargetGoalSUM extends HurtByTargetGoal {

    public HurtByTargetGoalSUM(CreatureEntity creature, Class<?>... targetClasses) {
        super(creature, targetClasses);
    }

	@Override
	public boolean func_75250_a() {
		field_75299_d.func_142015_aE();
	    LivingEntity livingentity = field_75299_d.func_70643_av();
	    if (field_75299_d instanceof SummonedMob) {
			SummonedMob self = (SummonedMob) field_75299_d;
			if (!self.sumWantsToAttack(livingentity, ((SummonedMob) field_75299_d).sumGetOwner()))
	            return false;
		}
		return super.func_75250_a();
	}


    
}
