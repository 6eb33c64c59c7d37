// Stand-in for Minecraft's DamageSource: only what this mod calls; plain behaviour.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic").bypassArmor().setMagic();
    // host: sources the stand-in itself deals
    public static final DamageSource ON_FIRE = new DamageSource("onFire").bypassArmor().setFire();
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
    public static final DamageSource WITHER = new DamageSource("wither").bypassArmor();
    public static final DamageSource FALL = new DamageSource("fall").bypassArmor();
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").bypassArmor().bypassInvul();
    public static final DamageSource GENERIC = new DamageSource("generic").bypassArmor();

    public final String msgId;
    private boolean bypassArmor, bypassInvul, fire, magic, explosion, projectile;

    public DamageSource(String msgId) { this.msgId = msgId; }

    public Entity func_76346_g() { return null; }
    public Entity directEntity() { return func_76346_g(); } // host: the entity that struck (the projectile for indirect hits)
    public boolean func_76347_k() { return fire; }
    public boolean func_82725_o() { return magic; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_76357_e() { return bypassInvul; }
    public boolean bypassesArmor() { return bypassArmor; } // host

    // host: builders
    public DamageSource bypassArmor() { bypassArmor = true; return this; }
    public DamageSource bypassInvul() { bypassInvul = true; return this; }
    public DamageSource setFire() { fire = true; return this; }
    public DamageSource setMagic() { magic = true; return this; }
    public DamageSource setExplosion() { explosion = true; return this; }
    public DamageSource setProjectile() { projectile = true; return this; }

    // host: sources for a mob's or a player's melee hit, a projectile
    public static DamageSource mobAttack(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource playerAttack(PlayerEntity player) { return new EntityDamageSource("player", player); }
    public static DamageSource projectile(Entity projectile, Entity owner) { return new IndirectEntityDamageSource("thrown", projectile, owner).setProjectile(); }
    /**
     * With no owner this still gives a "fireball" source with a null attacker, unlike the game,
     * which then uses the "onFire" id with the fireball as its own attacker.
     */
    public static DamageSource fireball(Entity fireball, Entity owner) { return new IndirectEntityDamageSource("fireball", fireball, owner).setFire().setProjectile(); }
    /**
     * Sets no difficulty scaling, which the game's explosion sources turn on; this stub has no
     * such flag.
     */
    public static DamageSource func_94539_a(Explosion explosion) {
        Entity source = explosion == null ? null : explosion.source();
        return (source == null ? new DamageSource("explosion") : new EntityDamageSource("explosion.player", source)).setExplosion();
    }

    @Override public String toString() { return "DamageSource(" + msgId + ")"; }
}
