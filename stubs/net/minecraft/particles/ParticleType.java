// Stand-in for Minecraft's ParticleType: a registered kind of particle; plain behaviour.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean overrideLimiter;
    protected ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; } // host
    public String toString() { return String.valueOf(getRegistryName()); }
}
