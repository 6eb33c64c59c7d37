/*
 * Potion effect whose ticking check always returns true, whose per-tick action does nothing, and
 * whose func_76403_b returns false.
 */
package com.syrizo.MagicWand.test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class TestEffect extends Effect {
    private boolean instant;
    private boolean isRegistered = false;

    /**
     * The instant flag is stored on the instance.
     */
    public TestEffect(EffectType typeIn, int liquidColorIn,boolean isInstant) {
        super(typeIn, liquidColorIn);
        instant = isInstant;
    }

    public boolean func_76403_b() {
        return false;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity livingEntity, int amplifier) {

    }
}
