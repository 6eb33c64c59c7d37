// Stand-in for Minecraft's SitGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.TameableEntity;

public class SitGoal extends Goal {
    private final TameableEntity mob;

    public SitGoal(TameableEntity mob) { this.mob = mob; this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE)); }

    // a tame animal told to sit holds still
    public boolean func_75250_a() { return mob.func_70909_n() && mob.func_233685_eM_(); }
    public boolean func_75253_b() { return func_75250_a(); }
    public void func_75249_e() { mob.func_70661_as().func_75499_g(); }
}
