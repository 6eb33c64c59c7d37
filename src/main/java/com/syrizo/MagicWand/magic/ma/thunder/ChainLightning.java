/*
 * Casts a bolt that strikes the enemy the caster looks at and then jumps to nearby enemies. active
 * picks a target within 12 blocks, hurts it and adds the thunder element effect, draws arcs from
 * the caster's hand to the hit point, then walks the nearby-target list and arcs from each struck
 * enemy to the next. Damage and effects are applied only when the world is not the client side,
 * while the arcs are drawn on whichever side runs active.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ChainLightning extends BaseMagic {
    /**
     * Reach in blocks, used both for the first look target and as the search radius around it for
     * chain hops.
     */
    private static final int range = 12;
    private static final int thunderEffect = 20;
    private static final int minNum = 6;

    public ChainLightning() {
        super("chain_lightning", MagicType.THUNDER, MagicUseType.ONCE, 2,
                60, 15, 25);
        setBaseDamage(5f);
        handArrayList.add(HandArrays.thunderLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        Entity target = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
        // Number of chain hops allowed after the first hit: 6 at powerCoe 1.0, 11 at 1.5 (6 + 5),
        // and 1 at 0.5 (6 - 5). The cast to int truncates the scaled bonus.
        int num = minNum + (int) (powerCoe * 10 - 10);

        //cast
        Vector3d pos;
        // If there is no valid enemy, nothing is hurt and the arcs end at the looked-at point, so
        // the spell still shows a visible bolt.
        if (target != null && HurtHelper.canMagicUseOnEnemy(entity, target)){
            pos = target.func_174824_e(1);
            if (!world.func_201670_d()) {
                HurtHelper.MagicHurt(entity, (LivingEntity) target, getDamage() * powerCoe *
                        AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER));
                HurtHelper.ElementEffectAdd(world, entity, (LivingEntity) target,
                        ElementEffect.THUNDER, thunderEffect);
            }
        }else{
            pos = TargetHelper.getPlayerLookPos(world, entity, range, false);
        }


        // Arcs start at the right-hand source point, pushed half a block along the look direction.
        Vector3d src = ParticleHelper.getRightSrc(entity, 1).func_178787_e(
                entity.func_70676_i(1).func_216372_d(0.5, 0.5, 0.5));
        // Two normal and two delayed flash traces are drawn over the same segment, which thickens
        // the bolt.
        ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.flashParticle.get(),
                world);
        ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.flashParticle.get(),
                world);
        ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.delayFlashParticle.get(),
                world);
        ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.delayFlashParticle.get(),
                world);

        // Hops happen only from a valid first target. The check is repeated here because the
        // earlier result was not stored.
        if (target != null && HurtHelper.canMagicUseOnEnemy(entity, target)){
            //expand
            List<Entity> targets = TargetHelper.getNearbyTargets(world, target, range);
            src = target.func_174824_e(1);
            int i = 0;
            for (Entity tar : targets) {
                // Only enemies actually struck are counted, so skipped entities don't use up hops.
                if (i >= num) {
                    break;
                }

                if (HurtHelper.canMagicUseOnEnemy(entity, tar)) {
                    if (!world.func_201670_d()) {
                        HurtHelper.MagicHurt(entity, (LivingEntity) tar, getDamage() * powerCoe *
                                AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER));
                        HurtHelper.ElementEffectAdd(world, entity, (LivingEntity) tar,
                                ElementEffect.THUNDER, thunderEffect);
                    }
                    pos = tar.func_174824_e(1);

                    ParticleHelper.flashParticlePrint(src, pos, 6,
                            ParticleRegistry.flashParticle.get(), world);
                    ParticleHelper.flashParticlePrint(src, pos, 6,
                            ParticleRegistry.flashParticle.get(), world);
                    ParticleHelper.flashParticlePrint(src, pos, 6,
                            ParticleRegistry.delayFlashParticle.get(), world);
                    ParticleHelper.flashParticlePrint(src, pos, 6,
                            ParticleRegistry.delayFlashParticle.get(), world);

                    i++;
                    // The next arc starts at this victim's eye position, so the bolt appears to
                    // jump from enemy to enemy.
                    src = tar.func_174824_e(1);
                }
            }
        }
    }
}
