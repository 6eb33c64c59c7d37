// Stand-in for Minecraft's ClientPlayerEntity: only what this mod calls; plain behaviour.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(ClientWorld world, String name) { super(world, name); } // host
}
