/*
 * Single-target thunder spell. It finds an entity near the caster's line of sight within 15
 * blocks, damages it, adds a thunder element effect of 30, then draws a bolt of flash particles
 * from the caster's right hand to the hit point. Damage runs only when the world is not the client
 * side, but the particles are drawn on whichever side calls active. If no valid entity is found,
 * only the bolt is drawn, aimed at the point the caster looks at.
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

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 电击
 */
public class ElectricShock extends BaseMagic {
    private static final int range = 15;
    private static final int thunderEffect = 30;

    public ElectricShock() {
        super("electric_shock", MagicType.THUNDER, MagicUseType.ONCE, 1,
                10, 5, 10);
        setBaseDamage(4f);
        handArrayList.add(HandArrays.thunderLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        Entity target = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);

        Vector3d pos;
        // Both a found entity and a passing canMagicUseOnEnemy check are required. Any other
        // entity takes no damage, and the bolt goes to the look point instead.
        if (target != null && HurtHelper.canMagicUseOnEnemy(entity, target)){
            pos = target.func_174824_e(1);
            if (!world.func_201670_d()) {
                // Damage is base damage times the power coefficient times the caster's thunder
                // enchant multiplier.
                HurtHelper.MagicHurt(entity, (LivingEntity) target, getDamage() * powerCoe *
                        AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER));
                HurtHelper.ElementEffectAdd(world, entity, (LivingEntity) target, ElementEffect.THUNDER, thunderEffect);
            }
        }else{
            pos = TargetHelper.getPlayerLookPos(world, entity, range, false);
        }


        Vector3d src = ParticleHelper.getRightSrc(entity, 1).func_178787_e(entity.func_70676_i(1).func_216372_d(0.5, 0.5, 0.5));
        ParticleHelper.flashParticlePrint(src, pos, 6,
                ParticleRegistry.flashParticle.get(), world);
        ParticleHelper.flashParticlePrint(src, pos, 6,
                ParticleRegistry.flashParticle.get(), world);
        ParticleHelper.flashParticlePrint(src, pos, 6,
                ParticleRegistry.delayFlashParticle.get(), world);
        ParticleHelper.flashParticlePrint(src, pos, 6,
                ParticleRegistry.delayFlashParticle.get(), world);
    }
}
