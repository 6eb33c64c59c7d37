// Stand-in for Minecraft's MoveTowardsRaidGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.monster.AbstractRaiderEntity;
import net.minecraft.util.math.BlockPos;

public class MoveTowardsRaidGoal<T extends AbstractRaiderEntity> extends Goal {
    private final T mob;

    public MoveTowardsRaidGoal(T mob) { this.mob = mob; this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); }

    // a raider in a raid and farther than 4 blocks from its centre walks there
    public boolean func_75250_a() {
        BlockPos c = mob.getRaidCenter();
        if (c == null) return false;
        double dx = c.func_177958_n() + 0.5D - mob.func_226277_ct_(), dz = c.func_177952_p() + 0.5D - mob.func_226281_cx_();
        return dx * dx + dz * dz > 16.0D;
    }

    public boolean func_75253_b() { return func_75250_a() && !mob.func_70661_as().func_75500_f(); }

    public void func_75249_e() {
        BlockPos c = mob.getRaidCenter();
        mob.func_70661_as().func_75492_a(c.func_177958_n() + 0.5D, c.func_177956_o(), c.func_177952_p() + 0.5D, 1.0D);
    }
}
