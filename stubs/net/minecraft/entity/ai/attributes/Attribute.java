// Stand-in for Minecraft's Attribute: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String descriptionId;
    private final double defaultValue;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public double defaultValue() { return defaultValue; } // host
    public String descriptionId() { return descriptionId; } // host
    public boolean syncable() { return syncable; } // host
    public double clampValue(double v) { return v; } // host: the value an instance may take
    public Attribute func_233753_a_(boolean b) { syncable = b; return this; }

    @Override public String toString() { return descriptionId; }
}
