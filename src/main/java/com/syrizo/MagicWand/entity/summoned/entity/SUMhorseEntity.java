/*
 * Defines a summoned horse that expires through a synced LIFE_TICK countdown, 100 by default, and
 * belongs to an owner kept as an optional UUID in synced data. func_70878_b is fixed to false,
 * func_110248_bS and func_110257_ck to true, and func_110199_f does nothing. The owner is read and
 * written only through func_184780_dh and func_184779_b, which the NBT code and the SummonedMob
 * methods all use. When a living attacker hurts it, func_70097_a asks sumWantsToAttack whether
 * summons of the same owner within 5.0 are turned on that attacker.
 */
package com.syrizo.MagicWand.entity.summoned.entity;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;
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
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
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

public class SUMhorseEntity extends HorseEntity implements SummonedMob {
    public SUMhorseEntity(EntityType<? extends HorseEntity> entityType, World world) {
        super(entityType, world);
    }

    /**
     * An empty Optional means no owner, so func_184780_dh then returns null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID
            = EntityDataManager.func_187226_a(SUMhorseEntity.class, DataSerializers.field_187203_m);

    /**
     * 剩余存活时间（刻），每刻递减，小于0时移除
     * 相当于1秒20
     */
    protected static final DataParameter<Integer> LIFE_TICK
            = EntityDataManager.func_187226_a(SUMhorseEntity.class, DataSerializers.field_187192_b);

    /**
     * Takes the base values from HorseEntity.func_234237_fg_() and overrides two of them; the 0.2F
     * float is widened to a double.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return HorseEntity.func_234237_fg_()
                .func_233815_a_(Attributes.field_233818_a_, 15.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.2F);
    }

    /**
     * Returns false whatever the other animal is.
     */
    public boolean func_70878_b(AnimalEntity pOtherAnimal)
    {
        return false;
    }

    public void func_110199_f(PlayerEntity pPlayer)
    {
        //禁用物品栏
    }

    /**
     * Constant true, independent of any stored state; func_110257_ck below behaves the same way.
     */
    public boolean func_110248_bS()
    {
        return true;
    }

    public boolean func_110257_ck()
    {
        return true;
    }

    @Override
    public void func_70636_d() {
        // Same countdown as the drowned: from 100, the 101st call computes -1 and calls
        // func_70106_y, and the value keeps falling on later calls.
        super.func_70636_d();
        int lifeTick = field_70180_af.func_187225_a(LIFE_TICK);
        if (--lifeTick < 0) {
            this.func_70106_y();
        }
        field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void setLifeTick(int lifeTick) {
        // Replaces the countdown; with 40, removal comes on the 41st call of func_70636_d.
        this.field_70180_af.func_187227_b(LIFE_TICK, lifeTick);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults are registered after the parent's data: no owner and 100.
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICK, 100);
    }

    @Override
    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        // The owner is written only when set, but lifeTick is always written, so a reload resumes
        // the countdown.
        if (this.func_184780_dh() != null) {
            pCompound.func_186854_a("Owner", this.func_184780_dh());
        }

        pCompound.func_74768_a("lifeTick", field_70180_af.func_187225_a(LIFE_TICK));
    }

    @Override
    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
        UUID uuid;
        // A UUID tag is used first, otherwise the string form goes through
        // PreYggdrasilConverter.func_187473_a; a null result leaves the owner unset, and anything
        // thrown by the setter is swallowed.
        if (pCompound.func_186855_b("Owner")) {
            uuid = pCompound.func_186857_a("Owner");
        } else {
            String s = pCompound.func_74779_i("Owner");
            uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), s);
        }

        if (uuid != null) {
            try {
                this.func_184779_b(uuid);
            } catch (Throwable ignored) {
            }
        }
    }

    @Nullable
    public UUID func_184780_dh() {
        return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse((UUID) null);
    }

    public void func_184779_b(@Nullable UUID pUuid) {
        this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }

    @Override
    public LivingEntity sumGetOwner() {
        // Resolved on every call; null outside a ServerWorld or when the entity found for the UUID
        // is not a LivingEntity.
        if (this.field_70170_p instanceof ServerWorld && ((ServerWorld) this.field_70170_p).func_217461_a(this.func_184780_dh()) instanceof LivingEntity)
            return (LivingEntity) ((ServerWorld) this.field_70170_p).func_217461_a(this.func_184780_dh());
        return null;
    }

    @Override
    public void sumSetOwner(LivingEntity entity) {
        this.func_184779_b(entity.func_110124_au());
    }

    /**
     * Same rules as the drowned: false for null arguments, same-owner summons, same-owner
     * tameables and the owner itself; true otherwise.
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
     * Empty override: nothing runs for func_213333_a on this horse.
     */
    protected void func_213333_a(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
    }

    @Override
    public boolean func_70097_a(DamageSource pSource, float pAmount) {
        if (pSource.func_76346_g() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) pSource.func_76346_g();
            // There is no owner check before sumWantsToAttack: a null owner makes it return false,
            // which also keeps the lambda below from calling equals on null.
            LivingEntity owner = this.sumGetOwner();
            if (sumWantsToAttack(target, owner)) {
                // 召集附近没有存活目标的召唤物一起攻击伤害来源
                List<Entity> friends = TargetHelper.getNearbyTargets(this.field_70170_p, this, 5.0);
                friends.removeIf((x) -> !(x instanceof com.syrizo.MagicWand.entity.summoned.SummonedMob)
                        || !owner.equals(((com.syrizo.MagicWand.entity.summoned.SummonedMob) x).sumGetOwner()));
                for (Entity friend : friends) {
                    LivingEntity f = (LivingEntity) friend;
                    // Only mobs whose func_70638_az() is null, or is a target that fails
                    // func_70089_S(), are retargeted, so a friend already fighting a target keeps
                    // it.
                    if (f instanceof MobEntity &&
                            (((MobEntity) f).func_70638_az() != null && !((MobEntity) f).func_70638_az().func_70089_S()
                                    || ((MobEntity) f).func_70638_az() == null)) {
                        ((MobEntity) f).func_70624_b(target);
                    }
                }
            }
        }

        // Returns the parent's result in a ServerWorld, and false in any other world.
        if (!super.func_70097_a(pSource, pAmount)) {
            return false;
        } else if (!(this.field_70170_p instanceof ServerWorld)) {
            return false;
        } else {
            return true;
        }
    }
}
