/*
 * A stationary fire spell that lives for a counted number of ticks. It places lava at its own
 * block near the start and removes that lava near the end. Every 10 ticks it damages and ignites
 * nearby targets, and on the client it shows rising flame particles. Timing is read each tick from
 * the synced LIFE_TICK and MAX_LIFE_TICK values of the parent class.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlameEruptionEntity extends MagicContinuous {
    private float damage = 5f;
    private static final int range = 3;
    private static final Random r = new Random();
    private int effect = 40;

    public FlameEruptionEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        int maxLifeTick = this.field_70180_af.func_187225_a(MAX_LIFE_TICK);
        // tick counts elapsed ticks and lifeTick counts the ticks left. Lava is placed at elapsed
        // 0, 3, 6 and 9. Only when that branch is not taken is lava removed, at remaining 6, 3 and
        // 0.
        int tick = maxLifeTick-lifeTick;
        if(tick<10 && tick%3==0){addLava();}
        else if(lifeTick<7 && lifeTick%3==0){deleteLava();}
        // On every 10th remaining tick the server gives targets within radius 3 the fire effect
        // for effect ticks (40 by default), then the damage from getDamage.
        if(lifeTick%10==0 && !field_70170_p.func_201670_d()){
            List<Entity> targets = TargetHelper.getNearbyTargets(field_70170_p,this,3);
            for(Entity target: targets){
                HurtHelper.ElementEffectAdd(field_70170_p,this.getOwner(),(LivingEntity) target,ElementEffect.FIRE,effect);
                HurtHelper.MagicHurt(this.getOwner(),(LivingEntity) target,this.getDamage());
            }
        }
        if( lifeTick %2 ==0){
            printParticle(5);
        }

    }

    private void printParticle(int num){
        if(!this.field_70170_p.func_201670_d())return;
        Vector3d src = this.func_213303_ch();
        for(int i=0;i<num;i++){
            // The direction is a random horizontal vector made unit length, plus 1 upward, then
            // halved. Each particle therefore drifts out and up at about 45 degrees, with 0.5
            // horizontal and 0.5 vertical speed.
            Vector3d vec = new Vector3d(0,0,0).func_72441_c(RandomHelper.nextDouble(r,1,0),0,RandomHelper.nextDouble(r,1,0)).func_72432_b().func_72441_c(0,1,0).func_216372_d(0.5,0.5,0.5);
            field_70170_p.func_195590_a(ParticleTypes.field_197595_F,true,src.field_72450_a,src.field_72448_b,src.field_72449_c,vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
        }
        for(int i=0;i<num+5;i++){
            // Here the upward part is 8 before a second normalise, so these particles rise almost
            // straight up at speed about 0.496.
            Vector3d vec = new Vector3d(0,0,0).func_72441_c(RandomHelper.nextDouble(r,1,0),0,RandomHelper.nextDouble(r,1,0)).func_72432_b().func_72441_c(0,8,0).func_72432_b().func_216372_d(0.5,0.5,0.5);
            field_70170_p.func_195594_a(ParticleTypes.field_197631_x,src.field_72450_a,src.field_72448_b,src.field_72449_c,vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
        }
    }

    public void addLava() {
        BlockPos p = this.func_233580_cy_();
        // Lava goes only into a non-solid block, so solid terrain at the entity's position is
        // never replaced.
        if (!this.field_70170_p.func_180495_p(p).func_185904_a().func_76220_a()) {
            this.field_70170_p.func_180501_a(p,Blocks.field_150353_l.func_176223_P(), 1);
        }
    }
    public void deleteLava() {
        BlockPos p = this.func_233580_cy_();
        // Only lava is cleared back to air, so a block that changed after addLava is left alone.
        if (this.field_70170_p.func_180495_p(p).func_177230_c().func_235332_a_(Blocks.field_150353_l)) {
            this.field_70170_p.func_180501_a(p,Blocks.field_150350_a.func_176223_P(), 1);
        }
    }


    @Override
    public float getDamage() { return this.damage; }
    @Override
    public void setDamage(double damage) { this.damage = (float)damage; }
}
