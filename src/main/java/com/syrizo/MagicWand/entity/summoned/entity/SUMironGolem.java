/*
 * Makes an iron golem serve an owner for a limited time. The owner's UUID and a countdown are kept
 * in synced entity data. Their defaults come from func_70088_a, and both are saved to NBT and read
 * back. func_70636_d lowers the countdown until it calls func_70106_y. sumGetOwner resolves the
 * stored UUID on the server, and sumWantsToAttack uses it to spare the owner, its tamed pets and
 * its other summons. func_70097_a combines the two to point nearby summons of the same owner at an
 * attacker.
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
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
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

public class SUMironGolem extends IronGolemEntity implements SummonedMob {

	public SUMironGolem(EntityType<? extends IronGolemEntity> entityType, World world) {
		super(entityType, world);
	}

	/**
	 * Owner UUID, empty by default; getOwnerUUID reports an empty value as null, and setOwnerUUID
	 * stores null as empty.
	 */
	protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMironGolem.class,
			DataSerializers.field_187203_m);

	protected static final DataParameter<Integer> LIFE_TICK  = EntityDataManager.func_187226_a(SUMironGolem.class,
			DataSerializers.field_187192_b);

	@Override
	protected void func_184651_r() {
		// Smaller priority numbers win in Minecraft's goal selectors, so melee (1) beats following
		// the owner (5), and OwnerHurtTargetGoalSUM (2) comes before OwnerHurtByTargetGoalSUM (3)
		// and HurtByTargetGoalSUM (4).
		this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
		this.field_70714_bg.func_75776_a(2, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this,1.2D, 5.0F, 3.0F,false));
		this.field_70715_bh.func_75776_a(4, new HurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(3, new OwnerHurtByTargetGoalSUM(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoalSUM(this));
	}

	public boolean func_204609_dp() {
		return false;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {

		return MonsterEntity.func_234295_eP_()
				// 血量
				.func_233815_a_(Attributes.field_233818_a_, 100.0D)
				// 移速
				.func_233815_a_(Attributes.field_233821_d_, 0.3)
				// 搜寻距离
				.func_233815_a_(Attributes.field_233819_b_, 48D)
				// 防御力
				.func_233815_a_(Attributes.field_233826_i_, 18.0D)
				.func_233815_a_(Attributes.field_233827_j_, 5.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.75D)
				// 攻击力
				.func_233815_a_(Attributes.field_233823_f_, 12.0D)
				;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
		// Pre-decrement: from the default 100 the value reaches 0 after 100 calls and -1 on the
		// 101st, which calls func_70106_y; the count keeps falling, so each later call repeats it.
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
		// Replaces the countdown outright; a value of 20 makes func_70106_y fire on the 21st
		// following call.
		this.field_70180_af.func_187227_b(LIFE_TICK,lifeTick);
	}

	// 同步数据与 NBT 读写
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SUMironGolem.DATA_OWNERUUID_ID, Optional.empty());
		this.field_70180_af.func_187214_a(SUMironGolem.LIFE_TICK,100);
	}

	@Override
	public void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		// An unowned golem saves no "Owner" tag, while lifeTick is always saved.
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
		// A stored UUID is used as is; otherwise "Owner" is read as a name and converted by
		// PreYggdrasilConverter, and a null result leaves the owner unset.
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
		// Only a ServerWorld is searched and only a LivingEntity is returned, so the client or a
		// lookup that yields nothing living gives null.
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
		// Null target or owner gives false, so a true result guarantees a non-null owner.
		if(pTarget == null || pOwner == null){
			return false;
		}
		else if(pTarget instanceof SummonedMob){
			// The branches are exclusive: a target that is both a SummonedMob and a TameableEntity
			// is judged only by its summoned owner.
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
			// Rallying happens before super handles the damage, so it runs even when the hit is
			// later refused.
			LivingEntity target = (LivingEntity) pSource.func_76346_g();
			LivingEntity owner = this.sumGetOwner();
			if (sumWantsToAttack(target, owner)) {
				// owner is non-null here because sumWantsToAttack returned true; the 5.0 radius
				// list is cut to summons with that same owner.
				List<Entity> friends = TargetHelper.getNearbyTargets(field_70170_p, this, 5.0D);
				friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
				for (Entity friend : friends) {
					LivingEntity friendLiving = (LivingEntity) friend;
					// The attacker is passed through func_70624_b only to a MobEntity whose
					// func_70638_az result is null or fails func_70089_S; other friends keep their
					// current one.
					if (friendLiving instanceof MobEntity && ((((MobEntity) friendLiving).func_70638_az() != null && !((MobEntity) friendLiving).func_70638_az().func_70089_S()) || (((MobEntity) friendLiving).func_70638_az() == null))) {
						((MobEntity) friendLiving).func_70624_b(target);
					}
				}
			}
		}

		// False when super refuses the damage, and also outside a ServerWorld even if super
		// accepted it.
		if(!super.func_70097_a(pSource,pAmount)) return false;
		if(!(this.field_70170_p instanceof ServerWorld)) return false;
		return true;
	}

}
