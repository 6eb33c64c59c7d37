// Stand-in for Minecraft's Material: only what this mod calls; plain behaviour.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151575_d = new Material(true); // wood

    private final boolean solid;

    // host: a material that is solid or not (the vanilla blocks of the stand-in make their own)
    public Material(boolean solid) { this.solid = solid; }

    public boolean func_76220_a() { return solid; }
}
