// Stand-in for Forge's ForgeEventFactory: only what this mod calls; plain behaviour.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;

public class ForgeEventFactory {
    /** Posts EntityStruckByLightningEvent on the FORGE bus; true when a subscriber cancelled it. */
    public static boolean onEntityStruckByLightning(Entity entity, LightningBoltEntity bolt) {
        return MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity, bolt));
    }
}
