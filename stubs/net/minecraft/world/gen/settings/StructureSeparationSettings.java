// Stand-in for Minecraft's StructureSeparationSettings: only what this mod calls; plain behaviour.
package net.minecraft.world.gen.settings;

/** How far apart a structure's copies are placed (in chunks), and its placement salt. */
public class StructureSeparationSettings {
    private final int spacing, separation, salt;

    public StructureSeparationSettings(int spacing, int separation, int salt) { this.spacing = spacing; this.separation = separation; this.salt = salt; }

    @Override public String toString() { return "Spacing{" + spacing + ", " + separation + ", " + salt + "}"; }
}
