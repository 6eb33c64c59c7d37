// Stand-in for Minecraft's FlatChunkGenerator: only what this mod calls; plain behaviour.
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;

/** The generator of a flat world (a data holder, as every generator of the stand-in). */
public class FlatChunkGenerator extends ChunkGenerator {
    private static final Codec<FlatChunkGenerator> CODEC = Registry.func_218322_a(Registry.field_239690_aB_, new ResourceLocation("flat"), new Codec<FlatChunkGenerator>() {});

    // host: a flat generator with these structure settings
    public FlatChunkGenerator(DimensionStructuresSettings settings) { super(settings); }

    @Override protected Codec<? extends ChunkGenerator> func_230347_a_() { return CODEC; }
}
