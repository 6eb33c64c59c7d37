// Stand-in for Minecraft's Particle: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** A client-side particle: position, motion, age/lifetime, gravity, colour and alpha; ticked by the ParticleManager. */
public abstract class Particle {
    protected final ClientWorld field_187122_b;
    protected double field_187123_c, field_187124_d, field_187125_e; // previous x, y, z
    protected double field_187126_f, field_187127_g, field_187128_h; // x, y, z
    protected double field_187129_i, field_187130_j, field_187131_k; // motion x, y, z
    protected boolean field_187132_l; // onGround
    protected boolean field_190017_n = true; // hasPhysics: moves stop at non-air blocks
    protected final Random field_187136_p = new Random();
    protected float field_70545_g; // gravity: each tick motion y -= 0.04 * gravity
    protected int field_70546_d; // age
    protected int field_70547_e; // lifetime
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F; // red, green, blue
    // host: alpha (the fade of SimpleAnimatedParticle lowers it)
    protected float alpha = 1.0F;
    private AxisAlignedBB bb;
    private float bbWidth = 0.2F, bbHeight = 0.2F;
    private boolean removed;
    private IParticleData data;

    protected Particle(ClientWorld level, double x, double y, double z) {
        this.field_187122_b = level;
        func_187109_b(x, y, z);
        field_187123_c = x; field_187124_d = y; field_187125_e = z;
        field_70547_e = 20 + field_187136_p.nextInt(20);
    }

    /** The given motion plus a small random jitter (up to 0.02 per axis). */
    protected Particle(ClientWorld level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        field_187129_i = xd + (field_187136_p.nextDouble() * 2 - 1) * 0.02;
        field_187130_j = yd + (field_187136_p.nextDouble() * 2 - 1) * 0.02;
        field_187131_k = zd + (field_187136_p.nextDouble() * 2 - 1) * 0.02;
    }

    /** getRenderType */
    public abstract IParticleRenderType func_217558_b();

    /** tick: ends once the age passes the lifetime, else falls by gravity, moves and slows */
    public void func_189213_a() {
        field_187123_c = field_187126_f; field_187124_d = field_187127_g; field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187130_j -= 0.04D * field_70545_g;
        func_187110_a(field_187129_i, field_187130_j, field_187131_k);
        field_187129_i *= 0.98D; field_187130_j *= 0.98D; field_187131_k *= 0.98D;
        if (field_187132_l) { field_187129_i *= 0.7D; field_187131_k *= 0.7D; }
    }

    /** move: with physics each axis stops where the box would enter a non-air block */
    public void func_187110_a(double dx, double dy, double dz) {
        double ox = dx, oy = dy, oz = dz;
        if (field_190017_n && field_187122_b != null && (dx != 0 || dy != 0 || dz != 0)) {
            if (dy != 0 && blocked(bb.func_72317_d(0, dy, 0))) dy = 0;
            if (dy != 0) bb = bb.func_72317_d(0, dy, 0);
            if (dx != 0 && blocked(bb.func_72317_d(dx, 0, 0))) dx = 0;
            if (dx != 0) bb = bb.func_72317_d(dx, 0, 0);
            if (dz != 0 && blocked(bb.func_72317_d(0, 0, dz))) dz = 0;
            if (dz != 0) bb = bb.func_72317_d(0, 0, dz);
        } else {
            bb = bb.func_72317_d(dx, dy, dz);
        }
        func_187118_j();
        field_187132_l = oy != dy && oy < 0;
        if (ox != dx) field_187129_i = 0;
        if (oz != dz) field_187131_k = 0;
        if (oy != dy) field_187130_j = 0;
    }

    private boolean blocked(AxisAlignedBB b) {
        int x0 = (int) Math.floor(b.field_72340_a), x1 = (int) Math.floor(b.field_72336_d);
        int y0 = (int) Math.floor(b.field_72338_b), y1 = (int) Math.floor(b.field_72337_e);
        int z0 = (int) Math.floor(b.field_72339_c), z1 = (int) Math.floor(b.field_72334_f);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    if (!field_187122_b.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) return true;
        return false;
    }

    /** setPos: also re-centres the bounding box */
    public void func_187109_b(double x, double y, double z) {
        field_187126_f = x; field_187127_g = y; field_187128_h = z;
        float w = bbWidth / 2.0F;
        bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + bbHeight, z + w);
    }

    /** setBoundingBox */
    public void func_187108_a(AxisAlignedBB box) { bb = box; }

    /** getBoundingBox */
    public AxisAlignedBB func_187116_l() { return bb; }

    /** setLocationFromBoundingbox: bottom centre of the box */
    protected void func_187118_j() {
        field_187126_f = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
        field_187127_g = bb.field_72338_b;
        field_187128_h = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
    }

    /** remove */
    public void func_187112_i() { removed = true; }

    /** setLifetime */
    public void func_187114_a(int lifetime) { field_70547_e = lifetime; }

    /** scale: grows the bounding box by the factor */
    public Particle func_70541_f(float factor) {
        bbWidth = 0.2F * factor; bbHeight = 0.2F * factor;
        func_187109_b(field_187126_f, field_187127_g, field_187128_h);
        return this;
    }

    /** setColor */
    public void func_70538_b(float r, float g, float b) { field_70552_h = r; field_70553_i = g; field_70551_j = b; }

    // host: read-outs for a run
    public boolean isAlive() { return !removed; }
    public double x() { return field_187126_f; }
    public double y() { return field_187127_g; }
    public double z() { return field_187128_h; }
    public double xd() { return field_187129_i; }
    public double yd() { return field_187130_j; }
    public double zd() { return field_187131_k; }
    public int age() { return field_70546_d; }
    public int lifetime() { return field_70547_e; }
    public float gravity() { return field_70545_g; }
    public float[] color() { return new float[]{field_70552_h, field_70553_i, field_70551_j, alpha}; }
    public boolean hasPhysics() { return field_190017_n; }
    public boolean onGround() { return field_187132_l; }
    public float quadSize() { return 0.0F; }
    public net.minecraft.util.ResourceLocation sprite() { return null; }

    // host: the particle data (type) it was made for, set by the ParticleManager
    public IParticleData particleData() { return data; }
    void setParticleData(IParticleData d) { data = d; }
}
