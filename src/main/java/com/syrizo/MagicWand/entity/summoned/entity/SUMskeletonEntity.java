/*
 * A skeleton summoned for an owner: the owner's UUID and a life counter, LIFE_TICK, are kept in
 * synced entity data, and the counter starts at 100. Each call of func_70636_d lowers the counter
 * and calls func_70106_y once it drops below zero. Save and load keep both values under the keys
 * "Owner" and "lifeTick". The target goals and the damage override rely on sumGetOwner and
 * sumWantsToAttack to tell the owner's side from enemies. When the skeleton is hit, nearby summons
 * of the same owner are pointed at the attacker, and the owner can only be resolved on a
 * ServerWorld.
 */
package com.syrizo.MagicWand.entity.summoned.entity;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.ai.FollowOwnerGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.HurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtTargetGoalSUM;
import com.syrizo.MagicWand.magic.helper.TargetHelper;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class SUMskeletonEntity extends SkeletonEntity implements SummonedMob {

	/**
	 * Both values live in the entity data manager, registered against this class, rather than in
	 * plain fields; their starting values are set in func_70088_a.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager
			.func_187226_a(SUMskeletonEntity.class, DataSerializers.field_187203_m);
	protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager
			.func_187226_a(SUMskeletonEntity.class, DataSerializers.field_187192_b);

	public SUMskeletonEntity(EntityType<? extends SkeletonEntity> entityType, World world) {
		super(entityType, world);
	}

	@Override
	protected void func_184651_r() {
		// The look goals share 6 and owner-following takes 5 in field_70714_bg, while the three
		// retaliation goals in field_70715_bh take 3, 2 and 1.
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2D, 5.0F, 3.0F, false));
		this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
	}

	@Override
	public boolean func_204609_dp() {
		return false;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Starts from MonsterEntity.func_234295_eP_() and overrides six attribute values on top of
		// it.
		return MonsterEntity.func_234295_eP_()
				.func_233815_a_(Attributes.field_233818_a_, 20D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233819_b_, 48D)
				.func_233815_a_(Attributes.field_233826_i_, 0D)
				.func_233815_a_(Attributes.field_233827_j_, 0D)
				.func_233815_a_(Attributes.field_233823_f_, 2D);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Example: from the default 100, the 100th call stores 0; the 101st computes -1, calls
		// func_70106_y and still writes -1 back.
		int lifeTick = field_70180_af.func_187225_a(LIFE_TICK);
		lifeTick--;
		if (lifeTick < 0) {
			func_70106_y();
		}
		this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
		
	}
		
	@Override
	public IPacket<?> func_213297_N() {
	    // Forge's spawning packet lets the client build this custom entity type.
	    return NetworkHooks.getEntitySpawningPacket(this);
	}
		
	@Override
	public void setLifeTick(int n) {
		// Overwrites the countdown outright; after setLifeTick(200), func_70106_y fires on the
		// 201st following call.
		field_70180_af.func_187227_b(LIFE_TICK, n);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Gives the two entries their starting values, no owner and 100 ticks, after the parent's
		// own entries from super.
		this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(LIFE_TICK, 100);
	}

	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		// The owner is only written when present, which matches the load path skipping a null
		// UUID.
		if (this.getOwnerUUID() != null) {
			pCompound.func_186854_a("Owner", this.getOwnerUUID());
		}
		pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
	}

	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		
		this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));

		UUID uuid;
		// A UUID-form tag is read directly, and anything else is resolved from its string form via
		// PreYggdrasilConverter; the null check below covers a failed conversion.
		if (pCompound.func_186855_b("Owner")) {
			uuid = pCompound.func_186857_a("Owner");
		} else {
			String s = pCompound.func_74779_i("Owner");
			uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
		}

		if (uuid != null) {
			// Any exception from setting the owner is swallowed, so the rest of the load is
			// unaffected.
			try {
				this.setOwnerUUID(uuid);
			} catch (Throwable throwable) {
			}
		}
	}

	@Nullable
	public UUID getOwnerUUID() {
		// Turns the empty Optional into null, so callers such as sumGetOwner must handle a missing
		// owner.
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID) null);
	}

	public void setOwnerUUID(@Nullable UUID pUuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
	}

	@Override
	public boolean canEquipment() {
		return true;
	}

	@Override
	public LivingEntity sumGetOwner() {
		// Yields null off a ServerWorld or when the UUID does not resolve to a LivingEntity; the
		// lookup runs twice, once for the type test and once for the cast.
		if (this.field_70170_p instanceof ServerWorld) {
			if (((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity) {
				return (LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID());
			}
		}

		return null;
	}

	@Override
	public void sumSetOwner(LivingEntity entity) {
		this.setOwnerUUID(entity.func_110124_au());
	}

	@Override
	public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
		// False for a missing target or owner, for another summon of the same owner, for a
		// tameable whose func_70902_q equals the owner, and for the owner itself; anything else
		// counts as an enemy. Example: the owning player striking this skeleton gives false, so no
		// friends are rallied.
		if (pTarget == null || pOwner == null) {
			return false;
		} else if (pTarget instanceof SummonedMob) {
			if (pOwner.equals(((SummonedMob) pTarget).sumGetOwner())) {
				return false;
			}
		} else if (pTarget instanceof TameableEntity) {
			LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
			if (owner != null) {
				if (owner.equals(pOwner)) {
					return false;
				}
			}
		}
		else if (pOwner != null) {
			if (pOwner.equals(pTarget)) {
				return false;
			}
		}
		
		return true;
	}

	// Used to stop loot from dropping
	@Override
	protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
	}
	
	@Override
	public boolean func_70097_a(DamageSource pSource, float pAmount) {
		// The rally runs before super decides on the damage, so friends may retarget even when the
		// hit itself is rejected.
		if (pSource.func_76346_g() instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) pSource.func_76346_g();

			// Allow friendly mobs to target whoever attacked me
			LivingEntity owner = this.sumGetOwner();
			// owner is non-null whenever this passes, which the owner.equals in the filter below
			// relies on.
			if (sumWantsToAttack(target, owner)) {
				// Only SummonedMob entities of the same owner within radius 5 are kept.
				List<Entity> friends = TargetHelper.getNearbyTargets(field_70170_p, this, 5D);
				friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
				for (Entity friend: friends) {
					LivingEntity f = (LivingEntity) friend;
					if (f instanceof MobEntity) {
						// Only switch mobs that have no living target
						if ((((MobEntity) f).func_70638_az() != null && !((MobEntity) f).func_70638_az().func_70089_S())
								|| ((MobEntity) f).func_70638_az() == null) {
							((MobEntity) f).func_70624_b(target);
						}
					}
				}

			}
		}
		// True comes back only when super accepted the damage and this runs on a ServerWorld.
		if (!super.func_70097_a(pSource, pAmount)) {
			return false;
		}
		
		boolean flag = field_70170_p instanceof ServerWorld;
		
		if (!flag) {
			return false;
		}
		
		return true;
	}
	




}
