/*
 * Last-stand effect that, every fifth tick, grants stronger regeneration as the entity's health
 * fraction drops. Below 30% health it adds resistance as well. On every pulse it also heals 0.2
 * per amplifier.
 */
package com.syrizo.MagicWand.effect.magic;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

public class LightningBeforeDeathEffect extends Effect {
    public LightningBeforeDeathEffect(EffectType type, int hexColor) {
        super(type, hexColor);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        if (remainingTicks % 5 == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        float health = entity.func_110143_aJ();
        float maxHealth = entity.func_110138_aP();
        // lv is the current regeneration amplifier, or -1 if there is none, so a tier is applied
        // only when it is stronger than what the entity already has.
        int lv = entity.func_70660_b(Effects.field_76428_l) == null ? -1 : entity.func_70660_b(Effects.field_76428_l).func_76458_c();
        if (maxHealth != 0) {
            float n = health / maxHealth;
            // Example: at 15% health with regeneration amplifier 2, the 0.1 test fails, and the
            // 0.2 tier adds regeneration 3 and resistance 1, each for 100 ticks.
            if ((n < 0.1) && (lv < 4)) {
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 4));
                entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 2));
            } else if ((n < 0.2) && (lv < 3)) {
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 3));
                entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 1));
            } else if ((n < 0.3) && (lv < 2)) {
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 2));
                entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 100, 0));
            } else if ((n < 0.4) && (lv < 1)) {
                entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 1));
            }
        }
        // Healing scales with the amplifier, so amplifier 0 heals nothing.
        entity.func_70691_i(0.2f * amplifier);

    }
}
