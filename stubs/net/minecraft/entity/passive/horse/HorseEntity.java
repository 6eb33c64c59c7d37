// Stand-in for Minecraft's HorseEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HorseEntity extends AbstractHorseEntity {
    public HorseEntity(EntityType<? extends HorseEntity> type, World world) { super(type, world); }
}
