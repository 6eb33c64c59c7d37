// Stand-in for Minecraft's SoundEvents: only what this mod calls; plain behaviour.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = make("entity.generic.explode");
    public static final SoundEvent field_187561_bM = make("block.glass.break");
    public static final SoundEvent field_187752_dd = make("entity.lightning_bolt.impact");
    public static final SoundEvent field_187754_de = make("entity.lightning_bolt.thunder");
    public static final SoundEvent field_193777_bb = make("entity.ender_eye.death");

    /**
     * Unlike the game, adds nothing to the sound event registry.
     */
    private static SoundEvent make(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
