/*
 * Marker effect that raises the mod's fire magic enchant attribute by 1 per level while it is
 * active. Its tick check always returns false and its per-tick action is empty.
 */
package com.syrizo.MagicWand.effect;

import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FireMagicEnchant extends Effect {
    public FireMagicEnchant(EffectType type, int hexColor) {
        super(type, hexColor);
        // The modifier id is a name-based UUID built from the class name, so it is the same on
        // every launch.
        this.func_220304_a(AttributesRegistry.FIRE_MAGIC_ENCHANT.get(), UUID.nameUUIDFromBytes(FireMagicEnchant.class.getName().getBytes(StandardCharsets.UTF_8)).toString(), 1, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {

    }
}
