// Stand-in for Minecraft's AttributeModifierMap: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

/** The default attributes (with base values) an entity type starts with. */
public class AttributeModifierMap {
    private static final Map<EntityType<?>, AttributeModifierMap> DEFAULTS = new LinkedHashMap<>();
    private final Map<Attribute, Double> bases;

    private AttributeModifierMap(Map<Attribute, Double> bases) { this.bases = Collections.unmodifiableMap(new LinkedHashMap<>(bases)); }

    public Map<Attribute, Double> bases() { return bases; } // host: attribute -> base value

    // host: per-type defaults (EntityAttributeCreationEvent.put, vanilla types from the stand-in)
    public static synchronized void putDefaults(EntityType<? extends LivingEntity> type, AttributeModifierMap map) { DEFAULTS.put(type, map); }
    // host: EntityAttributeModificationEvent.add: adds (or re-bases) one attribute on a type's defaults
    public static synchronized void addDefault(EntityType<? extends LivingEntity> type, Attribute attribute, double base) {
        AttributeModifierMap old = DEFAULTS.get(type);
        Map<Attribute, Double> m = new LinkedHashMap<>(old == null ? Collections.<Attribute, Double>emptyMap() : old.bases);
        m.put(attribute, base);
        DEFAULTS.put(type, new AttributeModifierMap(m));
    }
    // host: the defaults of a type, null when it has none
    public static synchronized AttributeModifierMap defaultsOf(EntityType<?> type) { vanilla(); return DEFAULTS.get(type); }
    // host: every type that has defaults (what EntityAttributeModificationEvent.getTypes lists)
    @SuppressWarnings("unchecked")
    public static synchronized List<EntityType<? extends LivingEntity>> typesWithDefaults() {
        vanilla();
        List<EntityType<? extends LivingEntity>> l = new ArrayList<>();
        for (EntityType<?> t : DEFAULTS.keySet()) l.add((EntityType<? extends LivingEntity>) t);
        return l;
    }

    private static void vanilla() { Object loadsVanillaDefaults = EntityType.PLAYER, zombie = net.minecraft.entity.monster.ZombieEntity.ZOMBIE_TYPE; }

    public static class MutableAttribute {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();

        public MutableAttribute() {} // host
        public MutableAttribute func_233815_a_(Attribute attribute, double base) { bases.put(attribute, base); return this; }
        public MutableAttribute add(Attribute attribute) { return func_233815_a_(attribute, attribute.defaultValue()); } // host: with its default
        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(bases); }
    }
}
