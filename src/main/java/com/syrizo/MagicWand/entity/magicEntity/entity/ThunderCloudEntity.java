/*
 * A storm cloud that follows its owner and strikes nearby enemies on a 20-tick cycle read from the
 * inherited LIFE_TICK value. Each tick it moves 0.2 toward a point 5 above the owner and draws
 * cloud particles. On cycle ticks 0, 1 and 2 it draws flash lines to each LivingEntity within 10
 * that HurtHelper.canMagicUseOnEnemy accepts. Only cycle tick 0 deals damage and the THUNDER
 * effect, and only where func_201670_d() is false. The owner's UUID is held in the OWNER data
 * parameter and in the saved compound, so that getOwner can resolve the owner where
 * func_201670_d() is true.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderCloudEntity extends MagicContinuous {
    private static final int effect=50;
    private static final double range=10;
    private static final double speed=0.2;
    private static final Random random=new Random();
    /**
     * Assigned in the static block below, which runs at class initialisation, before any
     * instance's func_70088_a defines it.
     */
    private static DataParameter<Optional<UUID>> OWNER;
    public ThunderCloudEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if(this.getOwner()!=null) {
            Vector3d ownerPos = this.getOwner().func_213303_ch().func_72441_c(0,5,0);
            Vector3d sp = ownerPos.func_178788_d(this.func_213303_ch());
            // The direction is normalised and scaled to 0.2, so the cloud moves a fixed 0.2 per
            // tick no matter how far away the owner is.
            sp = sp.func_72432_b().func_216372_d(speed, speed, speed);
            this.func_233576_c_(this.func_213303_ch().func_178787_e(sp));
        }
        int lifeTick=this.field_70180_af.func_187225_a(LIFE_TICK);
        this.printParticle(lifeTick);
        // Cycle tick 0 is the strike. For example, lifeTick 40 hurts and flashes, 41 and 42 only
        // redraw the flashes, and 43 to 59 do nothing here.
        if((lifeTick)%20==0){
            List<Entity> targets = TargetHelper.getNearbyTargets(this.field_70170_p,this,range);
            for( Entity target :
                    targets){
                if(target instanceof LivingEntity&& HurtHelper.canMagicUseOnEnemy(this.getOwner(),target)) {
                    if(!this.field_70170_p.func_201670_d()) {
                        HurtHelper.MagicHurt(this.getOwner(), (LivingEntity)target, this.getDamage());
                        HurtHelper.ElementEffectAdd(this.field_70170_p, this.getOwner(), (LivingEntity)target, ElementEffect.THUNDER, effect);
                    }
                    // Flash lines run from the cloud to the target's func_174824_e(1.0f) point,
                    // with 6 as the count argument, and they are requested on both sides.
                    Vector3d pos=target.func_174824_e(1.0f);
                    ParticleHelper.flashParticlePrint(this.func_213303_ch(), pos,6, ParticleRegistry.flashParticle.get(),this.field_70170_p);
                }
            }
        }
        // This block and the next repeat only the target search and the flash, so the flash is
        // redrawn on the two ticks after the strike.
        if((lifeTick)%20==1){
            List<Entity> targets = TargetHelper.getNearbyTargets(this.field_70170_p,this,range);
            for( Entity target :
                    targets){
                if(target instanceof LivingEntity&& HurtHelper.canMagicUseOnEnemy(this.getOwner(),target)) {
                    Vector3d pos=target.func_174824_e(1.0f);
                    ParticleHelper.flashParticlePrint(this.func_213303_ch(), pos,6, ParticleRegistry.flashParticle.get(),this.field_70170_p);
                }
            }
        }
        if((lifeTick)%20==2){
            List<Entity> targets = TargetHelper.getNearbyTargets(this.field_70170_p,this,range);
            for( Entity target :
                    targets){
                if(target instanceof LivingEntity&& HurtHelper.canMagicUseOnEnemy(this.getOwner(),target)) {
                    Vector3d pos=target.func_174824_e(1.0f);
                    ParticleHelper.flashParticlePrint(this.func_213303_ch(), pos,6, ParticleRegistry.flashParticle.get(),this.field_70170_p);
                }
            }
        }
    }
    @Override
    protected void func_70088_a(){
        super.func_70088_a();
        this.field_70180_af.func_187214_a(OWNER, Optional.empty());
    }
    /**
     * Also stores the UUID for syncing. A null argument leaves any earlier UUID in OWNER
     * unchanged.
     */
    public void setOwner(@Nullable Entity pEntity) {
        super.setOwner(pEntity);
        if(pEntity!=null) {
            this.field_70180_af.func_187227_b(OWNER, Optional.of(pEntity.func_110124_au()));
        }
    }
    @Nullable
    public Entity getOwner() {
        // Where func_201670_d() is true, returns the entity that func_217371_b finds for the
        // stored UUID. If no UUID is stored or the lookup gives null, it falls back to
        // super.getOwner().
        if (this.field_70170_p.func_201670_d() && this.field_70180_af.func_187225_a(OWNER).isPresent() && this.field_70170_p.func_217371_b(this.field_70180_af.func_187225_a(OWNER).get()) != null) {
            return this.field_70170_p.func_217371_b(this.field_70180_af.func_187225_a(OWNER).get());
        } else {
            return super.getOwner();
        }
    }
    /**
     * Draws 9 field_197613_f particles per tick at random offsets from RandomHelper.nextDouble on
     * each axis, with zero velocity. It does nothing where func_201670_d() is false.
     */
    private void printParticle(int tick){
        if(!this.field_70170_p.func_201670_d()){
            return;
        }
        for(int i=0;i<9;i++) {
            Vector3d particlePos=this.func_213303_ch().func_72441_c(RandomHelper.nextDouble(random,1.0,0.0),RandomHelper.nextDouble(random,1.0,0.0),RandomHelper.nextDouble(random,1.0,0.0));
            this.field_70170_p.func_195590_a(ParticleTypes.field_197613_f, true, particlePos.field_72450_a, particlePos.field_72448_b, particlePos.field_72449_c, 0.0, 0.0, 0.0);
        }
    }
    protected void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        if ((this.field_70180_af.func_187225_a(OWNER)).isPresent()) {
            // Written under the key owneruuid, the same key that func_70037_a reads back.
            pCompound.func_186854_a("owneruuid", this.field_70180_af.func_187225_a(OWNER).get());
        }

    }

    protected void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        // the owner is only saved when present
        if (pCompound.func_186855_b("owneruuid")) {
            this.field_70180_af.func_187227_b(OWNER, Optional.of(pCompound.func_186857_a("owneruuid")));
        }
    }
    static {
        // Keyed to ThunderCloudEntity.class with DataSerializers.field_187203_m, which must match
        // the Optional<UUID> type declared on OWNER.
        OWNER= EntityDataManager.func_187226_a(ThunderCloudEntity.class, DataSerializers.field_187203_m);
    }
}
