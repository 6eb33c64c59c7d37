// Stand-in for Minecraft's LookAtGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity mob;
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> type, float distance) {
        this.mob = mob;
        this.lookAtType = type;
        this.lookDistance = distance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    // now and then (2% of ticks) pick the target, or the nearest entity of the type within the distance
    public boolean func_75250_a() {
        if (mob.func_70681_au().nextFloat() >= 0.02F) return false;
        lookAt = mob.func_70638_az();
        if (lookAt == null) {
            double best = lookDistance * lookDistance;
            // Any entity of the type in the box except the mob can be picked here; the public goal
            // also filters candidates through a targeting predicate, which rejects dead entities
            // and spectators.
            for (LivingEntity e : mob.field_70170_p.func_217357_a(lookAtType, mob.func_174813_aQ().func_72314_b(lookDistance, 3.0D, lookDistance))) {
                double d = mob.func_70068_e(e);
                if (e != mob && d <= best) { best = d; lookAt = e; }
            }
        }
        return lookAt != null;
    }

    public boolean func_75253_b() {
        return lookAt.func_70089_S() && mob.func_70068_e(lookAt) <= (double) (lookDistance * lookDistance) && lookTime > 0;
    }

    public void func_75249_e() { lookTime = 40 + mob.func_70681_au().nextInt(40); }
    public void func_75251_c() { lookAt = null; }

    public void func_75246_d() {
        mob.func_70671_ap().func_220679_a(lookAt.func_226277_ct_(), lookAt.func_226280_cw_(), lookAt.func_226281_cx_());
        --lookTime;
    }
}
