// Stand-in for Minecraft's IParticleFactory: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;

public interface IParticleFactory<T extends IParticleData> {
    /** createParticle */
    Particle func_199234_a(T type, ClientWorld level, double x, double y, double z, double xd, double yd, double zd);
}
