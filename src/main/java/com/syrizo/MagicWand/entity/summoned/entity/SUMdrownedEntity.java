/*
 * Defines a summoned drowned that follows and defends an owner and removes itself when a synced
 * LIFE_TICK countdown, 100 by default, drops below zero. The owner is kept as an optional UUID in
 * synced entity data. func_184651_r wires movement goals and owner-aware target goals, while two
 * nested goals add extra checks before melee and trident attacks. Both synced values are
 * registered in func_70088_a, saved and restored through NBT, and the owner is looked up afresh on
 * each sumGetOwner call. When a living attacker hurts it, func_70097_a uses sumWantsToAttack to
 * decide whether nearby summons of the same owner are turned on that attacker.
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
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class SUMdrownedEntity extends DrownedEntity implements SummonedMob {
    public SUMdrownedEntity(EntityType<? extends DrownedEntity> entityType, World world) {
        super(entityType, world);
    }

    /**
     * Key for the owner UUID; an empty Optional means no owner, so getOwnerUUID returns null and
     * sumGetOwner resolves no one.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(SUMdrownedEntity.class
            , DataSerializers.field_187203_m);
    /**
     * Remaining lifetime counter, decremented in func_70636_d; its default of 100 is set in
     * func_70088_a and can be replaced by setLifeTick or by saved NBT.
     */
    protected static final DataParameter<Integer> LIFE_TICK
            = EntityDataManager.func_187226_a(SUMdrownedEntity.class, DataSerializers.field_187192_b);

    /**
     * Lower numbers win in Minecraft's goal selector: both attack goals share priority 1, and the
     * target goals rank OwnerHurtTargetGoalSUM (1) above OwnerHurtByTargetGoalSUM (2) above
     * HurtByTargetGoalSUM (3).
     */
    protected void func_184651_r() {
        // Can start only while the main-hand item is Items.field_203184_eO; speed 1.0, attack
        // interval 40 and range 10.0F are passed straight to RangedAttackGoal.
        this.field_70714_bg.func_75776_a(1, new SUMdrownedEntity.TridentAttackGoal(this, 1.0D, 40, 10.0F));
        this.field_70714_bg.func_75776_a(1, new SUMdrownedEntity.AttackGoal(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1));
        // FollowOwnerGoalSUM at priority 5 ranks above wandering (6) and looking around (7), so
        // following the owner takes precedence over them.
        this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2D, 5.0F, 2.0F, false));
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));
    }

    public boolean func_204609_dp() {
        return false;
    }

    /**
     * Starts from MonsterEntity.func_234295_eP_() and overrides seven attribute values on that
     * builder.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233818_a_, 30.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233819_b_, 48.0D)
                .func_233815_a_(Attributes.field_233826_i_, 10.0D)
                .func_233815_a_(Attributes.field_233827_j_, 0.0D)
                .func_233815_a_(Attributes.field_233823_f_, 5.0D)
                .func_233815_a_(Attributes.field_233829_l_, 0.0D);
    }

    @Override
    public void func_70636_d() {
        // The parent runs first, then the countdown: from the default 100, the value stored after
        // 100 calls is 0, and the 101st call computes -1, calls func_70106_y and stores -1.
        super.func_70636_d();
        int lifeTick = field_70180_af.func_187225_a(LIFE_TICK);
        if (--lifeTick < 0) {
            this.func_70106_y();
        }
        // The decremented value is stored even after func_70106_y, so any later call keeps
        // counting down and calls it again.
        field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    public IPacket<?> func_213297_N() {
        // Uses Forge's NetworkHooks spawning packet, the route Forge provides for mod entity
        // types.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void setLifeTick(int lifeTick) {
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    @Override
    protected void func_70088_a() {
        // The parent registers its data first; then the two keys get their defaults, no owner and
        // 100.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICK, 100);
    }

    @Override
    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        // The owner is written only when present, but lifeTick is always written, so a reloaded
        // summon resumes its countdown instead of restarting at 100.
        if (this.getOwnerUUID() != null) {
            pCompound.func_186854_a("Owner", this.getOwnerUUID());
        }

        pCompound.func_74768_a("lifeTick", field_70180_af.func_187225_a(LIFE_TICK));
    }

    @Override
    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        // Replaces the registered default of 100 with the saved counter.
        this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
        UUID uuid;
        // A UUID tag is used directly; otherwise the tag is read as a string and passed with
        // func_184102_h() to PreYggdrasilConverter.func_187473_a, whose result may be null.
        if (pCompound.func_186855_b("Owner")) {
            uuid = pCompound.func_186857_a("Owner");
        } else {
            String s = pCompound.func_74779_i("Owner");
            uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
        }

        // A null result leaves the owner unset, and anything thrown while storing it is discarded
        // so loading carries on.
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
            } catch (Throwable ignored) {
            }
        }
    }

    @Nullable
    public UUID getOwnerUUID() {
        // Turns the empty Optional back into null for callers.
        return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID) null);
    }

    public void setOwnerUUID(@Nullable UUID pUuid) {
        // Optional.ofNullable lets a null argument clear the owner instead of failing.
        this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }

    @Override
    public LivingEntity sumGetOwner() {
        // Not cached: the owner is found only in a ServerWorld and only when the entity found for
        // the UUID is a LivingEntity; otherwise null, so copies outside a ServerWorld never have
        // an owner.
        if (this.field_70170_p instanceof ServerWorld && ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity)
            return (LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID());
        return null;
    }

    @Override
    public void sumSetOwner(LivingEntity entity) {
        // Stores only the UUID from func_110124_au(), so sumGetOwner has to look the owner up
        // again later.
        this.setOwnerUUID(entity.func_110124_au());
    }

    /**
     * Returns false for null arguments, for a summon whose resolved owner is pOwner, for a
     * TameableEntity whose func_70902_q() equals pOwner, and for the owner itself; any other
     * target gives true. The branches exclude each other, so a summon or tameable target is never
     * compared with pOwner directly.
     */
    @Override
    public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
        if (pTarget != null && pOwner != null) {
            if (pTarget instanceof com.syrizo.MagicWand.entity.summoned.SummonedMob) {
                if (pOwner.equals(((com.syrizo.MagicWand.entity.summoned.SummonedMob) pTarget).sumGetOwner())) {
                    return false;
                }
            } else if (pTarget instanceof TameableEntity) {
                LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
                if (owner != null) {
                    if (owner.equals(pOwner)) {
                        return false;
                    }
                }
            } else if (pOwner != null && pOwner.equals(pTarget)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Empty override: nothing runs for func_213333_a on this entity.
     */
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }

    @Override
    public boolean func_70097_a(DamageSource pSource, float pAmount) {
        // Rallying runs before the parent handles the damage, so it happens even when the parent
        // then rejects the hit.
        if (pSource.func_76346_g() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) pSource.func_76346_g();
            // sumGetOwner is null outside a ServerWorld, so rallying only happens there.
            if (this.sumGetOwner() != null && target != null) {
                LivingEntity owner = this.sumGetOwner();
                if (sumWantsToAttack(target, owner)) {
                    // 召集附近没有存活目标的召唤物一起攻击伤害来源
                    List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 8.0);
                    // Only summoned mobs of the same owner within radius 8.0 are kept. Each one is
                    // retargeted only if it has no target or its target is dead, so ongoing fights
                    // are not interrupted.
                    friends.removeIf((x) -> !(x instanceof com.syrizo.MagicWand.entity.summoned.SummonedMob)
                            || !owner.equals(((com.syrizo.MagicWand.entity.summoned.SummonedMob) x).sumGetOwner()));
                    for (Entity friend : friends) {
                        LivingEntity f = (LivingEntity) friend;
                        if (f instanceof MobEntity &&
                                (((MobEntity) f).func_70638_az() != null && !((MobEntity) f).func_70638_az().func_70089_S()
                                        || ((MobEntity) f).func_70638_az() == null)) {
                            ((MobEntity) f).func_70624_b(target);
                        }
                    }
                }
            }
        }

        // Returns the parent's verdict in a ServerWorld, but false in any other world even when
        // the parent accepted the damage.
        if (!super.func_70097_a(pSource, pAmount)) {
            return false;
        } else if (!(this.field_70170_p instanceof ServerWorld)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds drowned.func_204714_e on the current target to both the start and continue checks of
     * ZombieAttackGoal, so a target failing it both blocks and ends the melee attack.
     */
    static class AttackGoal extends ZombieAttackGoal {
        private final DrownedEntity drowned;

        public AttackGoal(DrownedEntity pDrowned, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(pDrowned, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.drowned = pDrowned;
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && drowned.func_204714_e(drowned.func_70638_az());
        }

        @Override
        public boolean func_75253_b() {
            return super.func_75253_b() && drowned.func_204714_e(drowned.func_70638_az());
        }
    }

    /**
     * Ranged goal that starts only when the main-hand item is Items.field_203184_eO, and reverses
     * on stop the state it sets on start.
     */
    static class TridentAttackGoal extends RangedAttackGoal {
        private final DrownedEntity drowned;

        public TridentAttackGoal(IRangedAttackMob mob, double speed, int attackInterval, float range) {
            super(mob, speed, attackInterval, range);
            // The cast requires the mob to be a DrownedEntity; func_184651_r passes this.
            this.drowned = (DrownedEntity) mob;
        }

        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && this.drowned.func_184614_ca().func_77973_b() == Items.field_203184_eO;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // func_213395_q(true) and func_184598_c here are undone by func_184602_cy and
            // func_213395_q(false) in func_75251_c, so stopping the goal leaves neither set.
            this.drowned.func_213395_q(true);
            this.drowned.func_184598_c(Hand.MAIN_HAND);
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            this.drowned.func_184602_cy();
            this.drowned.func_213395_q(false);
        }
    }
}
