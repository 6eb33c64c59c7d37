// Stand-in for Minecraft's ServerPlayerEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.player;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private RegistryKey<World> respawnDimension = World.field_234918_g_;
    private BlockPos respawnPosition;

    public ServerPlayerEntity(ServerWorld world, String name) { super(world, name); } // host

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null) field_71070_bA.broadcastChanges();
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
    public BlockPos func_241140_K_() { return respawnPosition; }
    public RegistryKey<World> func_241141_L_() { return respawnDimension; }
    // host: set the respawn point (a null position: none)
    public void setRespawnPosition(RegistryKey<World> dimension, BlockPos pos) { respawnDimension = dimension; respawnPosition = pos; }

    /** Moves the player to the position in that world, leaving its current one when it differs. */
    public void func_200619_a(ServerWorld world, double x, double y, double z, float yRot, float xRot) {
        stopRiding();
        if (world != field_70170_p) {
            field_70170_p.leaveEntity(this);
            world.putEntity(this);
        }
        func_70012_b(x, y, z, yRot, xRot);
    }
}
