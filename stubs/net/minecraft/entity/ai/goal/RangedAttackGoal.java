// Stand-in for Minecraft's RangedAttackGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
    private final MobEntity mob;
    private final IRangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackInterval;
    private final float attackRadius, attackRadiusSqr;

    public RangedAttackGoal(IRangedAttackMob mob, double speed, int attackInterval, float attackRadius) {
        if (!(mob instanceof MobEntity)) throw new IllegalArgumentException("RangedAttackGoal requires a MobEntity");
        this.rangedAttackMob = mob;
        this.mob = (MobEntity) mob;
        this.speedModifier = speed;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        LivingEntity t = mob.func_70638_az();
        if (t == null || !t.func_70089_S()) return false;
        target = t;
        return true;
    }

    public boolean func_75253_b() { return func_75250_a() || !mob.func_70661_as().func_75500_f(); }

    public void func_75251_c() { target = null; seeTime = 0; attackTime = -1; }

    // close in until seen within range, then fire every attackInterval ticks
    public void func_75246_d() {
        if (target == null) return;
        double d = mob.func_70068_e(target);
        boolean see = mob.func_70635_at().func_75522_a(target);
        seeTime = see ? seeTime + 1 : 0;
        if (d <= attackRadiusSqr && seeTime >= 5) mob.func_70661_as().func_75499_g();
        else mob.func_70661_as().func_75497_a(target, speedModifier);
        mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            if (!see) return;
            float f = (float) Math.sqrt(d) / attackRadius;
            rangedAttackMob.func_82196_d(target, Math.max(0.1F, Math.min(1.0F, f)));
            attackTime = attackInterval;
        } else if (attackTime < 0) {
            attackTime = attackInterval;
        }
    }
}
