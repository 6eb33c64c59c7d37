/*
 * Frenzy effect that raises attack damage, attack speed and movement speed by 10% of their base
 * value per level. On every tenth remaining tick it also hurts the entity with magic damage of
 * half a point per level, as long as the entity's health is at least 2.
 */
package com.syrizo.MagicWand.effect.magic;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class CrazyEffect extends Effect {
    public CrazyEffect(EffectType type, int hexColor) {
        super(type, hexColor);

        // One id for this effect's modifiers, the same in every run.
        String id = UUID.nameUUIDFromBytes(CrazyEffect.class.getName().getBytes(StandardCharsets.UTF_8)).toString();
        this.func_220304_a(Attributes.field_233823_f_,id, 0.1, AttributeModifier.Operation.MULTIPLY_BASE);
        this.func_220304_a(Attributes.field_233825_h_,id, 0.1, AttributeModifier.Operation.MULTIPLY_BASE);
        this.func_220304_a(Attributes.field_233821_d_,id, 0.1, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
       if((remainingTicks%10) == 0){
           return true;
       }
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {

        // Damage is (amplifier + 1) * 0.5, so amplifier 1 deals 1.0. Pulses stop hurting once
        // health falls below 2, though a single pulse can still carry health under that mark.
        if (entity.func_110143_aJ() >= 2.0F) {
            entity.func_70097_a(DamageSource.field_76376_m, ((amplifier+1) * 0.5f));
        }
    }
}
