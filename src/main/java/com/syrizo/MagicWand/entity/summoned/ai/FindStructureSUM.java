/*
 * Goal that moves a SUMwolfEntity toward the position returned by getFIND. It can run only while
 * that position is neither null nor the BlockPos.field_177992_a marker. It ends once the wolf is
 * within 5 blocks horizontally, and it then sets the position back to the marker so the goal does
 * not start again.
 */
package com.syrizo.MagicWand.entity.summoned.ai;

import com.syrizo.MagicWand.entity.summoned.entity.SUMwolfEntity;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FindStructureSUM extends Goal {
    protected SUMwolfEntity wolf;
    protected BlockPos target;
    protected Path path;

    public FindStructureSUM(SUMwolfEntity entity) {
        wolf = entity;
    }

    public boolean func_75250_a() {
        if (wolf.getFIND() == null || wolf.getFIND() == BlockPos.field_177992_a)
            return false;
        return true;
    }

    public boolean func_75253_b() {
        if (wolf.getFIND() == null || wolf.getFIND() == BlockPos.field_177992_a)
            return false;
        // Y is zero on both vectors, so height is ignored. For example, a target at (10,64,0) and
        // a wolf at (13,70,4) are 5 apart, which ends the goal.
        Vector3d tar = new Vector3d(wolf.getFIND().func_177958_n(), 0, wolf.getFIND().func_177952_p());
        Vector3d pos = new Vector3d(wolf.func_226277_ct_(), 0, wolf.func_226281_cx_());
        if (tar.func_72438_d(pos) <= 5) {
            wolf.setFIND(BlockPos.field_177992_a);
            return false;
        }

        return true;
    }

    @Override
    public void func_75249_e() {
        path = wolf.func_70661_as().func_179680_a(wolf.getFIND(), 1);
    }

    @Override
    public void func_75246_d() {
        // The mask is zero once every 32 values of field_70173_aa, so the move order is sent again
        // at that interval rather than on every tick.
        if ((wolf.field_70173_aa & 0x1f) == 0)
            wolf.func_70661_as().func_75492_a(wolf.getFIND().func_177958_n(), wolf.getFIND().func_177956_o(),
                    wolf.getFIND().func_177952_p(), 1.2);
    }
}
