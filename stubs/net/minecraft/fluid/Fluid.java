// Stand-in for Minecraft's Fluid: only what this mod calls; plain behaviour.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public abstract class Fluid {
    // host: the stand-in's fluids (none, water, lava)
    public static final Fluid empty = new Fluid("empty") {}, water = new Fluid("water") {}, lava = new Fluid("lava") {};

    private final String name;

    protected Fluid(String name) { this.name = name; }

    public boolean func_207185_a(ITag<Fluid> tag) { return tag.func_230235_a_(this); }

    @Override public String toString() { return "Fluid{minecraft:" + name + "}"; }
}
