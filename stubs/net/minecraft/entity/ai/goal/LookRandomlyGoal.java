// Stand-in for Minecraft's LookRandomlyGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity mob;
    private double relX, relZ;
    private int lookTime;

    public LookRandomlyGoal(MobEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() { return mob.func_70681_au().nextFloat() < 0.02F; }
    public boolean func_75253_b() { return lookTime >= 0; }

    public void func_75249_e() {
        double a = Math.PI * 2.0D * mob.func_70681_au().nextDouble();
        relX = Math.cos(a);
        relZ = Math.sin(a);
        lookTime = 20 + mob.func_70681_au().nextInt(20);
    }

    public void func_75246_d() {
        --lookTime;
        mob.func_70671_ap().func_220679_a(mob.func_226277_ct_() + relX, mob.func_226280_cw_(), mob.func_226281_cx_() + relZ);
    }
}
