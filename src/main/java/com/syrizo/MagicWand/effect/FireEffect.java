/*
 * Damage-over-time effect that, on every tenth remaining tick, sets the entity on fire if it is
 * not already burning and deals magic damage. At amplifiers 3 and 4 it also drains fire element,
 * and near expiry it adds a copy of itself one level lower.
 */
package com.syrizo.MagicWand.effect;

import com.syrizo.MagicWand.magic.helper.ElementAdderHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class FireEffect extends Effect {
    public FireEffect(EffectType type, int hexColor) {
        super(type, hexColor);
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
        if (!entity.func_70027_ad()) {
            entity.func_70015_d(5);
        }
        // Damage is 1 + min(amplifier, 4), so amplifier 0 deals 1 and amplifier 6 deals 5.
        int h = Math.min(amplifier,4);
        HurtHelper.MagicHurt(entity, 1 + h);

        if(entity.func_70660_b(this) == null){
            return;
        }
        int dur =  entity.func_70660_b(this).func_76459_b(); // 获取火焰效果剩余时间
        if(amplifier == 3){
            ElementAdderHelper.FireEffectSub(entity, 10);
        }
        else if(amplifier == 4) {
            ElementAdderHelper.FireEffectSub(entity, 20);
        }
        // Once 10 or fewer ticks remain, a 60-tick instance one amplifier lower is added, so
        // amplifier 2 steps down through 1 and then 0. Amplifier 0 simply runs out.
        if((dur <= 10) && (amplifier > 0)){
            entity.func_195064_c(new EffectInstance(this, 60, amplifier - 1));
        }
    }
}
