/*
 * A summoned skeleton horse that keeps its owner's UUID in synced data and lives for a LIFE_TICK
 * count starting at 100. It also emits particles above itself on each call of func_70636_d. Like
 * the summoned skeleton, it saves and loads "Owner" and "lifeTick" and resolves its owner only on
 * a ServerWorld through sumGetOwner. When hit, it points nearby same-owner summons at a living
 * attacker that sumWantsToAttack accepts. Several parent behaviours are pinned by overrides that
 * return constants or do nothing, and fire-sourced damage is refused after the rally step.
 */
package com.syrizo.MagicWand.entity.summoned.entity;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.SkeletonHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class SUMskeletonHorseEntity extends SkeletonHorseEntity implements SummonedMob {

	/**
	 * One Random shared by every horse instance feeds the particle helper.
	 */
	private static final Random r = new Random();
	
	/**
	 * These are registered against this class, separate from the skeleton's parameters of the same
	 * names.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager
			.func_187226_a(SUMskeletonHorseEntity.class, DataSerializers.field_187203_m);
	protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager
			.func_187226_a(SUMskeletonHorseEntity.class, DataSerializers.field_187192_b);

	public SUMskeletonHorseEntity(EntityType<? extends SkeletonHorseEntity> entityType, World world) {
		super(entityType, world);
	}

	// Cannot be bred
	@Override
	public boolean func_70878_b(AnimalEntity pOtherAnimal) {
		return false;
	}

	@Override
	public void func_110199_f(PlayerEntity pPlayer) {
	}

	/**
	 * This and func_110248_bS report true whatever the horse's saved state is.
	 */
	@Override
	public boolean func_110257_ck() {
		return true;
	}

	@Override
	public boolean func_110248_bS() {
		return true;
	}

	// Can walk on lava
	@Override
	public boolean func_230285_a_(Fluid pFluid) {
		return pFluid.func_207185_a(FluidTags.field_206960_b);
	}

	/**
	 * func_190690_dh reports false and func_190691_p ignores pIsTrap, so the value seen through
	 * these two methods never changes.
	 */
	@Override
	public boolean func_190690_dh() {
		return false;
	}

	@Override
	public void func_190691_p(boolean pIsTrap) {
	}

	@Override
	public boolean func_70027_ad() {
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource pSource, float pAmount) {
		if (pSource.func_76346_g() instanceof LivingEntity) {
			LivingEntity target = (LivingEntity) pSource.func_76346_g();

			// Allow friendly mobs to target whoever attacked me
			LivingEntity owner = this.sumGetOwner();
			// Passing here implies owner is non-null, which the removeIf lambda needs.
			if (sumWantsToAttack(target, owner)) {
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
		// Immune to fire damage
		if (pSource.func_76347_k()) {
			// Because this follows the rally, a fire-sourced hit from a living attacker still
			// retargets friends but never reaches super.
			return false;
		}
		if (!super.func_70097_a(pSource, pAmount)) {
			return false;
		}
		// True comes back only when super accepted the damage and this runs on a ServerWorld.
		boolean flag = field_70170_p instanceof ServerWorld;
		if (!flag) {
			return false;
		}
		return true;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Passes the shared r, the particle type, a point offset 0.8 on the y axis from
		// func_213303_ch(), and the values 3, 0.5F, 0F and 0.1D through to
		// ParticleHelper.randomUpPar.
		ParticleHelper.randomUpPar(field_70170_p, r, ParticleTypes.field_197631_x, 3,
				this.func_213303_ch().func_72441_c(0D, 0.8D, 0D), 0.5F, 0F, 0.1D);
		// The same countdown as the skeleton: from 100, the 101st call reaches -1 and calls
		// func_70106_y, and -1 is still stored.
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
		// Replaces the countdown, so setLifeTick(0) makes the very next call reach -1.
		field_70180_af.func_187227_b(LIFE_TICK, n);
	}
		
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The defaults are no owner and 100 ticks, set after the parent's own entries.
		this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(LIFE_TICK, 100);
	}

	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		// The owner goes through func_184780_dh, this class's accessor for DATA_OWNERUUID_ID, and
		// is written only when present.
		if (this.func_184780_dh() != null) {
			pCompound.func_186854_a("Owner", this.func_184780_dh());
		}
		pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
	}

	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		
		this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));

		UUID uuid;
		// A UUID-form tag is used as is, and otherwise the string form goes through
		// PreYggdrasilConverter; the null check covers a failed conversion.
		if (pCompound.func_186855_b("Owner")) {
			uuid = pCompound.func_186857_a("Owner");
		} else {
			String s = pCompound.func_74779_i("Owner");
			uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
		}

		if (uuid != null) {
			// Exceptions from storing the owner are swallowed, so the load still completes.
			try {
				this.func_184779_b(uuid);
			} catch (Throwable throwable) {
			}
		}
	}

	@Nullable
	public UUID func_184780_dh() {
		// An absent owner comes back as null rather than an empty Optional.
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID) null);
	}

	public void func_184779_b(@Nullable UUID pUuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
	}

	@Override
	public LivingEntity sumGetOwner() {
		// Yields null off a ServerWorld or when the UUID does not resolve to a LivingEntity.
		if (this.field_70170_p instanceof ServerWorld) {
			if (((ServerWorld) this.field_70170_p).func_217461_a(this.func_184780_dh()) instanceof LivingEntity) {
				return (LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.func_184780_dh());
			}
		}

		return null;
	}

	@Override
	public void sumSetOwner(LivingEntity entity) {
		this.func_184779_b(entity.func_110124_au());
	}

	@Override
	public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
		// The rules match the skeleton's: a missing party, a same-owner summon, a tameable owned
		// by pOwner, or pOwner itself all give false.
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
	


}
