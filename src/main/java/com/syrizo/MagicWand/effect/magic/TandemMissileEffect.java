/*
 * Bare effect that adds no modifiers or tick behaviour of its own.
 */
package com.syrizo.MagicWand.effect.magic;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class TandemMissileEffect extends Effect {
    public TandemMissileEffect(EffectType type, int hexColor) {
        super(type, hexColor);
    }
}
