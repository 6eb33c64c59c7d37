// Stand-in for Minecraft's Effect: only what this mod calls; plain behaviour.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected Effect(EffectType category, int color) { this.category = category; this.color = color; }

    /**
     * These are always false and a no-op in this stub, whereas Minecraft's base Effect itself
     * times and applies regeneration, wither and similar effects; here the subclasses in Effects
     * do that.
     */
    public boolean func_76397_a(int duration, int amplifier) { return false; }
    public void func_76394_a(LivingEntity entity, int amplifier) {}
    public boolean func_76403_b() { return false; }
    public boolean func_188408_i() { return category == EffectType.BENEFICIAL; }
    public EffectType category() { return category; } // host
    public int color() { return color; } // host

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, op));
        return this;
    }
    public Map<Attribute, AttributeModifier> modifiers() { return modifiers; } // host

    // host: when the effect starts (or changes level) on an entity: its modifiers at amount * (amplifier + 1)
    public void addModifiersTo(LivingEntity entity, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance inst = entity.func_110148_a(e.getKey());
            if (inst == null) continue;
            AttributeModifier m = e.getValue();
            inst.remove(m.id());
            inst.func_233769_c_(new AttributeModifier(m.id(), m.name() + " " + amplifier, m.amount() * (amplifier + 1), m.operation()));
        }
    }
    // host: when the effect ends on an entity
    public void removeModifiersFrom(LivingEntity entity, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance inst = entity.func_110148_a(e.getKey());
            if (inst != null) inst.remove(e.getValue().id());
        }
    }

    @Override public String toString() { return getRegistryName() == null ? getClass().getSimpleName() : getRegistryName().toString(); }
}
