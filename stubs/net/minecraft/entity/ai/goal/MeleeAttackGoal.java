// Stand-in for Minecraft's MeleeAttackGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    protected int ticksUntilNextAttack;

    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speed;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Starts on any live target at once; the public goal checks at most every 20 ticks and needs a
     * path that reaches the target.
     */
    public boolean func_75250_a() {
        LivingEntity t = mob.func_70638_az();
        return t != null && t.func_70089_S();
    }

    public boolean func_75253_b() {
        LivingEntity t = mob.func_70638_az();
        if (t == null || !t.func_70089_S() || t.func_175149_v()) return false;
        return followingTargetEvenIfNotSeen || !mob.func_70661_as().func_75500_f() || mob.func_70635_at().func_75522_a(t);
    }

    public void func_75249_e() {
        mob.func_70661_as().func_75497_a(mob.func_70638_az(), speedModifier);
        mob.func_213395_q(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    public void func_75251_c() {
        mob.func_213395_q(false);
        mob.func_70661_as().func_75499_g();
    }

    // chase (re-aiming every few ticks), then strike whenever in reach and the cooldown is over
    public void func_75246_d() {
        LivingEntity t = mob.func_70638_az();
        if (t == null) return;
        mob.func_70671_ap().func_75651_a(t, 30.0F, 30.0F);
        double d = mob.func_70068_e(t);
        if (--ticksUntilNextPathRecalculation <= 0 && (followingTargetEvenIfNotSeen || mob.func_70635_at().func_75522_a(t))) {
            ticksUntilNextPathRecalculation = 4 + mob.func_70681_au().nextInt(7) + (d > 1024.0D ? 10 : d > 256.0D ? 5 : 0);
            mob.func_70661_as().func_75497_a(t, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (d <= func_179512_a(t) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            // Strikes without swinging an arm; the public goal swings the main hand before it
            // hits.
            mob.func_70652_k(t);
        }
    }

    protected double func_179512_a(LivingEntity t) {
        return (double) (mob.func_213311_cf() * 2.0F * mob.func_213311_cf() * 2.0F + t.func_213311_cf());
    }
}
