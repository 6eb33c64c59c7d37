/*
 * Effect whose only work is a modifier adding 1 per level to the Caelus elytra flight attribute
 * while it is active. Its tick check returns true every tick, but the per-tick action does
 * nothing.
 */
package com.syrizo.MagicWand.effect.magic;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

import top.theillusivec4.caelus.api.CaelusApi;

public class MagicElytraEffect extends Effect {
    public MagicElytraEffect(EffectType type, int hexColor) {
        super(type, hexColor);
        // The modifier id comes from a name-based UUID of the class name, so it is stable across
        // runs.
        this.func_220304_a(CaelusApi.ELYTRA_FLIGHT.get(), UUID.nameUUIDFromBytes(MagicElytraEffect.class.getName().getBytes(StandardCharsets.UTF_8)).toString(), 1, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // 无作用
    }
}
