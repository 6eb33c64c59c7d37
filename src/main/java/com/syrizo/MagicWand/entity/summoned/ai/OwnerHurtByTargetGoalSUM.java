package com.syrizo.MagicWand.entity.summoned.ai;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;

import java.util.EnumSet;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.TargetGoal;

/**
 * 	For Summoned Not Own Animal.
 *  
 */
public class OwnerHurtByTargetGoalSUM extends TargetGoal {
	private final SummonedMob tameAnimal;
	private LivingEntity ownerLastHurtBy;
	private int timestamp;

	public OwnerHurtByTargetGoalSUM(MobEntity mob) {
		super(mob, false);
		// The mob must implement SummonedMob, or this cast throws.
		this.tameAnimal = (SummonedMob) mob;
		this.func_220684_a(EnumSet.of(Flag.TARGET));
	}

	/**
	 * Returns whether execution should begin. You can also read and cache any state
	 * necessary for execution in this method as well.
	 */
	@Override
	public boolean func_75250_a() {
		LivingEntity livingentity = tameAnimal.sumGetOwner();
		if (livingentity == null) {
			return false;
		} else {
			this.ownerLastHurtBy = livingentity.func_70643_av();
			int i = livingentity.func_142015_aE();
			// timestamp holds the owner's func_142015_aE value from the last start, so the same
			// event never retriggers. The attacker must also pass the target predicate and
			// sumWantsToAttack.
			return i != this.timestamp && this.func_220777_a(this.ownerLastHurtBy, EntityPredicate.field_221016_a)
					&& tameAnimal.sumWantsToAttack(this.ownerLastHurtBy, livingentity);
		}
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void func_75249_e() {
		System.out.println("start");
		this.field_75299_d.func_70624_b(this.ownerLastHurtBy);
		LivingEntity livingentity = this.tameAnimal.sumGetOwner();
		if (livingentity != null) {
			// Saving the value here makes later checks wait until the owner's value changes again.
			this.timestamp = livingentity.func_142015_aE();
		}

		super.func_75249_e();
	}
}
