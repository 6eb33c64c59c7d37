// Stand-in for Minecraft's ClientWorld: only what this mod calls; plain behaviour.
package net.minecraft.client.world;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/** The client's world (client side): entities arrive from the server (putEntity), particles go to the particle manager. */
public class ClientWorld extends World {
    // host: a client world of the dimension (World's addFreshEntity adds nothing on a client world; server
    // entities reach it through putEntity)
    public ClientWorld(RegistryKey<World> dimension) { super(dimension, true); }

    // host: the overworld's client world
    public ClientWorld() { this(World.field_234918_g_); }

    /** addParticle */
    @Override
    public void func_195594_a(IParticleData data, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.func_71410_x().field_71452_i.createParticle(this, data, x, y, z, xd, yd, zd);
    }

    /** addParticle (forced: distance and settings ignored, which the stand-in never checks anyway) */
    @Override
    public void func_195590_a(IParticleData data, boolean force, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.func_71410_x().field_71452_i.createParticle(this, data, x, y, z, xd, yd, zd);
    }
}
