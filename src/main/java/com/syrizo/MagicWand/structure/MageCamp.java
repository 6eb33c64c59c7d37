package com.syrizo.MagicWand.structure;

import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

/**
 * The mage camp structure, registered by StructureRegistry. Its building pieces are not part of
 * the code.
 */
public class MageCamp extends Structure<NoFeatureConfig> {
    public MageCamp() {
        super(NoFeatureConfig.field_236558_a_);
    }
}
