// Stand-in for Minecraft's ServerWorld: only what this mod calls; plain behaviour.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;

/** The server side's world of one dimension. */
public class ServerWorld extends World {
    private final MinecraftServer server;
    private final ServerChunkProvider chunkSource;

    // host: the server's world of this dimension, made by this generator
    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        this.chunkSource = new ServerChunkProvider(generator);
    }

    public MinecraftServer func_73046_m() { return server; }
    public ServerChunkProvider func_72863_F() { return chunkSource; }
    public ServerWorld func_201672_e() { return this; }
    @Nullable public Entity func_217461_a(@Nullable UUID id) { return entityByUUID(id); }
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> out = new ArrayList<>();
        for (PlayerEntity p : playerList()) if (p instanceof ServerPlayerEntity) out.add((ServerPlayerEntity) p);
        return out;
    }
}
