// Stand-in for Minecraft's IFeatureConfig: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.feature;

/** The settings a feature or structure is configured with. */
public interface IFeatureConfig {
    NoFeatureConfig field_202429_e = new NoFeatureConfig(); // NONE
}
