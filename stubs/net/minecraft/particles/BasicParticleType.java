// Stand-in for Minecraft's BasicParticleType: a particle type that is its own data; plain behaviour.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean overrideLimiter) { super(overrideLimiter); }
    public BasicParticleType getType() { return this; }
}
