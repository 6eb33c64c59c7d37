// Stand-in for Minecraft's FluidState: only what this mod calls; plain behaviour.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public final class FluidState {
    private final Fluid fluid;

    // host: the state of a fluid (Fluid.empty for none)
    public FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean func_206884_a(ITag<Fluid> tag) { return fluid.func_207185_a(tag); }
}
