package com.syrizo.MagicWand.effect.magic;

import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

/**
 * Grants all three element enchant attributes at once, 1 each per level, with no tick behaviour of
 * its own.
 */
public class ElementFusionEffect extends Effect {
    public ElementFusionEffect(EffectType type, int hexColor) {
        super(type, hexColor);

        // One id for this effect's modifiers, the same in every run.
        String id = UUID.nameUUIDFromBytes(ElementFusionEffect.class.getName().getBytes(StandardCharsets.UTF_8)).toString();
        this.func_220304_a(AttributesRegistry.FIRE_MAGIC_ENCHANT.get(), id, 1, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(AttributesRegistry.ICE_MAGIC_ENCHANT.get(), id, 1, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(AttributesRegistry.THUNDER_MAGIC_ENCHANT.get(), id, 1, AttributeModifier.Operation.ADDITION);
    }
}
