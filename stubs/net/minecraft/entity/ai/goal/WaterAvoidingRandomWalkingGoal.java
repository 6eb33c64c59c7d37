// Stand-in for Minecraft's WaterAvoidingRandomWalkingGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
    public WaterAvoidingRandomWalkingGoal(CreatureEntity mob, double speed) { super(mob, speed); }

    // like a random walk, but never into water
    protected Vector3d getPosition() {
        Vector3d v = super.getPosition();
        BlockPos p = new BlockPos(v.field_72450_a, v.field_72448_b, v.field_72449_c);
        return mob.field_70170_p.func_204610_c(p).func_206884_a(FluidTags.field_206959_a) ? null : v;
    }
}
