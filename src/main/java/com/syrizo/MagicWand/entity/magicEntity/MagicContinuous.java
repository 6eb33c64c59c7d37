/*
 * Base for magic entities that stay in place for a limited number of ticks. Current life, maximum
 * life and damage live in synced entity data, defaulting to 10, 10 and 0, and are saved and loaded
 * together with the owner UUID and a left-owner flag. Each update checks whether the entity has
 * moved clear of its owner, then counts life down and calls removeFunc before removing the entity
 * at zero. addLifeTick lets callers extend or shorten life within the maximum.
 */
package com.syrizo.MagicWand.entity.magicEntity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class MagicContinuous extends Entity {

    protected UUID ownerUUID;

    /**
     * Fallback owner lookup by numeric id, used off the server or when no UUID is set; 0 means
     * none. It is not saved, so after loading it stays 0.
     */
    protected int ownerNetworkId;

    /**
     * Latches to true once checkLeftOwner succeeds and is never cleared afterwards.
     */
    protected boolean leftOwner;

    protected static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(MagicContinuous.class, DataSerializers.field_187192_b);

    protected static final DataParameter<Integer> MAX_LIFE_TICK = EntityDataManager.func_187226_a(MagicContinuous.class, DataSerializers.field_187192_b);

    protected static final DataParameter<Float> DAMAGE = EntityDataManager.func_187226_a(MagicContinuous.class, DataSerializers.field_187193_c);

    public MagicContinuous(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }

    /**
     * Refills current life to n as well as setting the cap; setMaxLifeTickWithoutLife changes only
     * the cap.
     */
    public void setMaxLifeTick(int n){
        this.setLifeTick(n);
        this.field_70180_af.func_187227_b(MAX_LIFE_TICK,n);
    }

    public void setMaxLifeTickWithoutLife(int n){
        this.field_70180_af.func_187227_b(MAX_LIFE_TICK,n);
    }

    public void setLifeTick(int n){
        this.field_70180_af.func_187227_b(LIFE_TICK,n);
    }

    public void setDamage(float f){ this.field_70180_af.func_187227_b(DAMAGE,f); };

    public void setDamage(double f){ this.field_70180_af.func_187227_b(DAMAGE,(float) f); };

    public float getDamage(){ return this.field_70180_af.func_187225_a(DAMAGE);}

    /**
     * Adds n, which may be negative, clamped to the maximum: life 8, max 10, n 5 stores 10. At
     * zero or below the entity is removed and -1 returned without storing the value or calling
     * removeFunc.
     */
    public int addLifeTick(int n){
        int lifeTick =  this.field_70180_af.func_187225_a(LIFE_TICK);
        int maxLifeTick = this.field_70180_af.func_187225_a(MAX_LIFE_TICK);
        lifeTick += n;
        if(lifeTick <= 0){
            this.func_70106_y();
            return -1;
        }
        if(lifeTick >= maxLifeTick){
            lifeTick = maxLifeTick;
        }
        this.field_70180_af.func_187227_b(LIFE_TICK,lifeTick);
        return lifeTick;
    }


    @Override
    public void func_70071_h_() {
        // Runs before the parent update and stops once it has passed, so an entity spawned
        // overlapping its owner only counts as having left after moving clear.
        if (!this.leftOwner) {
            this.leftOwner = this.checkLeftOwner();
        }
        super.func_70071_h_();
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        // Pre-decrement means a life of 1 ends on this update; removeFunc runs before removal so
        // subclasses can act first.
        if(--lifeTick <= 0){
            this.removeFunc();
            this.func_70106_y();
        }
        this.field_70180_af.func_187227_b(LIFE_TICK,lifeTick);
    }

    protected void removeFunc(){

    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(LIFE_TICK, 10);
        this.field_70180_af.func_187214_a(MAX_LIFE_TICK, 10);
        this.field_70180_af.func_187214_a(DAMAGE, 0.0F);
    }


    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setOwner(@Nullable Entity pEntity) {
        if (pEntity != null) {
            this.ownerUUID = pEntity.func_110124_au();
            this.ownerNetworkId = pEntity.func_145782_y();
        }

    }

    @Nullable
    public Entity getOwner() {
        // Server worlds resolve the owner by UUID; otherwise the numeric id is used, giving null
        // when it is 0.
        if (this.ownerUUID != null && this.field_70170_p instanceof ServerWorld) {
            return ((ServerWorld)this.field_70170_p).func_217461_a(this.ownerUUID);
        } else {
            return this.ownerNetworkId != 0 ? this.field_70170_p.func_73045_a(this.ownerNetworkId) : null;
        }
    }

    //存档
    protected void func_213281_b(CompoundNBT pCompound) {
        if (this.ownerUUID != null) {
            pCompound.func_186854_a("Owner", this.ownerUUID);
        }

        if (this.leftOwner) {
            pCompound.func_74757_a("LeftOwner", true);
        }

        pCompound.func_74768_a("lifeTick",this.field_70180_af.func_187225_a(LIFE_TICK));
        pCompound.func_74768_a("maxLifeTick",this.field_70180_af.func_187225_a(MAX_LIFE_TICK));
        pCompound.func_74776_a("damage",this.field_70180_af.func_187225_a(DAMAGE));
    }


    //读档
    protected void func_70037_a(CompoundNBT pCompound) {
        // Missing keys read as 0 or false, so data without lifeTick loads with life 0 and the
        // entity is removed on its next update.
        if (pCompound.func_186855_b("Owner")) {
            this.ownerUUID = pCompound.func_186857_a("Owner");
        }
        this.field_70180_af.func_187227_b(LIFE_TICK,pCompound.func_74762_e("lifeTick"));
        this.field_70180_af.func_187227_b(MAX_LIFE_TICK,pCompound.func_74762_e("maxLifeTick"));
        this.leftOwner = pCompound.func_74767_n("LeftOwner");
        this.field_70180_af.func_187227_b(DAMAGE,pCompound.func_74760_g("damage"));
    }

    /**
     * Returns false while any non-spectator, pickable entity in the box swept by current motion
     * and inflated by 1 shares the owner's root vehicle. With no owner found it returns true at
     * once.
     */
    private boolean checkLeftOwner() {
        Entity entity = this.getOwner();
        if (entity != null) {
            for(Entity entity1 : this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_216361_a(this.func_213322_ci()).func_186662_g(1.0D), (nearby) -> {
                return !nearby.func_175149_v() && nearby.func_70067_L();
            })) {
                if (entity1.func_184208_bv() == entity.func_184208_bv()) {
                    return false;
                }
            }
        }

        return true;
    }
}
