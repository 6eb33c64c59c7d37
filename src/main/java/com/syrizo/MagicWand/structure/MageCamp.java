package com.syrizo.MagicWand.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * The mage camp structure, registered by StructureRegistry. Its building pieces are not part of
 * the code.
 */
public class MageCamp extends Structure<NoFeatureConfig> {
    public MageCamp() {
        super(NoFeatureConfig.field_236558_a_);
    }

    @Override
    public Structure.IStartFactory<NoFeatureConfig> func_236388_a_() {
        return MageCamp.Start::new;
    }

    /**
     * The camp's start. With no building pieces in the code it adds none.
     */
    public static class Start extends StructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed) {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, NoFeatureConfig config) {
        }
    }
}
