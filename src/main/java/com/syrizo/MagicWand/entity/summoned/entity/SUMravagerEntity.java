/*
 * Makes a ravager serve an owner for a limited time. It keeps the owner's UUID and a countdown in
 * synced entity data, saves and restores them through NBT, and calls func_70106_y once the
 * countdown passes zero. Unlike the summoned golem, it keeps the raid goals and uses its own
 * AttackGoal subclass, whose func_179512_a reach is built from both entities' func_213311_cf
 * values. When a living attacker hits it, nearby summons of the same owner are pointed at that
 * attacker before the inherited damage handling decides the result.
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
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveTowardsRaidGoal;
import net.minecraft.entity.monster.AbstractRaiderEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.RavagerEntity;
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

public class SUMravagerEntity extends RavagerEntity implements SummonedMob {

	public SUMravagerEntity(EntityType<? extends RavagerEntity> entityType, World world) {
		super(entityType, world);
	}

	/**
	 * Both keys are registered against this class, so they belong to this entity's data and not
	 * the golem's.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMravagerEntity.class,
			DataSerializers.field_187203_m);
	protected static final DataParameter<Integer> LIFE_TICK  = EntityDataManager.func_187226_a(SUMravagerEntity.class,
			DataSerializers.field_187192_b);

	@Override
	protected void func_184651_r() {
		// Raid goals come first, and the custom AttackGoal at 3 stands in for plain melee;
		// HurtByTargetGoalSUM and OwnerHurtByTargetGoalSUM share priority 3, below
		// OwnerHurtTargetGoalSUM at 2.
		this.field_70714_bg.func_75776_a(1, new AbstractRaiderEntity.PromoteLeaderGoal<>(this));
		this.field_70714_bg.func_75776_a(2, new MoveTowardsRaidGoal<>(this));
		this.field_70714_bg.func_75776_a(3, new AttackGoal());
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this,1.2D, 5.0F, 3.0F,false));
		this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(3, new OwnerHurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoalSUM(this));
	}

	public boolean func_204609_dp() {
		return false;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {

		// Per the labels: 100 health, 0.3 speed, 48 search range, defence 5 and 2, and attack 15,
		// with two unlabeled values of 0.75 and 1.5 added after it.
		return MonsterEntity.func_234295_eP_()
				// 血量
				.func_233815_a_(Attributes.field_233818_a_, 100.0D)
				// 移速
				.func_233815_a_(Attributes.field_233821_d_, 0.3)
				// 搜寻距离
				.func_233815_a_(Attributes.field_233819_b_, 48D)
				// 防御力
				.func_233815_a_(Attributes.field_233826_i_, 5.0D)
				.func_233815_a_(Attributes.field_233827_j_, 2.0D)
				// 攻击力
				.func_233815_a_(Attributes.field_233823_f_, 15.0D)
				.func_233815_a_(Attributes.field_233820_c_,0.75d)
				.func_233815_a_(Attributes.field_233824_g_,1.5d)
				;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
		// The default 100 reaches -1 on the 101st call, which triggers func_70106_y; the count is
		// still written back, so later calls keep triggering it.
		if(--lifeTick < 0){
			func_70106_y();
		}
		this.field_70180_af.func_187227_b(LIFE_TICK,lifeTick);
	}

	// 使用 Forge 的生成数据包
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void setLifeTick(int lifeTick){
		// The countdown restarts from this value; 0 makes the next update end the ravager.
		this.field_70180_af.func_187227_b(LIFE_TICK,lifeTick);
	}

	// 同步数据与 NBT 读写
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Both keys must be defined after super so that every later read and write of them works;
		// no owner and 100 ticks are the starting state.
		this.field_70180_af.func_187214_a(SUMravagerEntity.DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(SUMravagerEntity.LIFE_TICK,100);
	}

	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		if (this.getOwnerUUID() != null) {
			pCompound.func_186854_a("Owner", this.getOwnerUUID());
		}
		pCompound.func_74768_a("lifeTick",this.field_70180_af.func_187225_a(LIFE_TICK));
	}

	@Override
	public void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		this.field_70180_af.func_187227_b(LIFE_TICK,pCompound.func_74762_e("lifeTick"));
		UUID uuid;
		// A UUID tag is used directly; otherwise a name string is converted through
		// PreYggdrasilConverter, and null leaves no owner.
		if (pCompound.func_186855_b("Owner")) {
			uuid = pCompound.func_186857_a("Owner");
		} else {
			String ownerName = pCompound.func_74779_i("Owner");
			uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
		}
		if (uuid != null) {
			try {
				this.setOwnerUUID(uuid);
			} catch (Throwable throwable) {}
		}
	}

	// Owner 持
	@Nullable
	public UUID getOwnerUUID() {
		return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID)null);
	}

	public void setOwnerUUID(@Nullable UUID pUuid) {
		this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
	}

	// Owner get&set
	@Override
	public LivingEntity sumGetOwner(){
		// The lookup runs twice and only on a ServerWorld; a client world or a non-living result
		// returns null.
		if(this.field_70170_p instanceof ServerWorld && ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity){
			return (LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID());
		}
		return null;
	}

	@Override
	public void sumSetOwner(LivingEntity entity){
		this.setOwnerUUID(entity.func_110124_au());
	}

	// 这怪的攻击判定
	@Override
	public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner){
		if(pTarget == null || pOwner == null){
			return false;
		}
		else if(pTarget instanceof SummonedMob){
			// A summoned target is spared only when its own sumGetOwner equals pOwner; a summon of
			// a different owner yields true.
			if(pOwner.equals(((SummonedMob) pTarget).sumGetOwner())){
				return false;
			}
		}
		else if(pTarget instanceof TameableEntity){
			LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
			if(owner != null && owner.equals(pOwner)){
				return false;
			}
		}
		else{
			if(pOwner != null && pOwner.equals(pTarget)){
				return false;
			}
		}
		return true;
	}

	// 死亡时不掉落
	@Override
	protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
	}

	@Override
	public boolean func_70097_a(DamageSource pSource, float pAmount) {

		// Call Friend
		if(pSource.func_76346_g() instanceof LivingEntity){
			// Only living damage sources trigger the call for help; other sources go straight to
			// super.
			LivingEntity target = (LivingEntity) pSource.func_76346_g();
			LivingEntity owner = this.sumGetOwner();
			if (sumWantsToAttack(target, owner)) {
				List<Entity> friends = TargetHelper.getNearbyTargets(field_70170_p, this, 5.0D);
				// owner is known non-null here, since sumWantsToAttack rejects a null owner.
				friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
				for (Entity friend : friends) {
					LivingEntity friendLiving = (LivingEntity) friend;
					// Only a MobEntity whose func_70638_az result is null or fails func_70089_S is
					// retargeted, so friends with a passing target are left alone.
					if (friendLiving instanceof MobEntity && ((((MobEntity) friendLiving).func_70638_az() != null && !((MobEntity) friendLiving).func_70638_az().func_70089_S()) || (((MobEntity) friendLiving).func_70638_az() == null))) {
						((MobEntity) friendLiving).func_70624_b(target);
					}
				}
			}
		}

		// A refused hit and any non-server world both give false.
		if(!super.func_70097_a(pSource,pAmount)) return false;
		if(!(this.field_70170_p instanceof ServerWorld)) return false;
		return true;
	}

	/**
	 * Inner, non-static class so it can read the enclosing ravager's func_213311_cf; it runs at
	 * speed 1.0 with true as the third MeleeAttackGoal argument.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public AttackGoal() {
			super(SUMravagerEntity.this, 1.0D, true);
		}

		protected double func_179512_a(LivingEntity pAttackTarget) {
			// Returns 4·f² plus the target's value, with f being this ravager's value minus 0.1.
			// Example: 1.95 gives f = 1.85, 3.7 × 3.7 = 13.69, and a target value of 0.6 makes
			// 14.29.
			float f = SUMravagerEntity.this.func_213311_cf() - 0.1F;
			return (double)(f * 2.0F * f * 2.0F + pAttackTarget.func_213311_cf());
		}
	}
}
