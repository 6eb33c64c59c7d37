// Stand-in for Forge's EntityAttributeCreationEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.event.entity;

import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, after registration: each mod gives the attribute maps of its own living entity types. */
public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> maps;

    // host: collects into maps (the loader then hands them to the game).
    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeModifierMap> maps) { this.maps = maps; }

    public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap map) {
        if (maps.containsKey(entity)) throw new IllegalStateException("Duplicate attribute map for entity type " + entity.getRegistryName());
        maps.put(entity, map);
    }
}
