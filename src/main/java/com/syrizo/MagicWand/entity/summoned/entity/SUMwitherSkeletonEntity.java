/*
 * Makes a wither skeleton that serves an owning entity for a limited lifetime and then removes
 * itself. The owner's UUID lives in synced entity data, and when needed it is resolved through the
 * server world to a living entity. sumWantsToAttack sorts friends from foes, and damage handling
 * uses it to send nearby same-owner summons after whoever hit this one. The lifetime counter and
 * the owner are both written to and read from the save.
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
import net.minecraft.entity.monster.WitherSkeletonEntity;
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

public class SUMwitherSkeletonEntity extends WitherSkeletonEntity implements SummonedMob {

	public SUMwitherSkeletonEntity(EntityType<? extends WitherSkeletonEntity> type, World world) {
		super(type, world);
	}

	/**
	 * Super is not called, so only looking, following and the three owner-aware target goals are
	 * registered. Target priority runs from the owner's own target (1), to whoever hurts the owner
	 * (2), to whoever hurts this mob (3).
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2, 5f, 3f, false));
		this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
	}
	
	public boolean func_204609_dp() {
		return false;
	}

	/**
	 * Starts from the base monster attributes and sets health 40, movement speed 0.3, follow range
	 * 48, armor 0, armor toughness 0 and attack damage 4.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 40.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233819_b_, 48.0D).func_233815_a_(Attributes.field_233826_i_, 0.0D).func_233815_a_(Attributes.field_233827_j_, 0.0D).func_233815_a_(Attributes.field_233823_f_, 4.0D);
	}
	
	/**
	 * Counts down once per living tick. From 100, the entity is removed on the 101st tick, when
	 * the value becomes -1, and that value is still stored.
	 */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
		lifeTick--;
		if(lifeTick < 0) {
			this.func_70106_y();
		}
		this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
	}
	
	/**
	 * Uses the Forge spawn packet so that clients can create this modded entity type.
	 */
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	/**
	 * Replaces the remaining lifetime in ticks; any value below zero causes removal on the next
	 * tick.
	 */
	@Override
	public void setLifeTick(int n) {
		this.field_70180_af.func_187227_b(LIFE_TICK, n);
	}

	/**
	 * These are separate keys registered against this class, not the ones the summoned wither
	 * uses.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMwitherSkeletonEntity.class, DataSerializers.field_187203_m);
	protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(SUMwitherSkeletonEntity.class, DataSerializers.field_187192_b);

	/**
	 * Defaults: no owner and 100 ticks of life.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(LIFE_TICK, 100);
	}
	
	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		
		// The "Owner" key is written only when an owner is set. "lifeTick" is always saved.
		if(this.getOwnerUUID() != null) pCompound.func_186854_a("Owner", this.getOwnerUUID());
		pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
	}
	
	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		// A save missing "lifeTick" reads back as 0, leaving one tick before removal.
		this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
		
		String s;
        UUID uuid;
        // A UUID entry is used as it is; otherwise the stored string is converted through the
        // server's legacy owner converter.
        if (pCompound.func_186855_b("Owner")) {
           uuid = pCompound.func_186857_a("Owner");
        } else {
           s = pCompound.func_74779_i("Owner");
           uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
        }

        // If no UUID is obtained, the owner set by the data defaults is kept.
        if (uuid != null) {
			try {
				this.setOwnerUUID(uuid);
			} catch (Throwable throwable) {
			}
		}
	}
	
	/**
	 * Answers true to the SummonedMob equipment query, while the summoned wither does not override
	 * it.
	 */
	@Override
	public boolean canEquipment() { return true; }
	
	@Nullable
	public UUID getOwnerUUID() {
		// Returns null when no owner is stored.
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID)null);
	}

	public void setOwnerUUID(@Nullable UUID pUuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
	}
	
	@Override
	public LivingEntity sumGetOwner() {
		// Resolves only in a server world. An unloaded, missing or non-living owner gives null,
		// which makes sumWantsToAttack return false for any target.
		if(this.field_70170_p instanceof ServerWorld && ((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity) return (LivingEntity) ((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID());
		else return null;
	}
	
	@Override
	public void sumSetOwner(LivingEntity entity) {
		// Stores just the UUID of the given entity, which must not be null.
		this.setOwnerUUID(entity.func_110124_au());
	}
	
	/**
	 * Returns false when either argument is null, when the target is a summon with the same owner
	 * or a tamed animal of that owner, or when the target is the owner itself. Every other target
	 * returns true.
	 */
	@Override
	public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
		if(pTarget == null || pOwner == null) return false;
		else if(pTarget instanceof SummonedMob) {
			if(pOwner.equals(((SummonedMob) pTarget).sumGetOwner())) return false;
		} else if(pTarget instanceof TameableEntity) {
			LivingEntity target_owner = ((TameableEntity)pTarget).func_70902_q();
			if(target_owner != null && target_owner.equals(pOwner)) return false;
		} else if(pOwner != null && pOwner.equals(pTarget)) return false;
		return true;
	}
	
 	/**
 	 * Empty, so the base class's extra death loot is not dropped.
 	 */
 	@Override
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }

	/**
	 * The rally of nearby summons happens before the base class decides whether the damage
	 * applies.
	 */
	@Override
    public boolean func_70097_a(DamageSource pSource, float pAmount) {
		if(pSource.func_76346_g() instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) pSource.func_76346_g();
			LivingEntity owner = this.sumGetOwner();
			if(this.sumWantsToAttack(target, owner)) {
				// Nearby summoned mobs without a living target turn on the attacker
				List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5.0D);
				// Owner is known to be non-null here. Only summons within 5 blocks that share this
				// owner remain.
				friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
				for (Entity friend : friends) {
					LivingEntity f = (LivingEntity) friend;
					if(f instanceof MobEntity) {
						// Mobs already chasing a living target keep it; those with none or a dead
						// one switch to the attacker.
						if((((MobEntity)f).func_70638_az() != null && !((MobEntity)f).func_70638_az().func_70089_S()) || ((MobEntity)f).func_70638_az() == null) {
							((MobEntity)f).func_70624_b(target);
						}
					}
				}
			}
		}
        // Returns true only when the base class applied the damage on the server; on the client it
        // returns false.
        if (!super.func_70097_a(pSource, pAmount)) {
           return false;
        } else if (!(this.field_70170_p instanceof ServerWorld)) {
           return false;
        }else {
           return true;
        }
     }

}
