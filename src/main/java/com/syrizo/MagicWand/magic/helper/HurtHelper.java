/*
 * Decides whether a magic action may affect a target, and deals magic damage scaled by
 * Config.getHurtCOE(), with player-versus-player harm governed by Config.getPlayersDamage(). Every
 * MagicHurt overload funnels into MWhurt, the only place damage is dealt. ElementEffectAdd runs
 * the enemy check before delegating element build-up to ElementAdderHelper.
 */
package com.syrizo.MagicWand.magic.helper;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class HurtHelper {
    /**
     * Every hit from this class uses this one damage source.
     */
    public static final DamageSource magicDamageSource = DamageSource.field_76376_m;

    /**
     * All damage paths end here, so the config coefficient is applied exactly once per hit.
     */
    private static void MWhurt(LivingEntity entity, float damage) {
        entity.func_70097_a(magicDamageSource, damage * Config.getHurtCOE());
    }

    /**
     * A null source treats any non-null target as an enemy, even a non-living one. An entity is
     * never its own enemy, and a living target is an enemy unless both are players and player
     * damage is off.
     */
    public static boolean canMagicUseOnEnemy(Entity source, Entity target) {
        if (source == null)
            return target != null;
        if (source.equals(target))
            return false;
        if (target instanceof LivingEntity && !source.equals(target)) {
            if (source instanceof PlayerEntity && target instanceof PlayerEntity) {
                return Config.getPlayersDamage();
            }
            return true;
        }
        return false;
    }

    /**
     * A null source also treats any non-null target as a friend, so the two checks are not
     * mutually exclusive. An entity is always its own friend, and another player is a friend only
     * when player damage is off.
     */
    public static boolean canMagicUseOnFriend(Entity source, Entity target) {
        if (source == null)
            return target != null;
        if (source.equals(target))
            return true;
        if (target instanceof LivingEntity) {
            if (source instanceof PlayerEntity && target instanceof PlayerEntity) {
                return !Config.getPlayersDamage();
            }
            return false;
        }
        return false;
    }

    //指定魔法攻击，只做伤害
    public static void MagicHurt(LivingEntity entity, float damage) {
        // Players take damage only when player damage is enabled; every other entity always does.
        if (entity instanceof PlayerEntity) {
            if (Config.getPlayersDamage())
                MWhurt(entity, damage);
        } else if (!(entity instanceof PlayerEntity))
            MWhurt(entity, damage);
    }

    public static void MagicHurt(LivingEntity entity, double damage) {
        MagicHurt(entity, (float) damage);
    }

    public static void MagicHurt(LivingEntity entity, int damage) {
        MagicHurt(entity, (float) damage);
    }

    //应该设置攻击者
    public static void MagicHurt(Entity source, LivingEntity target, float damage) {
        // A null source hurts the target with no player check, unlike the single-argument
        // overload. A non-living source also hurts without a player check and without
        // func_70604_c.
        if (target == null)
            return;
        if (source == null)
            MWhurt(target, damage);
        else if (source.equals(target))
            return;
        else if (source instanceof LivingEntity) {
            // For a living source, damage is followed by func_70604_c with that source. Between
            // two players, both steps are skipped when player damage is off.
            if (source instanceof PlayerEntity && target instanceof PlayerEntity) {
                if (Config.getPlayersDamage()) {
                    MWhurt(target, damage);
                    target.func_70604_c((LivingEntity) source);
                }
            } else if (!source.equals(target)) {
                MWhurt(target, damage);
                target.func_70604_c((LivingEntity) source);
            }
        } else {
            MWhurt(target, damage);
        }
    }

    public static void MagicHurt(Entity source, LivingEntity target, double damage) {
        MagicHurt(source, target, (float) damage);
    }

    public static void MagicHurt(Entity source, LivingEntity target, int damage) {
        MagicHurt(source, target, (float) damage);
    }

    /**
     * Build-up is added only when canMagicUseOnEnemy allows it, so a null source reaches any
     * target.
     */
    public static void ElementEffectAdd(World world, Entity source, LivingEntity target, ElementEffect type, int n) {
        if (canMagicUseOnEnemy(source, target))
            effectAdd(world, target, type, n);
    }

    private static void effectAdd(World world, LivingEntity target, ElementEffect type, int n) {
        // An ElementEffect without a case here adds nothing.
        switch (type) {
            case ICE:
                ElementAdderHelper.IceEffectAdd(world, target, n);
                break;
            case FIRE:
                ElementAdderHelper.FireEffectAdd(world, target, n);
                break;
            case THUNDER:
                ElementAdderHelper.ThunderEffectAdd(world, target, n);
                break;
        }
    }


}
