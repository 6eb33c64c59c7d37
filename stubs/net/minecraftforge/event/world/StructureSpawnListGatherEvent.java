// Stand-in for Forge's StructureSpawnListGatherEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.event.world;

import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.eventbus.api.Event;

/** FORGE bus, once per structure when the game gathers what may spawn inside structures. */
public class StructureSpawnListGatherEvent extends Event {
    private final Structure<?> structure;

    public StructureSpawnListGatherEvent(Structure<?> structure) { this.structure = structure; }

    public Structure<?> getStructure() { return structure; }
}
