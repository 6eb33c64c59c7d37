// Stand-in for Minecraft's IParticleRenderType: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

/** How a particle is drawn; here only a name that the draw records carry. */
public interface IParticleRenderType {
    IParticleRenderType field_217602_b = new Sheet("PARTICLE_SHEET_OPAQUE");
    IParticleRenderType field_217603_c = new Sheet("PARTICLE_SHEET_TRANSLUCENT");
    IParticleRenderType field_217604_d = new Sheet("PARTICLE_SHEET_LIT");
    IParticleRenderType field_217605_e = new Sheet("CUSTOM");

    // host: a named render type
    final class Sheet implements IParticleRenderType {
        private final String name;
        Sheet(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }
}
