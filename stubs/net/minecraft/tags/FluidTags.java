// Stand-in for Minecraft's FluidTags: only what this mod calls; plain behaviour.
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;

public class FluidTags {
    public static final ITag.INamedTag<Fluid> field_206959_a = f -> f == Fluid.water;
    public static final ITag.INamedTag<Fluid> field_206960_b = f -> f == Fluid.lava;
}
