// Stand-in for Minecraft's HurtByTargetGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    // a new hurt (timestamp changed) by an attacker that is not of an ignored class
    public boolean func_75250_a() {
        int i = field_75299_d.func_142015_aE();
        LivingEntity attacker = field_75299_d.func_70643_av();
        if (i == timestamp || attacker == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(attacker.getClass())) return false;
        return func_220777_a(attacker, EntityPredicate.field_221016_a);
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        targetMob = field_75299_d.func_70638_az();
        timestamp = field_75299_d.func_142015_aE();
        unseenMemoryTicks = 300;
        super.func_75249_e();
    }
}
