// Stand-in for Minecraft's Biome: only what this mod calls; plain behaviour.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.StructureFeature;

/** A biome as a data holder: its name, category and the structures it may hold. */
public final class Biome {
    public enum Category { PLAINS, DESERT, FOREST, NETHER, THEEND }

    private final ResourceLocation name;
    private final Category category;
    private final List<Supplier<StructureFeature<?, ?>>> structures = new ArrayList<>();

    // host: a biome with no structures yet
    public Biome(ResourceLocation name, Category category) { this.name = name; this.category = category; }

    // host: name, category, and the live list of its structures (BiomeLoadingEvent subscribers add to it)
    public ResourceLocation name() { return name; }
    public Category category() { return category; }
    public List<Supplier<StructureFeature<?, ?>>> structures() { return structures; }
}
