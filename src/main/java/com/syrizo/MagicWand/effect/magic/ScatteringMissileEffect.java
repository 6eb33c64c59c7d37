/*
 * Effect with no behaviour beyond the base class and no attribute modifiers.
 */
package com.syrizo.MagicWand.effect.magic;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ScatteringMissileEffect extends Effect {
    public ScatteringMissileEffect(EffectType pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
