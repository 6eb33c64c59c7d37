// Stand-in for Minecraft's LootParameter: a named key for a value in a loot context; plain behaviour.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootParameter<T> {
    private final ResourceLocation name;
    public LootParameter(ResourceLocation name) { this.name = name; }
    public ResourceLocation getName() { return name; } // host
    public String toString() { return "<parameter " + name + ">"; }
}
