// Stand-in for Minecraft's SwimGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;

public class SwimGoal extends Goal {
    private final MobEntity mob;

    public SwimGoal(MobEntity mob) { this.mob = mob; this.func_220684_a(EnumSet.of(Goal.Flag.JUMP)); }

    // in water, keep paddling upwards
    public boolean func_75250_a() {
        BlockPos p = mob.func_233580_cy_();
        return mob.field_70170_p.func_204610_c(p).func_206884_a(FluidTags.field_206959_a);
    }

    public void func_75246_d() {
        if (mob.func_70681_au().nextFloat() < 0.8F) mob.func_213317_d(mob.func_213322_ci().func_72441_c(0.0D, 0.04D, 0.0D));
    }
}
