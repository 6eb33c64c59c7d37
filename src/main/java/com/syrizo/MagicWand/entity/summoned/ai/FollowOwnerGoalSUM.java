/*
 * Makes a summoned mob follow the entity returned by its sumGetOwner. The start check caches that
 * owner once the mob is at least startDistance away. While running, every 10 ticks the mob either
 * paths to the owner or, at 12 blocks or more, teleports to a random free spot near it. The goal
 * keeps running until navigation.func_75500_f() is true or the mob is within stopDistance. The
 * WATER path cost is 0 while it runs and the earlier cost is put back on stop, and the owner field
 * is set at start and cleared on stop.
 */
package com.syrizo.MagicWand.entity.summoned.ai;

import com.syrizo.MagicWand.entity.summoned.SummonedMob;

import java.util.EnumSet;

import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class FollowOwnerGoalSUM extends Goal {
    private final MobEntity tamable;
    private LivingEntity owner;
    private final IWorldReader level;
    private final double speedModifier;
    private final PathNavigator navigation;
    private int timeToRecalcPath;
    /**
     * Both distances are in blocks and are squared before they are compared with func_70068_e. For
     * example, the SUMblazeEntity values 3 and 5 become 9 and 25.
     */
    private final float stopDistance;
    private final float startDistance;
    /**
     * Holds the WATER cost saved when the goal starts, so the cost of 0 used while following does
     * not outlast the goal.
     */
    private float oldWaterCost;
    private final boolean canFly;

    public FollowOwnerGoalSUM(MobEntity entity, double speedModifier, float startDis, float stopDis,
            boolean canFly) {
        this.tamable = entity;
        this.level = entity.field_70170_p;
        this.speedModifier = speedModifier;
        this.navigation = entity.func_70661_as();
        this.startDistance = startDis;
        this.stopDistance = stopDis;
        this.canFly = canFly;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Only ground and flying navigators are accepted. Any other navigator makes the
        // constructor throw, after the fields are already set.
        if (!(entity.func_70661_as() instanceof GroundPathNavigator)
                && !(entity.func_70661_as() instanceof FlyingPathNavigator)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    public boolean func_75250_a() {
        // Only SummonedMob implementors can start. The owner must be non-null and func_175149_v
        // must be false, and the squared distance must not be below startDistance squared. Any
        // other mob type always gets false.
        if (tamable instanceof SummonedMob) {
            LivingEntity livingentity = ((SummonedMob) tamable).sumGetOwner();
            if (livingentity == null) {
                return false;
            } else if (livingentity.func_175149_v()) {
                return false;
            } else if (tamable.func_70068_e(livingentity) < (double) (this.startDistance * this.startDistance)) {
                return false;
            } else {
                this.owner = livingentity;
                return true;
            }
        }
        return false;
    }

    public boolean func_75253_b() {
        // With a stopDistance of 3, the goal stops once the squared distance is 9 or less, or as
        // soon as navigation reports func_75500_f.
        if (this.navigation.func_75500_f()) {
            return false;
        } else {
            return !(this.tamable.func_70068_e(this.owner) <= (double) (this.stopDistance * this.stopDistance));
        }
    }

    public void func_75249_e() {
        // Setting the counter to 0 makes the first tick decrement it to -1, so the first path or
        // teleport happens right away.
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.tamable.func_184643_a(PathNodeType.WATER);
        this.tamable.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    public void func_75251_c() {
        this.owner = null;
        // Clearing the owner here means the next start check must find and cache it again.
        this.navigation.func_75499_g();
        this.tamable.func_184644_a(PathNodeType.WATER, this.oldWaterCost);
    }

    public void func_75246_d() {
        this.tamable.func_70671_ap().func_75651_a(this.owner, 10.0F, (float) this.tamable.func_70646_bf());
        // After each attempt the counter is set to 10, so path or teleport decisions happen only
        // every 10 ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;
            // No movement is issued while func_110167_bD or func_184218_aH is true.
            if (!this.tamable.func_110167_bD() && !this.tamable.func_184218_aH()) {
                // 144 is 12 squared, so at 12 blocks or more the mob teleports; closer than that
                // it paths to the owner at speedModifier.
                if (this.tamable.func_70068_e(this.owner) >= 144.0D) {
                    this.teleportToOwner();
                } else {
                    this.navigation.func_75497_a(this.owner, this.speedModifier);
                }

            }
        }
    }

    private void teleportToOwner() {
        BlockPos blockpos = this.owner.func_233580_cy_();

        // Makes up to 10 random tries within ±3 on x and z and ±1 on y around the owner's block,
        // stopping at the first success. If all 10 fail, nothing moves until the next 10-tick
        // round.
        for (int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            boolean flag = this.maybeTeleportTo(blockpos.func_177958_n() + j, blockpos.func_177956_o() + k,
                    blockpos.func_177952_p() + l);
            if (flag) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int pX, int pY, int pZ) {
        // Rejects spots less than 2 blocks from the owner on both x and z, so the mob does not
        // land on top of the owner.
        if (Math.abs((double) pX - this.owner.func_226277_ct_()) < 2.0D
                && Math.abs((double) pZ - this.owner.func_226281_cx_()) < 2.0D) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(pX, pY, pZ))) {
            return false;
        } else {
            // The 0.5 offsets centre the mob on the block, and its rotation is kept. The old path
            // is cleared so it does not drag the mob away from the new spot.
            this.tamable.func_70012_b((double) pX + 0.5D, (double) pY, (double) pZ + 0.5D, this.tamable.field_70177_z,
                    this.tamable.field_70125_A);
            this.navigation.func_75499_g();
            return true;
        }
    }

    private boolean canTeleportTo(BlockPos pPos) {
        // The spot must be WALKABLE. A mob that cannot fly also refuses a spot with leaves
        // directly below it.
        PathNodeType pathnodetype = WalkNodeProcessor.func_237231_a_(this.level, pPos.func_239590_i_());
        if (pathnodetype != PathNodeType.WALKABLE) {
            return false;
        } else {
            BlockState blockstate = this.level.func_180495_p(pPos.func_177977_b());
            if (!this.canFly && blockstate.func_177230_c() instanceof LeavesBlock) {
                return false;
            } else {
                // The offset from the mob's current block to the candidate is applied to its
                // bounding box, and the world is asked whether the box would be free there.
                BlockPos blockpos = pPos.func_177973_b(this.tamable.func_233580_cy_());
                return this.level.func_226665_a__(this.tamable, this.tamable.func_174813_aQ().func_186670_a(blockpos));
            }
        }
    }

    private int randomIntInclusive(int pMin, int pMax) {
        // Both bounds are included. For -3..3, nextInt(7) returns 0..6, and adding -3 gives -3..3.
        return this.tamable.func_70681_au().nextInt(pMax - pMin + 1) + pMin;
    }
}
