// Stand-in for Minecraft's ZombieAttackGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.monster.ZombieEntity;

public class ZombieAttackGoal extends MeleeAttackGoal {
    private int raiseArmTicks;

    public ZombieAttackGoal(ZombieEntity zombie, double speed, boolean followingTargetEvenIfNotSeen) {
        super(zombie, speed, followingTargetEvenIfNotSeen);
    }

    public void func_75249_e() { super.func_75249_e(); raiseArmTicks = 0; }

    // arms up (aggressive) once the chase has run a few ticks and a strike is near
    public void func_75246_d() {
        super.func_75246_d();
        raiseArmTicks++;
        mob.func_213395_q(raiseArmTicks >= 5 && ticksUntilNextAttack < 10);
    }
}
