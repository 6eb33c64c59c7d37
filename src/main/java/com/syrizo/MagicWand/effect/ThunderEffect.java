/*
 * Shock effect that lowers attack speed and attack damage by 10% each per level while it is
 * active. On every tenth remaining tick it drains thunder element at amplifiers 3 and 4, and near
 * expiry it adds a 60-tick instance one amplifier lower. Unlike the fire and ice effects, it deals
 * no damage of its own.
 */
package com.syrizo.MagicWand.effect;

import com.syrizo.MagicWand.magic.helper.ElementAdderHelper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class ThunderEffect extends Effect {
    public ThunderEffect(EffectType type, int hexColor) {
        super(type, hexColor);
        // Separate random ids keep the two modifiers from replacing each other. Each one cuts its
        // attribute by 10% per level.
        // One id for this effect's modifiers, the same in every run.
        String id = UUID.nameUUIDFromBytes(ThunderEffect.class.getName().getBytes(StandardCharsets.UTF_8)).toString();
        // MULTIPLY_TOTAL with an amount of -0.1 scales the final value per level. For example,
        // level 2 makes the amount -0.2, which gives a factor of 0.8.
        this.func_220304_a(Attributes.field_233825_h_, id,-0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(Attributes.field_233823_f_, id,-0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        if((remainingTicks % 10) == 0){
            return true;
        }
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // This drain runs before the presence check below, so it happens even when the effect
        // instance can no longer be looked up.
        if(amplifier == 3){
            ElementAdderHelper.ThunderEffectSub(entity, 15);
        }
        else if(amplifier == 4) {
            ElementAdderHelper.ThunderEffectSub(entity, 25);
        }
        if(entity.func_70660_b(this) == null){
            return;
        }
        int dur =  entity.func_70660_b(this).func_76459_b(); // 获取雷电效果剩余时间

        if((dur <= 10) && (amplifier > 0)){
            entity.func_195064_c(new EffectInstance(this, 60, amplifier - 1));
        }
    }
}
