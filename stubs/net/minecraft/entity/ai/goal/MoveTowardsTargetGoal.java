// Stand-in for Minecraft's MoveTowardsTargetGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MoveTowardsTargetGoal extends Goal {
    private final CreatureEntity mob;
    private LivingEntity target;
    private final double speedModifier;
    private final float within;

    public MoveTowardsTargetGoal(CreatureEntity mob, double speed, float within) {
        this.mob = mob;
        this.speedModifier = speed;
        this.within = within;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        target = mob.func_70638_az();
        return target != null && target.func_70089_S() && mob.func_70068_e(target) <= (double) (within * within);
    }

    public boolean func_75253_b() {
        return !mob.func_70661_as().func_75500_f() && target.func_70089_S() && mob.func_70068_e(target) < (double) (within * within);
    }

    /**
     * Paths straight at the target; the public goal walks to a random spot chosen towards it and
     * does not start without one.
     */
    public void func_75249_e() { mob.func_70661_as().func_75497_a(target, speedModifier); }

    public void func_75251_c() { target = null; }
}
