/*
 * A lightning bolt whose tick replaces the parent's. On its first tick it plays two sounds, then
 * counts down field_70262_b and flashes again field_70263_c more times after random delays before
 * func_70106_y is called. On each tick the countdown is non-negative, a world that is not a
 * ServerWorld gets func_225605_c_(2). A ServerWorld instead gathers entities in a box around the
 * bolt and hands each living one to HurtHelper for a THUNDER element effect and magic damage. The
 * setters supply the sourceEntity, damage and thunderEffect that these strikes read.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class MagicLightingEntity extends LightningBoltEntity {
    /**
     * Countdown of the current flash. It starts at 2 and is set to 1 for each extra flash.
     */
    protected int field_70262_b;
    /**
     * Extra flashes still to come, 1 to 3 at construction.
     */
    protected int field_70263_c;
    protected boolean field_184529_d;
    protected ServerPlayerEntity field_204810_e;
    /**
     * Magic damage per strike, changed through setDamage.
     */
    protected float damage=8;
    /**
     * Amount of THUNDER element effect applied per strike.
     */
    protected int thunderEffect=80;
    protected Entity sourceEntity;


    public MagicLightingEntity(EntityType<? extends LightningBoltEntity> p_i231491_1_, World p_i231491_2_) {
        super(p_i231491_1_, p_i231491_2_);
        this.field_70158_ak = true;
        // The countdown starts at 2, and nextInt(3)+1 rolls 1 to 3 extra flashes.
        this.field_70262_b = 2;
        this.field_70264_a = this.field_70146_Z.nextLong();
        this.field_70263_c = this.field_70146_Z.nextInt(3) + 1;

    }



    /**
     * Stores the entity passed to HurtHelper as the source of both the element effect and the
     * damage.
     */
    public void setSourceEntity(Entity entity){
        this.sourceEntity=entity;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_() {
        // No super call is made, so none of the parent's tick logic runs.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70052_a(6, this.func_225510_bt_());
        }

        this.func_70030_z();
        // Sounds play only on the first tick, because later resets set the counter to 1 and never
        // back to 2.
        if (this.field_70262_b == 2) {
            Difficulty difficulty = this.field_70170_p.func_175659_aa();
            if (difficulty != Difficulty.NORMAL && difficulty == Difficulty.HARD) {
            }

            this.field_70170_p.func_184148_a((PlayerEntity) null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F);
            this.field_70170_p.func_184148_a((PlayerEntity) null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.2F);
        }

        // From 2 the counter goes to 1, then 0, then -1. Once it is negative, the bolt is removed
        // if no flashes remain. Otherwise, on each tick at -k a flash starts when nextInt(10) < k;
        // that flash is spent, the counter is set to 1 and field_70264_a is re-rolled.
        --this.field_70262_b;
        if (this.field_70262_b < 0) {
            if (this.field_70263_c == 0) {
                this.func_70106_y();
            } else if (this.field_70262_b < -this.field_70146_Z.nextInt(10)) {
                --this.field_70263_c;
                this.field_70262_b = 1;
                this.field_70264_a = this.field_70146_Z.nextLong();
            }
        }

        // Strikes run on every tick the counter is 0 or more, so each flash strikes twice. For
        // example, after a reset the counter is 1 and strikes, then drops to 0 and strikes again.
        if (this.field_70262_b >= 0) {
            if (!(this.field_70170_p instanceof ServerWorld)) {
                this.field_70170_p.func_225605_c_(2);
            } else if (!this.field_184529_d) {
                // The box spans 3 blocks either side in x and z, from 3 below to 9 above, and is
                // filtered by func_70089_S.
                List<Entity> list = this.field_70170_p.func_175674_a(this, new AxisAlignedBB(this.func_226277_ct_() - 3.0D, this.func_226278_cu_() - 3.0D, this.func_226281_cx_() - 3.0D, this.func_226277_ct_() + 3.0D, this.func_226278_cu_() + 6.0D + 3.0D, this.func_226281_cx_() + 3.0D), Entity::func_70089_S);


                for (Entity entity : list) {
                    // Entities for which the Forge lightning-strike event is cancelled are
                    // skipped.
                    if (!ForgeEventFactory.onEntityStruckByLightning(entity, this)) {
                        if (entity instanceof LivingEntity && !this.field_70170_p.func_201670_d()) {
                            // The element effect is applied before the damage, both from
                            // sourceEntity, and then the entity's own func_241841_a response runs
                            // with this bolt.
                            HurtHelper.ElementEffectAdd(this.field_70170_p,sourceEntity,(LivingEntity) entity, ElementEffect.THUNDER,this.thunderEffect);
                            HurtHelper.MagicHurt(this.sourceEntity, (LivingEntity) entity, this.damage);
                            entity.func_241841_a((ServerWorld) this.field_70170_p, this);
                        }
                    }


                }

                if (this.field_204810_e != null) {
                    CriteriaTriggers.field_204812_E.func_204814_a(this.field_204810_e, list);
                }
            }
        }

    }

    public void setDamage(float f){
        this.damage=f;
    }
    public float getDamage(){
        return 1;
    }

    /**
     * Places fire at the bolt's block and at pExtraIgnitions random spots up to one block away on
     * each axis. Each spot gets fire only if its current state passes func_196958_f and the fire
     * state passes func_196955_c. Nothing happens when field_184529_d is set, when field_72995_K
     * is true, or when game rule field_223598_a is off.
     */
    private void spawnFire(int pExtraIgnitions) {
        if (!this.field_184529_d && !this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223598_a)) {
            BlockPos blockpos = this.func_233580_cy_();
            BlockState blockstate = AbstractFireBlock.func_235326_a_(this.field_70170_p, blockpos);
            if (this.field_70170_p.func_180495_p(blockpos).func_196958_f() && blockstate.func_196955_c(this.field_70170_p, blockpos)) {
                this.field_70170_p.func_175656_a(blockpos, blockstate);
            }

            for(int i = 0; i < pExtraIgnitions; ++i) {
                BlockPos blockpos1 = blockpos.func_177982_a(this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1);
                blockstate = AbstractFireBlock.func_235326_a_(this.field_70170_p, blockpos1);
                if (this.field_70170_p.func_180495_p(blockpos1).func_196958_f() && blockstate.func_196955_c(this.field_70170_p, blockpos1)) {
                    this.field_70170_p.func_175656_a(blockpos1, blockstate);
                }
            }

        }
    }

    public int getThunderEffect() {
        return thunderEffect;
    }

    public void setThunderEffect(int thunderEffect) {
        this.thunderEffect = thunderEffect;
    }
}
