// Stand-in for Minecraft's Stats: only what this mod calls; plain behaviour.
package net.minecraft.stats;

import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final ResourceLocation field_188074_H = new ResourceLocation("talked_to_villager");
}
