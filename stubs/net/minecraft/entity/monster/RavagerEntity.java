// Stand-in for Minecraft's RavagerEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class RavagerEntity extends AbstractRaiderEntity {
    public RavagerEntity(EntityType<? extends RavagerEntity> type, World world) { super(type, world); }
}
