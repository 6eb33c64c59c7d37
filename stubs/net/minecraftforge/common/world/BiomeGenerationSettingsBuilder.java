// Stand-in for Forge's BiomeGenerationSettingsBuilder: only what this mod calls; plain behaviour.
package net.minecraftforge.common.world;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.gen.feature.StructureFeature;

/** A biome's generation settings as BiomeLoadingEvent hands them out; the lists are the biome's own. */
public class BiomeGenerationSettingsBuilder {
    private final List<Supplier<StructureFeature<?, ?>>> structures;

    // host: wraps the biome's structure list (the server keeps what subscribers add).
    public BiomeGenerationSettingsBuilder(List<Supplier<StructureFeature<?, ?>>> structures) { this.structures = structures; }

    public List<Supplier<StructureFeature<?, ?>>> getStructures() { return structures; }
}
