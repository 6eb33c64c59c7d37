// Stand-in for Forge's EntityStruckByLightningEvent: what ForgeEventFactory posts for the mod; plain behaviour.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraftforge.eventbus.api.Event;

/** FORGE bus; cancelling it spares the entity from the bolt. */
public class EntityStruckByLightningEvent extends Event {
    private final Entity entity;
    private final LightningBoltEntity lightning;

    public EntityStruckByLightningEvent(Entity entity, LightningBoltEntity lightning) { this.entity = entity; this.lightning = lightning; }

}
