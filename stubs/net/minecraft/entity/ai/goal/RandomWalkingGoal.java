// Stand-in for Minecraft's RandomWalkingGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity mob;
    protected final double speedModifier;
    protected int interval = 120;
    private Vector3d wanted;

    public RandomWalkingGoal(CreatureEntity mob, double speed) {
        this.mob = mob;
        this.speedModifier = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    // about once per interval, wander to a random spot within 10 blocks
    public boolean func_75250_a() {
        if (mob.func_70681_au().nextInt(interval) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }

    @Nullable protected Vector3d getPosition() { // host
        // Always gives a spot at the mob's own height, never null; the public goal asks
        // RandomPositionGenerator for a spot, which can also change height or be missing.
        return new Vector3d(mob.func_226277_ct_() + mob.func_70681_au().nextInt(21) - 10, mob.func_226278_cu_(),
                mob.func_226281_cx_() + mob.func_70681_au().nextInt(21) - 10);
    }

    public boolean func_75253_b() { return !mob.func_70661_as().func_75500_f(); }

    public void func_75249_e() { mob.func_70661_as().func_75492_a(wanted.field_72450_a, wanted.field_72448_b, wanted.field_72449_c, speedModifier); }

    public void func_75251_c() { mob.func_70661_as().func_75499_g(); }
}
