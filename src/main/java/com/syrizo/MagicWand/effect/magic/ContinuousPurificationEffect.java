/*
 * Effect that, every fourth tick, removes every other active effect from the entity and leaves
 * only its own entry. Matching instances are gathered into a list first and removed afterwards, so
 * the entity's effect collection is not changed while it is being iterated.
 */
package com.syrizo.MagicWand.effect.magic;

import com.syrizo.MagicWand.EffectRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

public class ContinuousPurificationEffect extends Effect {
    public ContinuousPurificationEffect(EffectType pCategory, int pColor) {
        super(pCategory, pColor);
    }


    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        // (remainingTicks & 3) == 0 holds only for multiples of 4, for example 8 and 12 but not
        // 10.
        if(((remainingTicks & 3) == 0)){
            return true;
        }
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {

        List<EffectInstance> li = new ArrayList<>();
        Iterator<EffectInstance> itr = entity.func_70651_bq().iterator();
        while (itr.hasNext()) {
            EffectInstance effect = itr.next();
            if(effect == null) continue;
            if (!effect.func_188419_a().getRegistryName().equals(EffectRegistry.continuousPurificationEffect.getId())) {
                li.add(effect);
            }
        }
        if (li.size() > 0) {
            for (int i = li.size() - 1; i >= 0; i--) {
                entity.func_195063_d(li.get(i).func_188419_a());
            }
        }
    }
}
