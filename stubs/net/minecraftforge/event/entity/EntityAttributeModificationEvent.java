// Stand-in for Forge's EntityAttributeModificationEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, after EntityAttributeCreationEvent: adds attributes to existing living entity types' maps. */
public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types;
    private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> added = new LinkedHashMap<>();

    // host: types = every living entity type that has an attribute map.
    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) { this.types = Collections.unmodifiableList(new ArrayList<>(types)); }

    public List<EntityType<? extends LivingEntity>> getTypes() { return types; }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        added.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
    }

    // host: what add() collected, per type (attribute -> base value).
    public Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> addedAttributes() { return added; }
}
