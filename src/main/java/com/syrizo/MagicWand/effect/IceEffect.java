/*
 * Freezing effect that lowers movement speed by 13% per level while it is active. On every tenth
 * remaining tick it deals magic damage and drains ice element at amplifiers 3 and 4. As it nears
 * expiry it adds a 60-tick copy of itself one amplifier lower.
 */
package com.syrizo.MagicWand.effect;

import com.syrizo.MagicWand.magic.helper.ElementAdderHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class IceEffect extends Effect {
    public IceEffect(EffectType type, int hexColor) {
        super(type, hexColor);
        this.func_220304_a(Attributes.field_233821_d_, UUID.nameUUIDFromBytes(IceEffect.class.getName().getBytes(StandardCharsets.UTF_8)).toString(), -0.13, AttributeModifier.Operation.MULTIPLY_TOTAL);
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
        // Damage is clamped to the range 1..2. Amplifiers 0 and 1 deal 1, and amplifier 2 or
        // higher deals 2.
        int h = Math.max(1, Math.min(amplifier, 2));
        HurtHelper.MagicHurt(entity, h);

        if(entity.func_70660_b(this) == null){
            return;
        }
        int dur =  entity.func_70660_b(this).func_76459_b(); // 获取冰冻效果剩余时间
        if(amplifier == 3){
            ElementAdderHelper.IceEffectSub(entity, 15);
        }
        else if(amplifier == 4) {
            ElementAdderHelper.IceEffectSub(entity, 25);
        }
        // At 10 or fewer ticks left, a lower-level 60-tick instance is added: amplifier 3 becomes
        // 2, then 1, then 0. Amplifier 0 is left to expire.
        if((dur <= 10) && (amplifier > 0)){
            entity.func_195064_c(new EffectInstance(this, 60, amplifier - 1));
        }
    }
}
