// Stand-in for Minecraft's NoFeatureConfig: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

/** The empty configuration. */
public class NoFeatureConfig implements IFeatureConfig {
    public static final Codec<NoFeatureConfig> field_236558_a_ = new Codec<NoFeatureConfig>() {};

    NoFeatureConfig() {}
}
