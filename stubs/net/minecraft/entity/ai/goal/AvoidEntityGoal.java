// Stand-in for Minecraft's AvoidEntityGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final CreatureEntity mob;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected T toAvoid;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    private Vector3d flee;

    public AvoidEntityGoal(CreatureEntity mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeed;
        this.sprintSpeedModifier = sprintSpeed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    // the nearest one within maxDist makes the mob run 8 blocks straight away from it
    public boolean func_75250_a() {
        toAvoid = null;
        double best = maxDist * maxDist;
        for (T e : mob.field_70170_p.func_217357_a(avoidClass, mob.func_174813_aQ().func_72314_b(maxDist, 3.0D, maxDist))) {
            double d = mob.func_70068_e(e);
            if (e != mob && !e.func_175149_v() && e.func_70089_S() && d <= best) { best = d; toAvoid = e; }
        }
        if (toAvoid == null) return false;
        Vector3d away = new Vector3d(mob.func_226277_ct_() - toAvoid.func_226277_ct_(), 0.0D, mob.func_226281_cx_() - toAvoid.func_226281_cx_());
        if (away.func_72433_c() < 1.0E-4) away = new Vector3d(mob.func_70681_au().nextDouble() - 0.5D, 0.0D, mob.func_70681_au().nextDouble() - 0.5D);
        // Aims 8 blocks straight away from the threat without checking line of sight or whether a
        // path exists. Minecraft picks a random reachable spot away from it and fails when none is
        // found.
        flee = mob.func_213303_ch().func_178787_e(away.func_72432_b().func_186678_a(8.0D));
        return true;
    }

    public boolean func_75253_b() { return !mob.func_70661_as().func_75500_f(); }

    public void func_75249_e() { mob.func_70661_as().func_75492_a(flee.field_72450_a, flee.field_72448_b, flee.field_72449_c, walkSpeedModifier); }

    public void func_75251_c() { toAvoid = null; }

    public void func_75246_d() {
        double speed = mob.func_70068_e(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier;
        mob.func_70661_as().func_75492_a(flee.field_72450_a, flee.field_72448_b, flee.field_72449_c, speed);
    }
}
