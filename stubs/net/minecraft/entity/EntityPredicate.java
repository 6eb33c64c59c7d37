// Stand-in for Minecraft's EntityPredicate: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();

    // host: may the attacker (null for none) go for this target: alive, not itself, not a spectator, attackable
    public boolean test(LivingEntity attacker, LivingEntity target) {
        if (target == null || target == attacker || !target.func_70089_S() || target.func_175149_v()) return false;
        return attacker == null || attacker.func_213336_c(target);
    }
}
