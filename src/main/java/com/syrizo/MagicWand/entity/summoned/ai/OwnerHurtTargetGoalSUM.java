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
public class OwnerHurtTargetGoalSUM extends TargetGoal {
	private final SummonedMob tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public OwnerHurtTargetGoalSUM(MobEntity mob) {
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
			this.ownerLastHurt = livingentity.func_110144_aD();
			int i = livingentity.func_142013_aG();
			// Fires only when the owner's func_142013_aG differs from the value saved at the last
			// start. The entity func_110144_aD returns must also pass the predicate and
			// sumWantsToAttack.
			return i != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a)
					&& tameAnimal.sumWantsToAttack(this.ownerLastHurt, livingentity);
		}
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.ownerLastHurt);
		LivingEntity livingentity = this.tameAnimal.sumGetOwner();
		if (livingentity != null) {
			// Saving the value here keeps the same event from starting the goal twice.
			this.timestamp = livingentity.func_142013_aG();
		}

		super.func_75249_e();
	}
}
