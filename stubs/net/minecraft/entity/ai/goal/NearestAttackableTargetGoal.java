// Stand-in for Minecraft's NearestAttackableTargetGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    // looks (one tick in ten) for the nearest attackable entity of the type within follow range
    public boolean func_75250_a() {
        if (field_75299_d.func_70681_au().nextInt(10) != 0) return false;
        double d = followDistance();
        AxisAlignedBB box = field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d);
        target = null;
        double best = Double.MAX_VALUE;
        // Any entity in the box can win, its corners included; the public goal's targeting
        // predicate also caps the distance at follow range.
        for (T e : field_75299_d.field_70170_p.func_217357_a(targetType, box)) {
            double ds = field_75299_d.func_70068_e(e);
            if (ds < best && func_220777_a(e, EntityPredicate.field_221016_a)) { best = ds; target = e; }
        }
        return target != null;
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(target);
        super.func_75249_e();
    }
}
