// Stand-in for Minecraft's IRangedAttackMob: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void func_82196_d(LivingEntity target, float power);
}
