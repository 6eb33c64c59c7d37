// Stand-in for Minecraft's IParticleData: what a spawned particle is; plain behaviour.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType(); // host: the type a particle factory is looked up by
}
