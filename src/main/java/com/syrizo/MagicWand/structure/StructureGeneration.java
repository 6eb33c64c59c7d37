package com.syrizo.MagicWand.structure;

import com.syrizo.MagicWand.StructureRegistry;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class StructureGeneration {
    /**
     * Adds the mage camp to every overworld biome; Nether and End biomes are left alone.
     */
    public static void generateStructures(final BiomeLoadingEvent event) {
        if (event.getCategory() != Biome.Category.NETHER && event.getCategory() != Biome.Category.THEEND) {
            event.getGeneration().getStructures().add(() -> StructureRegistry.test.get().func_236391_a_(IFeatureConfig.field_202429_e));
        }
    }
}
