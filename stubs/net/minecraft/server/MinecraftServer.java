// Stand-in for Minecraft's MinecraftServer: only what this mod calls; plain behaviour.
package net.minecraft.server;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.StructureSpawnListGatherEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server: its worlds by dimension key (overworld, nether, end) and its players. The host
 * makes one, calls startServer() once, then tickServer() once per game tick.
 */
public class MinecraftServer {
    private static final Codec<ChunkGenerator> NOISE = Registry.func_218322_a(Registry.field_239690_aB_, new ResourceLocation("noise"), new Codec<ChunkGenerator>() {});
    private final Map<RegistryKey<World>, ServerWorld> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final List<Biome> biomes = Arrays.asList(new Biome(new ResourceLocation("plains"), Biome.Category.PLAINS),
            new Biome(new ResourceLocation("desert"), Biome.Category.DESERT), new Biome(new ResourceLocation("forest"), Biome.Category.FOREST),
            new Biome(new ResourceLocation("nether_wastes"), Biome.Category.NETHER), new Biome(new ResourceLocation("the_end"), Biome.Category.THEEND));

    // host: a server with its three worlds (the overworld's generator places the vanilla structures; a mod adds its own on WorldEvent.Load)
    public MinecraftServer() { this(false); }
    // host: the same, with a flat overworld (stone at y 0, dirt at 1 and 2, grass at 3) when asked
    public MinecraftServer(boolean flatOverworld) {
        DimensionStructuresSettings overworldSettings = new DimensionStructuresSettings(DimensionStructuresSettings.vanillaDefaults);
        ServerWorld overworld = new ServerWorld(this, World.field_234918_g_, flatOverworld ? new FlatChunkGenerator(overworldSettings) : generator(overworldSettings));
        if (flatOverworld) overworld.setGround(Blocks.stone.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_150346_d.func_176223_P(), Blocks.field_196658_i.func_176223_P());
        levels.put(World.field_234918_g_, overworld);
        levels.put(World.theNether, new ServerWorld(this, World.theNether, generator(new DimensionStructuresSettings(Collections.emptyMap()))));
        levels.put(World.theEnd, new ServerWorld(this, World.theEnd, generator(new DimensionStructuresSettings(Collections.emptyMap()))));
    }

    private static ChunkGenerator generator(DimensionStructuresSettings settings) {
        return new ChunkGenerator(settings) { @Override protected Codec<? extends ChunkGenerator> func_230347_a_() { return NOISE; } };
    }

    @Nullable public ServerWorld func_71218_a(RegistryKey<World> dimension) { return levels.get(dimension); }

    // host: the overworld, all worlds, the player list, the biomes
    public ServerWorld overworld() { return levels.get(World.field_234918_g_); }
    public PlayerList playerList() { return playerList; }
    public List<Biome> biomes() { return biomes; }
    // host: a player joins: into the player list and into the world it was made in
    public void joinPlayer(ServerPlayerEntity player) {
        if (!playerList.players().contains(player)) playerList.players().add(player);
        player.field_70170_p.putEntity(player);
    }

    /**
     * host: as the game starts a server, posts on the Forge bus a BiomeLoadingEvent per biome, a
     * StructureSpawnListGatherEvent per registered structure, then a WorldEvent.Load per world.
     */
    public void startServer() {
        for (Biome b : biomes) MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(b.name(), b.category(), new BiomeGenerationSettingsBuilder(b.structures())));
        for (Structure<?> s : ForgeRegistries.STRUCTURE_FEATURES) MinecraftForge.EVENT_BUS.post(new StructureSpawnListGatherEvent(s));
        for (ServerWorld w : levels.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
    }

    // host: one game tick of every world
    public void tickServer() { for (ServerWorld w : levels.values()) w.tickWorld(); }
}
