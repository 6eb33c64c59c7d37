/*
 * A sheep holding another creature's saved data, which turns back into that creature. It flees
 * players, has huge max health, never despawns by distance, and on each server tick past overLife
 * it calls endLife with its current health. endLife also runs on death with 0.1 health. It
 * recreates the creature from srcEntityNBT at the sheep's position, then removes the sheep. Both
 * fields are saved and loaded with the sheep.
 */
package com.syrizo.MagicWand.entity.other;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EvilCurseSheepEntity extends SheepEntity {
    /**
     * Ticks before reverting, compared with the tick count: with 20, reverting happens on tick 21.
     */
    private int overLife = 20;
    /**
     * Saved data of the creature to restore; when null the sheep just vanishes at end of life.
     */
    private CompoundNBT srcEntityNBT = null;

    public EvilCurseSheepEntity(EntityType<? extends EvilCurseSheepEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Priority 1 flight from players within 8 blocks, at speed multiplier 1.0 both far and
        // near.
        this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal<>(this,
                PlayerEntity.class, 8.0F, 1.0D, 1.0D));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233818_a_, 1000000)
                .func_233815_a_(Attributes.field_233821_d_, 0.3)
                .func_233815_a_(Attributes.field_233826_i_, 0);
    }

    @Override
    public boolean func_213397_c(double distance) {
        // Never despawning by distance keeps the stored creature from being lost.
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Server only, so client copies restore nothing.
        if (!this.field_70170_p.func_201670_d() && this.field_70173_aa > overLife){
            this.endLife(this.func_110143_aJ());
        }
    }

    // Restores the original entity from the stored NBT, then removes the sheep
    private void endLife(float f) {
        if (!this.field_70170_p.func_201670_d() && srcEntityNBT != null) {
            World world = this.field_70170_p;
            if (EntityType.func_220347_a(srcEntityNBT).isPresent()) {
                // The type comes from the id in the NBT; reading the saved state comes before
                // position and health so those overrides win.
                Entity entity = EntityType.func_220347_a(srcEntityNBT).get().func_200721_a(world);
                if (entity instanceof LivingEntity) {
                    LivingEntity livingEntity = (LivingEntity) entity;
                    livingEntity.func_70020_e(srcEntityNBT);
                    livingEntity.func_233576_c_(this.func_213303_ch());
                    // setHealth clamps to the restored creature's own max health, so a large sheep
                    // health comes back as full health.
                    livingEntity.func_70606_j(f);
                    world.func_217376_c(livingEntity);
                }
            }
        }

        // Removal runs whether or not anything was restored.
        this.func_70106_y();
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // 0.1 health returns a killed sheep's creature nearly dead.
        this.endLife(0.1f);
    }

    public void setOverLife(int overLife) {
        this.overLife = overLife;
    }

    public void setSrcEntityNBT(CompoundNBT srcEntityNBT) {
        this.srcEntityNBT = srcEntityNBT;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("overlife", this.overLife);
        if (this.srcEntityNBT != null){
            compound.func_218657_a("srcentity", srcEntityNBT);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // get yields null for an absent key, so a sheep saved without source data loads with none;
        // overLife keeps its default if missing.
        srcEntityNBT = (CompoundNBT) compound.func_74781_a("srcentity");
        if (compound.func_74764_b("overlife")) {
            overLife = compound.func_74762_e("overlife");
        }
    }
}
