// Stand-in for Minecraft's ModifiableAttributeInstance: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public Attribute attribute() { return attribute; } // host
    public double func_111125_b() { return baseValue; }
    public void func_111128_a(double v) { baseValue = v; }

    /** Base plus additions, then each MULTIPLY_BASE adds base*amount, then each MULTIPLY_TOTAL multiplies by 1+amount; clamped. */
    public double func_111126_e() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADDITION) base += m.amount();
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) v += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) v *= 1.0 + m.amount();
        return attribute.clampValue(v);
    }

    /**
     * A modifier whose id is already present replaces the old one here, while Minecraft throws an
     * IllegalArgumentException.
     */
    public void func_233769_c_(AttributeModifier m) { modifiers.put(m.id(), m); permanent.add(m.id()); }
    public void remove(UUID id) { modifiers.remove(id); permanent.remove(id); } // host
    public AttributeModifier modifier(UUID id) { return modifiers.get(id); } // host
    public Collection<AttributeModifier> modifiers() { return Collections.unmodifiableCollection(modifiers.values()); } // host
    public boolean isPermanent(UUID id) { return permanent.contains(id); } // host
}
