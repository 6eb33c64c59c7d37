/*
 * Guards a master entity's nearby chests and manages its sleep. Every 32 ticks the goal runs for a
 * single tick. At night, if the mob is awake and has no revenge target or one that is dead or at
 * least 40 blocks away, it sleeps in a bed near it and skips the rest. Otherwise it wakes the mob.
 * It then either records every chest in range into protectBox, with its item total at the same
 * index in boxInt, or recounts those chests. On a changed total or a missing chest it targets the
 * nearest player and sets the mob unhappy.
 */
package com.syrizo.MagicWand.entity.master.ai;

import com.syrizo.MagicWand.entity.master.MasterEntity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class AttactStealGoal extends Goal {
    private MasterEntity mob;
    private static final double range = 10;


    public AttactStealGoal(MasterEntity entity){
        mob = entity;
    }

    // Runs once every 32 ticks
    @Override
    public boolean func_75250_a() {
        // Masking with 31 tests divisibility by 32: at tick 64, 64 & 31 = 0 and the goal starts;
        // at tick 65 it does not.
        if ((mob.field_70173_aa & 31) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        // Returning false ends the goal after its first tick, so each activation is one pass.
        return false;
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
    }

    /**
     * Scans the 21 by 7 by 21 box around the mob. A match overwrites the reference, so the last
     * bed in iteration order wins, and null is returned if there is none.
     */
    private BlockPos getBed() {
        AtomicReference<BlockPos> pos = new AtomicReference<>();
        Stream<BlockPos> blockList = BlockPos.func_218281_b(mob.func_233580_cy_().func_177982_a(-10,3,-10),
                mob.func_233580_cy_().func_177982_a(10, -3, 10));
        blockList.forEach(blockPos -> {
            BlockState blockstate = mob.field_70170_p.func_180495_p(blockPos);
            if(blockstate.isBed(mob.field_70170_p,blockPos,mob)) {
                // Copied because the stream reuses one mutable position.
                pos.set(new BlockPos(blockPos));
            }
        });
        return pos.get();
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
        if (mob.field_70170_p.func_226690_K_() && !mob.func_70608_bn() && (mob.func_70643_av() == null
                 || mob.func_70643_av().func_233643_dh_() || mob.func_70643_av().func_70032_d(mob) >= 40)) {
            BlockPos p = getBed();
            if (p != null) {
                mob.func_213342_e(p);
            }
            return;
        }
        // Any case that does not send the mob to bed wakes it: daytime, a living revenge target,
        // or a target closer than 40 blocks.
        if ((!mob.field_70170_p.func_226690_K_() || (mob.func_70643_av() != null && mob.func_70643_av().func_70089_S()))
                || (mob.func_70643_av() != null && mob.func_70643_av().func_70032_d(mob) < 40)){
            mob.func_213366_dy();
        }
        // An empty protectBox means no survey exists yet, so the else branch builds one.
        if (mob.protectBox.size() > 0) {
            if (mob.func_70643_av() instanceof PlayerEntity) {
                mob.setUnhappy(true);
            }
            // i indexes boxInt in step with protectBox, so both lists must share order and length.
            int i = 0;
            for (BlockPos p : mob.protectBox) {
                TileEntity t = mob.field_70170_p.func_175625_s(p);
                if (t instanceof ChestTileEntity) {
                    ChestTileEntity c = ((ChestTileEntity)t);
                    int num = 0;
                    // Only the first 27 slots are summed; stacks of 64 and 10 give 74.
                    for (int j = 0; j < 27; j ++) {
                        if (!c.func_70301_a(j).func_190926_b()) {
                            num = num + c.func_70301_a(j).func_190916_E();
                        }
                    }
                    // The first changed chest ends the tick unchecked for later chests, and the
                    // stored total is left as is, so the next pass alerts again.
                    if (mob.boxInt.get(i) != num) {
                        mob.func_70604_c(mob.field_70170_p.func_217362_a(mob, 10));
                        mob.setUnhappy(true);
                        return;
                    }
                }
                else {
                    // A recorded spot without a chest also alerts the mob, but the loop continues.
                    mob.func_70604_c(mob.field_70170_p.func_217362_a(mob, 10));
                    mob.setUnhappy(true);
                }
                i++;
            }
        }
        else {
            // This survey box spans 3 above to 1 below the mob, lower than the bed scan.
            Stream<BlockPos> blockList = BlockPos.func_218281_b(mob.func_233580_cy_().func_177982_a(-10,3,-10),
                    mob.func_233580_cy_().func_177982_a(10,-1 , 10));
            blockList.forEach(blockPos -> {
                TileEntity t = mob.field_70170_p.func_175625_s(blockPos);
                if (t instanceof ChestTileEntity) {
                    ChestTileEntity c = ((ChestTileEntity)t);
                    int num = 0;
                    for (int j = 0; j < 27; j ++) {
                        if (!c.func_70301_a(j).func_190926_b()) {
                            num = num + c.func_70301_a(j).func_190916_E();
                        }
                    }
                    mob.protectBox.add(new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()));
                    mob.boxInt.add(num);
                }
            });
        }

        // Reached only if no changed chest returned early. Unhappiness clears with no target or a
        // dead player target.
        LivingEntity target = mob.func_70643_av();
        if (target != null) {
            if (target.func_233643_dh_() && target instanceof PlayerEntity) {
                mob.setUnhappy(false);
            }
        }
        else {
            mob.setUnhappy(false);
        }
    }

}
