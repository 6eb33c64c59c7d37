/*
 * Makes a wither that fights for an owning entity for a limited time and then removes itself. The
 * owner is kept as a synced UUID and is looked up as a live entity through the server world
 * whenever hostility is decided, so on the client it resolves to no owner. sumWantsToAttack
 * decides friend or foe: damage handling uses it to rally same-owner summons against an attacker,
 * and the per-head target getter and setter use it to drop friendly targets. A synced countdown,
 * saved and loaded along with the owner, is decremented every living tick until the entity is
 * removed.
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
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.monster.MonsterEntity;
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

public class SUMwitherEntity extends WitherEntity implements SummonedMob {

	public SUMwitherEntity(EntityType<? extends WitherEntity> type, World world) {
		super(type, world);
	}

	/**
	 * Super is not called, so only these goals are used and none of the base wither's. Lower
	 * priority numbers take precedence, so OwnerHurtTargetGoalSUM (1) is tried before
	 * OwnerHurtByTargetGoalSUM (2) and HurtByTargetGoalSUM (3).
	 */
	@Override
	protected void func_184651_r() {
		// Moves at normal speed, fires once every 40 ticks and attacks from up to 20 blocks away.
		this.field_70714_bg.func_75776_a(2, new RangedAttackGoal(this, (double)1.0F, 40, 20.0F));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2, 6f, 4f, false));
		this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
	}
	
	public boolean func_204609_dp() {
		return false;
	}

	/**
	 * Starts from the base monster attributes and sets health 300, movement speed 0.3, follow
	 * range 48, armor 4, armor toughness 0 and attack damage 15.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 300.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233819_b_, 48.0D).func_233815_a_(Attributes.field_233826_i_, 4.0D).func_233815_a_(Attributes.field_233827_j_, 0.0D).func_233815_a_(Attributes.field_233823_f_, 15.0D);
	}
	
	/**
	 * With the default of 100, the counter reaches 0 on the 100th tick and -1 on the 101st, which
	 * removes the entity. The decremented value is still written back, so the synced counter keeps
	 * matching the server.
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
	 * Sets the remaining lifetime in ticks. The entity is removed on the tick the counter drops
	 * below zero, so a value of 0 lasts one more tick.
	 */
	@Override
	public void setLifeTick(int n) {
		this.field_70180_af.func_187227_b(LIFE_TICK, n);
	}

	/**
	 * The keys are registered against this class, so they take slots after the wither's own synced
	 * data. As static fields, they exist before any instance defines its data.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMwitherEntity.class, DataSerializers.field_187203_m);
	protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(SUMwitherEntity.class, DataSerializers.field_187192_b);

	/**
	 * The owner starts out empty and the lifetime starts at 100 ticks. These values hold until
	 * setOwnerUUID, setLifeTick or loading from a save change them.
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
		
		// The owner is written only when one is set, so a save without an owner has no "Owner"
		// key.
		if(this.getOwnerUUID() != null) pCompound.func_186854_a("Owner", this.getOwnerUUID());
		pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
	}
	
	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		// A save with no "lifeTick" key reads as 0, so such an entity is removed on its next tick.
		super.func_70037_a(pCompound);
		this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
		
		String s;
        UUID uuid;
        // An owner saved as a UUID is read directly. Otherwise the string form is passed to the
        // legacy converter, together with the server, to get a UUID.
        if (pCompound.func_186855_b("Owner")) {
           uuid = pCompound.func_186857_a("Owner");
        } else {
           s = pCompound.func_74779_i("Owner");
           uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
        }

        // If the conversion yields null, the owner slot is left as it was, which after a fresh
        // load is empty.
        if (uuid != null) {
			try {
				this.setOwnerUUID(uuid);
			} catch (Throwable throwable) {
			}
		}
	}
	
	@Nullable
	public UUID getOwnerUUID() {
		// An empty slot is returned as null, meaning there is no owner.
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID)null);
	}

	public void setOwnerUUID(@Nullable UUID pUuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
	}
	
	@Override
	public LivingEntity sumGetOwner() {
		// Looks the UUID up in the server world. On the client, or when the owner is not loaded or
		// not a living entity, the result is null, and sumWantsToAttack then refuses every target.
		if(this.field_70170_p instanceof ServerWorld && ((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity) return (LivingEntity) ((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID());
		else return null;
	}
	
	@Override
	public void sumSetOwner(LivingEntity entity) {
		// The entity must not be null; only its UUID is kept.
		this.setOwnerUUID(entity.func_110124_au());
	}
	
	/**
	 * Example with owner P: a summon owned by P, a tamed animal owned by P, or P itself gives
	 * false, while a zombie gives true. If either argument is null the answer is false.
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
 	 * Left empty, so the base class's extra death loot is not dropped.
 	 */
 	@Override
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }

	/**
	 * The rally runs before the base damage call, so it happens even when the hit itself is then
	 * rejected.
	 */
	@Override
    public boolean func_70097_a(DamageSource pSource, float pAmount) {
		if(pSource.func_76346_g() instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) pSource.func_76346_g();
			LivingEntity owner = this.sumGetOwner();
			if(this.sumWantsToAttack(target, owner)) {
				// Nearby summoned mobs without a living target turn on the attacker
				List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5.0D);
				// Owner cannot be null here, because sumWantsToAttack returned true. Of the
				// entities found within 5 blocks, only summons with this same owner are kept.
				friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
				for (Entity friend : friends) {
					LivingEntity f = (LivingEntity) friend;
					if(f instanceof MobEntity) {
						// Mobs that have a living target keep it; only those with no target or a
						// dead one are pointed at the attacker.
						if((((MobEntity)f).func_70638_az() != null && !((MobEntity)f).func_70638_az().func_70089_S()) || ((MobEntity)f).func_70638_az() == null) {
							((MobEntity)f).func_70624_b(target);
						}
					}
				}
			}
		}
        // Returns true only when the base class accepted the damage and this is running on the
        // server; on the client the result is always false.
        if (!super.func_70097_a(pSource, pAmount)) {
           return false;
        } else if (!(this.field_70170_p instanceof ServerWorld)) {
           return false;
        }else {
           return true;
        }
     }

  	@Override
	public int func_82203_t(int pHead) {
		// Reads the base head's target id and returns -1 for it unless it resolves to a living
		// entity this wither wants to attack, so friendly, missing or non-living entities are
		// reported as no target.
		int target = super.func_82203_t(pHead);
		Entity e = this.field_70170_p.func_73045_a(target);
		if(e instanceof LivingEntity && this.sumWantsToAttack((LivingEntity)e, this.sumGetOwner())) {
			return target;
		} else return -1;
	}
  	
	@Override
	public void func_82211_c(int pTargetOffset, int pNewId) {
		// A hostile living entity is passed on with its own id; anything else is stored as id 0
		// for that head instead.
		Entity e = this.field_70170_p.func_73045_a(pNewId);
		if(e instanceof LivingEntity && this.sumWantsToAttack((LivingEntity)e, this.sumGetOwner())) {
			super.func_82211_c(pTargetOffset, pNewId);
		} else super.func_82211_c(pTargetOffset, 0);
	}
}
