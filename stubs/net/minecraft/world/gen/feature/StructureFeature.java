// Stand-in for Minecraft's StructureFeature: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.feature.structure.Structure;

/** A structure together with its configuration (what a biome lists). */
public class StructureFeature<C, S extends Structure<C>> {
    private final S structure;
    private final C config;

    // host: made by Structure.func_236391_a_
    public StructureFeature(S structure, C config) { this.structure = structure; this.config = config; }

    // host: the structure and its configuration
    public S structure() { return structure; }
    public C config() { return config; }
}
