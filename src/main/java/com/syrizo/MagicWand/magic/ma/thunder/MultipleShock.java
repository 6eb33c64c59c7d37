/*
 * Casts a single cone-shaped shock that harms every enemy in a 50-degree half-angle sector within
 * 12 blocks of the caster. Damage and the thunder element effect are applied only on the server.
 * Particle arcs are drawn for each target on both sides, from the caster's right hand to the
 * target's eyes.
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

public class MultipleShock extends BaseMagic {

    private static final int halfAngle = 50, range = 12;
    private static final int thunderEffect = 80;

    public MultipleShock() {
        super("multiple_shock", MagicType.THUNDER, MagicUseType.ONCE, 3, 160, 20, 50);
        this.setBaseDamage(12);
        handArrayList.add(HandArrays.thunderLv3);
    }


    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {

        // The (LivingEntity) casts below require every entry returned by getSectorTargets to be a
        // LivingEntity.
        List<Entity> targets = TargetHelper.getSectorTargets(world, entity, halfAngle, range);

        for (Entity target : targets) {
            if (!world.func_201670_d()) {
                // Damage is base damage times powerCoe times the thunder enchant factor, and the
                // element effect strength is fixed at 80.
                HurtHelper.MagicHurt(entity, (LivingEntity) target, getDamage() * powerCoe * AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER));
                HurtHelper.ElementEffectAdd(world, entity, (LivingEntity) target, ElementEffect.THUNDER, thunderEffect);
            }

            Vector3d pos = target.func_174824_e(1.0f);
            Vector3d src = ParticleHelper.getRightSrc(entity, 1.0);
            // 改变起点
            src = src.func_178787_e(entity.func_70676_i(1.0f).func_216372_d(0.5, 0.5, 0.5));

            // Four arcs are drawn per target along the same path, two with immediate flash
            // particles and two with delayed ones.
            ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.flashParticle.get(), world);
            ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.flashParticle.get(), world);
            ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.delayFlashParticle.get(), world);
            ParticleHelper.flashParticlePrint(src, pos, 6, ParticleRegistry.delayFlashParticle.get(), world);
        }
    }
}
