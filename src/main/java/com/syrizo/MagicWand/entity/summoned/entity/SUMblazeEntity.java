/*
 * A blaze summoned for an owner that lives for a set number of ticks and then removes itself. The
 * owner UUID and the remaining life are kept in synced data and are written to and read from NBT,
 * and the owner entity is looked up from the UUID on the server each time it is needed.
 * sumWantsToAttack is the shared filter: the target goals call it, and func_70097_a uses it before
 * calling nearby summons of the same owner onto an attacker. Combat runs through the nested
 * FireballAttackGoal, which mixes close melee with three-fireball volleys.
 */
package com.syrizo.MagicWand.entity.summoned.entity;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.ai.FollowOwnerGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.HurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtByTargetGoalSUM;
import com.syrizo.MagicWand.entity.summoned.ai.OwnerHurtTargetGoalSUM;
import com.syrizo.MagicWand.magic.helper.TargetHelper;

import java.util.EnumSet;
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
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SmallFireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class SUMblazeEntity extends BlazeEntity implements SummonedMob {
    /**
     * The owner is stored as an Optional, so "no owner" is held as empty rather than null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager
            .func_187226_a(SUMblazeEntity.class, DataSerializers.field_187203_m);
    /**
     * Ticks of life left. func_70088_a sets it to 100, setLifeTick or NBT can replace it, and
     * func_70636_d counts it down.
     */
    protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager
            .func_187226_a(SUMblazeEntity.class, DataSerializers.field_187192_b);

    public SUMblazeEntity(EntityType<? extends BlazeEntity> type, World world) {
        super(type, world);
    }

    protected void func_184651_r() {
        // Lower numbers win in the goal selectors. Among targets, owner-hurt (1) beats
        // owner-hurt-by (2), which beats revenge (3).
        this.field_70714_bg.func_75776_a(4, new SUMblazeEntity.FireballAttackGoal(this));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));

        // The blaze follows at speed 1.2 once 5 blocks away and stops within 3. Because canFly is
        // true, leaves below a spot do not block a teleport.
        this.field_70714_bg.func_75776_a(5, new FollowOwnerGoalSUM(this, 1.2, 5.0f, 3f, true));

        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoalSUM(this));

        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoalSUM(this));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtTargetGoalSUM(this));

    }

    @Override
    public boolean func_204609_dp() {
        return false;
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // The field_233819_b_ value of 48 is what getFollowDistance returns, so volleys reach out
        // to a squared distance of 2304.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233818_a_, 30.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233819_b_, 48.0D)
                .func_233815_a_(Attributes.field_233826_i_, 5.0D).func_233815_a_(Attributes.field_233827_j_, 0D)
                .func_233815_a_(Attributes.field_233823_f_, 4.0D);
    }

    public void func_70636_d() {
        super.func_70636_d();
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        // The count starting from 100 reaches 0 on the 100th update and -1 on the 101st, which is
        // when func_70106_y is called. The negative value is still written back.
        if (--lifeTick < 0)
            this.func_70106_y();
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);

    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void setLifeTick(int lifeTick) {
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICK, 100);

    }

    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        // The owner is written only when one is set; lifeTick is always written.
        if (this.getOwnerUUID() != null) {
            pCompound.func_186854_a("Owner", this.getOwnerUUID());
        }
        pCompound.func_74768_a("lifeTick", this.field_70180_af.func_187225_a(LIFE_TICK));
    }

    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));

        UUID uuid;
        // The owner is read as a UUID if it was stored that way. Otherwise the string form goes
        // through PreYggdrasilConverter, and a null result leaves the owner unchanged.
        if (pCompound.func_186855_b("Owner")) {
            uuid = pCompound.func_186857_a("Owner");
        } else {
            String s = pCompound.func_74779_i("Owner");
            uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
        }

        if (uuid != null) {
            try {
                // Any Throwable from setting the owner is swallowed, so loading goes on without an
                // owner.
                this.setOwnerUUID(uuid);
            } catch (Throwable throwable) {
            }
        }

    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID) null);
    }

    public void setOwnerUUID(@Nullable UUID pUuid) {
        this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }

    public LivingEntity sumGetOwner() {

        // The owner is looked up by UUID in the ServerWorld on every call. This gives null on the
        // client, when the entity is not found, or when it is not a LivingEntity, and all callers
        // treat null as "no owner".
        if (this.field_70170_p instanceof ServerWorld
                && ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID()) instanceof LivingEntity)
            return ((LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.getOwnerUUID()));

        return null;
    }

    public void sumSetOwner(LivingEntity entity) {
        // Only the UUID is kept, so the owner must be in the same ServerWorld for sumGetOwner to
        // find it later.
        this.setOwnerUUID(entity.func_110124_au());
    }

    public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {

        // Returns false for a null target or owner, for another summon of the same owner, for a
        // TameableEntity owned by the owner, and for the owner itself. Any other target gives
        // true, so a zombie qualifies but the owner's tamed wolf does not.
        if ((pTarget == null) || (pOwner == null))
            return false;
        else if (pTarget instanceof SummonedMob) {
            if (pOwner.equals(((SummonedMob) pTarget).sumGetOwner()))
                return false;
        } else if (pTarget instanceof TameableEntity) {
            LivingEntity owner = ((TameableEntity) pTarget).func_70902_q();
            if ((owner != null) && owner.equals(pOwner))
                return false;
        } else if ((pOwner != null) && pOwner.equals(pTarget))
            return false;
        return true;
    }

    /**
     * The empty override stops the inherited func_213333_a behaviour from running for this blaze.
     */
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }

    public boolean func_70097_a(DamageSource pSource, float pAmount) {

        if (pSource.func_76346_g() instanceof LivingEntity) {
            LivingEntity target = ((LivingEntity) pSource.func_76346_g());
            LivingEntity owner = this.sumGetOwner();
            // A null owner makes sumWantsToAttack return false. That keeps the removeIf lambda
            // below from ever calling equals on a null owner.
            if (this.sumWantsToAttack(target, owner)) {
                // nearby summoned allies without a living target join the fight
                List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5);
                // Only summons of this blaze's owner are kept.
                friends.removeIf(x -> (!(x instanceof SummonedMob) || !owner.equals(((SummonedMob) x).sumGetOwner())));
                for (Entity friend : friends) {
                    LivingEntity f = (LivingEntity) friend;
                    if (f instanceof MobEntity) {
                        if ((((MobEntity) f).func_70638_az() != null) && !((MobEntity) f).func_70638_az().func_70089_S()
                                || ((MobEntity) f).func_70638_az() == null)
                            ((MobEntity) f).func_70624_b(target);
                    }
                }
            }
        }

        // Returns true only when the inherited handler accepted the damage and this is a
        // ServerWorld; on the client it is always false.
        if (!super.func_70097_a(pSource, pAmount))
            return false;
        if (this.field_70170_p instanceof ServerWorld) {

            return true;
        } else
            return false;

    }

    /**
     * Close-range melee and a fireball volley cycle, driven by attackTime as a countdown and
     * attackStep as the position in the volley.
     */
    static class FireballAttackGoal extends Goal {
        private final SUMblazeEntity blaze;
        private int attackStep;
        private int attackTime;
        private int lastSeen;

        public FireballAttackGoal(SUMblazeEntity pBlaze) {
            this.blaze = pBlaze;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Returns whether execution should begin. You can also read and cache any state
         * necessary for execution in this method as well.
         */
        public boolean func_75250_a() {
            LivingEntity livingentity = this.blaze.func_70638_az();
            // Starts only for a non-null target for which func_70089_S is true and that passes
            // func_213336_c.
            return livingentity != null && livingentity.func_70089_S() && this.blaze.func_213336_c(livingentity);
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void func_75249_e() {
            // Only attackStep is reset here, so any remaining attackTime cooldown carries over
            // into the new run.
            this.attackStep = 0;
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by
         * another one
         */
        public void func_75251_c() {
            this.lastSeen = 0;
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        public void func_75246_d() {
            --this.attackTime;
            LivingEntity livingentity = this.blaze.func_70638_az();
            if (livingentity != null) {
                // lastSeen counts the ticks the target has been out of sight and drops to 0
                // whenever it is seen.
                boolean flag = this.blaze.func_70635_at().func_75522_a(livingentity);
                if (flag) {
                    this.lastSeen = 0;
                } else {
                    ++this.lastSeen;
                }

                double d0 = this.blaze.func_70068_e(livingentity);
                // A squared distance under 4 means within 2 blocks. There the blaze hits at most
                // once every 20 ticks and moves onto the target, but if the target is not seen it
                // returns without calling super.func_75246_d().
                if (d0 < 4.0D) {
                    if (!flag) {
                        return;
                    }

                    if (this.attackTime <= 0) {
                        this.attackTime = 20;
                        this.blaze.func_70652_k(livingentity);
                    }

                    this.blaze.func_70605_aq().func_75642_a(livingentity.func_226277_ct_(),
                            livingentity.func_226278_cu_(), livingentity.func_226281_cx_(), 1.0D);
                } else if (d0 < this.getFollowDistance() * this.getFollowDistance() && flag) {
                    double d1 = livingentity.func_226277_ct_() - this.blaze.func_226277_ct_();
                    double d2 = livingentity.func_226283_e_(0.5D) - this.blaze.func_226283_e_(0.5D);
                    double d3 = livingentity.func_226281_cx_() - this.blaze.func_226281_cx_();
                    if (this.attackTime <= 0) {
                        // Each cycle runs as follows. Step 1 waits 60 ticks with no fireball.
                        // Steps 2, 3 and 4 each fire one fireball 6 ticks apart. Step 5 sets a
                        // 100-tick pause and goes back to 0 before the fire check, so it fires
                        // nothing. That gives three fireballs per cycle, followed by 100 ticks and
                        // then another 60 before the next volley.
                        ++this.attackStep;
                        if (this.attackStep == 1) {
                            this.attackTime = 60;
                        } else if (this.attackStep <= 4) {
                            this.attackTime = 6;
                        } else {
                            this.attackTime = 100;
                            this.attackStep = 0;
                        }

                        if (this.attackStep > 1) {
                            // f scales the Gaussian jitter added to the x and z aim and is derived
                            // from d0, so the spread changes with distance.
                            float f = MathHelper.func_76129_c(MathHelper.func_76133_a(d0)) * 0.5F;
                            if (!this.blaze.func_174814_R()) {
                                this.blaze.field_70170_p.func_217378_a((PlayerEntity) null, 1018,
                                        this.blaze.func_233580_cy_(), 0);
                            }

                            // The loop body runs exactly once, so each firing step launches one
                            // fireball.
                            for (int i = 0; i < 1; ++i) {
                                SmallFireballEntity smallfireballentity = new SmallFireballEntity(
                                        this.blaze.field_70170_p, this.blaze, d1 + this.blaze.func_70681_au()
                                                .nextGaussian() * (double) f, d2, d3 + this.blaze.func_70681_au()
                                                        .nextGaussian() * (double) f);
                                // Only the height is changed, to half the blaze's height plus 0.5,
                                // so the fireball starts above its middle.
                                smallfireballentity.func_70107_b(smallfireballentity.func_226277_ct_(),
                                        this.blaze.func_226283_e_(0.5D) + 0.5D, smallfireballentity.func_226281_cx_());
                                this.blaze.field_70170_p.func_217376_c(smallfireballentity);
                            }
                        }
                    }

                    this.blaze.func_70671_ap().func_75651_a(livingentity, 10.0F, 10.0F);
                } else if (this.lastSeen < 5) {
                    this.blaze.func_70605_aq().func_75642_a(livingentity.func_226277_ct_(),
                            livingentity.func_226278_cu_(), livingentity.func_226281_cx_(), 1.0D);
                }

                super.func_75246_d();
            }
        }

        private double getFollowDistance() {
            // This reads the attribute that createAttributes sets to 48.
            return this.blaze.func_233637_b_(Attributes.field_233819_b_);
        }
    }
}
