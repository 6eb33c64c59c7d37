/*
 * Checks that the structure held in StructureRegistry.test is a MageCamp registered with Forge.
 * Every biome outside the nether and end categories must list it, and no nether or end biome may.
 * Separation settings must exist only in the overworld of a normally started server. The static
 * initializer builds one TestGame for the whole class before either test runs.
 */
package com.syrizo.MagicWand.structure;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.StructureRegistry;
import com.syrizo.MagicWand.TestGame;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MageCampTest {
    static { new TestGame(); }

    /**
     * Looks the structure up in the world's separation settings map; a world that does not space
     * the camp gives null.
     */
    static StructureSeparationSettings spacing(ServerWorld level) {
        return level.func_72863_F().field_186029_c.func_235957_b_().func_236195_a_().get(StructureRegistry.test.get());
    }

    @Test
    void theCampIsRegisteredAddedToOverworldBiomesAndSpacedInTheOverworldOnly() {
        assertTrue(StructureRegistry.test.get() instanceof MageCamp);
        assertSame(StructureRegistry.test.get(), ForgeRegistries.STRUCTURE_FEATURES.getValue(StructureRegistry.test.getId()));
        MinecraftServer server = new MinecraftServer(false);
        server.startServer();
        for (Biome biome : server.biomes()) {
            boolean camp = biome.structures().stream().anyMatch(s -> s.get().structure() == StructureRegistry.test.get());
            // Equality checks both directions: non-nether, non-end biomes must carry the camp, and
            // nether or end biomes must not.
            assertEquals(biome.category() != Biome.Category.NETHER && biome.category() != Biome.Category.THEEND, camp, biome.name().toString());
        }
        assertNotNull(spacing(server.overworld()));
        assertNull(spacing(server.func_71218_a(World.theNether)));
        assertNull(spacing(server.func_71218_a(World.theEnd)));
    }

    @Test
    void aFlatOverworldGetsNoSpacing() {
        // The server is started with true here, where the first test passes false; its overworld
        // must hold no entry for the camp.
        MinecraftServer flat = new MinecraftServer(true);
        flat.startServer();
        assertNull(spacing(flat.overworld()));
    }
}
