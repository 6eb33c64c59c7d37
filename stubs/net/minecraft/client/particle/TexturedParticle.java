// Stand-in for Minecraft's TexturedParticle: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

/** A particle drawn as a square of side quadSize. */
public abstract class TexturedParticle extends Particle {
    protected float field_70544_f = 0.1F * (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F; // quadSize

    protected TexturedParticle(ClientWorld level, double x, double y, double z) { super(level, x, y, z); }

    protected TexturedParticle(ClientWorld level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** getQuadSize */
    public float func_217561_b(float partialTicks) { return field_70544_f; }

    /** scale: multiplies the quad size too */
    @Override
    public Particle func_70541_f(float factor) {
        field_70544_f *= factor;
        return super.func_70541_f(factor);
    }

    @Override
    public float quadSize() { return func_217561_b(0.0F); }
}
