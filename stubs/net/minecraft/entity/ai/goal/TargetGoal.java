// Stand-in for Minecraft's TargetGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean mustSee;
    protected LivingEntity targetMob;
    protected int unseenMemoryTicks = 60;
    private int unseenTicks;

    public TargetGoal(MobEntity mob, boolean mustSee) { this.field_75299_d = mob; this.mustSee = mustSee; }

    protected double followDistance() { // host
        return field_75299_d.func_110148_a(Attributes.field_233819_b_) != null ? field_75299_d.func_233637_b_(Attributes.field_233819_b_) : 16.0D;
    }

    // keeps the target while it lives, stays within follow range and (when sight is needed) is seen often enough
    public boolean func_75253_b() {
        LivingEntity t = field_75299_d.func_70638_az();
        if (t == null) t = targetMob;
        if (t == null || !t.func_70089_S()) return false;
        // The public goal also drops a target on the mob's own team or a player with invulnerable
        // abilities; this stub keeps both.
        double d = followDistance();
        if (field_75299_d.func_70068_e(t) > d * d) return false;
        if (mustSee) {
            if (field_75299_d.func_70635_at().func_75522_a(t)) unseenTicks = 0;
            else if (++unseenTicks > unseenMemoryTicks) return false;
        }
        field_75299_d.func_70624_b(t);
        return true;
    }

    public void func_75249_e() { unseenTicks = 0; }

    public void func_75251_c() { field_75299_d.func_70624_b(null); targetMob = null; }

    protected boolean func_220777_a(@Nullable LivingEntity t, EntityPredicate predicate) {
        // Skips the public goal's check that the target stands inside the mob's home restriction.
        if (t == null || t == field_75299_d || !predicate.test(field_75299_d, t)) return false;
        return !mustSee || field_75299_d.func_70635_at().func_75522_a(t);
    }
}
