/*
 * Defines a summoned zombie that keeps an owner UUID and a tick countdown in synced entity data,
 * saves both to NBT and reads them back. Its own goal setup registers one attack goal, two look
 * goals, a follow-owner goal and three SUM target goals. When it is hurt, sumGetOwner and
 * sumWantsToAttack decide whether nearby summoned mobs with the same owner are sent after the
 * attacker, before normal damage handling runs.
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
import net.minecraft.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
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

public class SUMzombieEntity extends ZombieEntity implements SummonedMob{
    /**
     * An empty Optional means no owner; getOwnerUUID exposes that case as null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMzombieEntity.class, DataSerializers.field_187203_m);
    /**
     * Remaining ticks before removal; defaults to 100 and drops by one on each func_70636_d call.
     */
    protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(SUMzombieEntity.class, DataSerializers.field_187192_b);

    public SUMzombieEntity(EntityType<? extends ZombieEntity> pType, World pLevel) {
        super((EntityType<? extends ZombieEntity>) pType, pLevel);
    }
    public SUMzombieEntity(World pLevel){
        super(pLevel);
    }
    @Override
    protected void func_184651_r() {
        // Super is not called, so this method registers only these goals; attack at 1, follow at 5
        // and the look goals at 6, with target goals ordered owner's target (1), owner's attacker
        // (2), own attacker (3).
        this.field_70714_bg.func_75776_a(1, new ZombieAttackGoal(this, 1.5D, false));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        // Starts following at 5.0 and stops at 3.0, at a speed of 1.2.
        this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2D, 5.0F, 3.0F, false));
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
    }
    public boolean func_204609_dp() {
        return false;
    }
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Sets the first attribute to 20.0 and adds a seventh, field_233829_l_, at 0.0 on top of
        // the MonsterEntity base.
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233819_b_, 48.0D)
                .func_233815_a_(Attributes.field_233826_i_, 0.0D)
                .func_233815_a_(Attributes.field_233827_j_, 0.0D)
                .func_233815_a_(Attributes.field_233823_f_, 2.0D)
                .func_233815_a_(Attributes.field_233829_l_, 0.0D);
    }
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // With the default 100, the 101st call takes the counter from 0 to -1 and calls
        // func_70106_y; the -1 is still stored.
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        if (--lifeTick < 0)
        {
            this.func_70106_y();
        }
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Uses the Forge spawning packet so the client can create this custom entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public void setLifeTick(int tick) {
        // Setting 0 causes removal on the next countdown call.
        this.field_70180_af.func_187227_b(LIFE_TICK, tick);
    }
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults: no owner and 100 ticks of life.
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICK, Integer.valueOf(100));
    }
    @Override
    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        // The owner is written only when present; saving the counter keeps the remaining lifetime
        // across reloads.
        if (this.getOwnerUUID() != null) {
            pCompound.func_186854_a("Owner", this.getOwnerUUID());
        }
        pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
    }
    @Override
    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        // A missing "lifeTick" reads as 0, so the zombie is removed on the next countdown call.
        this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
        UUID uuid;
        // A UUID-typed "Owner" is used directly; otherwise it is treated as a player name and
        // converted, and the result may be null.
        if (pCompound.func_186855_b("Owner")) {
           uuid = pCompound.func_186857_a("Owner");
        } else {
           String ownerName = pCompound.func_74779_i("Owner");
           uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
        }

        if (uuid != null) {
           // Any throwable from setting the owner is caught and ignored, which leaves the owner
           // unset.
           try {
              this.setOwnerUUID(uuid);
           } catch (Throwable t) {
           }
        }
     }
     @Override
     public boolean canEquipment(){
         return true;
     }
    @Nullable
    public UUID getOwnerUUID() {
      return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID)null);
    }
  
    public void setOwnerUUID(@Nullable UUID pUuid) {
      // Passing null stores an empty Optional, clearing the owner.
      this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }
    @Override
    public LivingEntity sumGetOwner(){
        // Returns an owner only on a ServerWorld and only when the UUID lookup yields a
        // LivingEntity; otherwise it returns null.
        if(this.field_70170_p instanceof ServerWorld && ((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity)
        {
            LivingEntity owner = (LivingEntity)((ServerWorld)this.field_70170_p).func_217461_a(this.getOwnerUUID());
            return owner;
        }
        return null;
    }
    @Override
    public void sumSetOwner(LivingEntity entity){
        // Stores only the UUID, so sumGetOwner looks the owner up again on every call.
        this.setOwnerUUID(entity.func_110124_au());
    }
    @Override
    public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner){
        // False for a missing target or owner, for a same-owner summoned mob, for a tameable owned
        // by pOwner, and for the owner itself; any other target, including an unowned tameable,
        // gives true.
        if(pTarget == null || pOwner == null)
            return false;
        if(pTarget instanceof SummonedMob){
            if(pOwner.equals(((SummonedMob)pTarget).sumGetOwner()))
                return false;
        }else if(pTarget instanceof TameableEntity){
            LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
            if(owner != null && owner.equals(pOwner))
                return false;
        }else if(pOwner != null && pOwner.equals(pTarget))
            return false;
        return true;
    }

    @Override
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {

    }
    @Override
    public boolean func_70097_a(DamageSource pSource, float pAmount)
    {
        // Nearby summoned allies without a living target join in against the attacker
        if(pSource.func_76346_g() instanceof LivingEntity){
            LivingEntity target = (LivingEntity)pSource.func_76346_g();
            LivingEntity owner = this.sumGetOwner();
            if(sumWantsToAttack(target, owner)){
                // Keeps only summoned mobs within 5.0 that share this zombie's owner; owner is
                // non-null here because sumWantsToAttack returned true.
                List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5.0D);
                friends.removeIf(x -> !(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner()));
                for(Entity friend: friends){
                    LivingEntity friendLiving = (LivingEntity)friend;
                    if(friendLiving instanceof MobEntity){
                        // Only allies with no target, or with one that fails func_70089_S, are
                        // redirected to the attacker.
                        if(((MobEntity)friendLiving).func_70638_az() != null && !((MobEntity)friendLiving).func_70638_az().func_70089_S())
                        {
                            ((MobEntity)friendLiving).func_70624_b(target);
                        }
                        else if(((MobEntity)friendLiving).func_70638_az() == null)
                            ((MobEntity)friendLiving).func_70624_b(target);
                    } 
                }
            }
            
        }
        // Allies are alerted even when super rejects the hit, and on the client the method returns
        // false even after super accepts it.
        if(!super.func_70097_a(pSource, pAmount))
           return false;
        if(!(this.field_70170_p instanceof ServerWorld)){
            return false;
        }
        return true;
    }
}
