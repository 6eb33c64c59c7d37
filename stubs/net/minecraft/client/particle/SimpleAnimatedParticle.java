// Stand-in for Minecraft's SimpleAnimatedParticle: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

/** Sprite follows the age; fades out (alpha, and toward the fade colour) over the second half of its life. */
public class SimpleAnimatedParticle extends SpriteTexturedParticle {
    protected final IAnimatedSprite sprites;
    private float friction = 0.91F;
    private float fadeR, fadeG, fadeB;
    private boolean hasFade;

    protected SimpleAnimatedParticle(ClientWorld level, double x, double y, double z, IAnimatedSprite sprites, float gravity) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.field_70545_g = gravity;
    }

    /** setColor from 0xRRGGBB */
    public void func_187146_c(int rgb) {
        func_70538_b(((rgb >> 16) & 255) / 255.0F, ((rgb >> 8) & 255) / 255.0F, (rgb & 255) / 255.0F);
    }

    /** setFadeColor from 0xRRGGBB */
    public void func_187145_d(int rgb) {
        fadeR = ((rgb >> 16) & 255) / 255.0F; fadeG = ((rgb >> 8) & 255) / 255.0F; fadeB = (rgb & 255) / 255.0F;
        hasFade = true;
    }

    /** setBaseAirFriction: motion kept per tick */
    public void func_191238_f(float f) { friction = f; }

    @Override
    public IParticleRenderType func_217558_b() { return IParticleRenderType.field_217603_c; }

    @Override
    public void func_189213_a() {
        field_187123_c = field_187126_f; field_187124_d = field_187127_g; field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        func_217566_b(sprites);
        if (field_70546_d > field_70547_e / 2) {
            alpha = 1.0F - ((float) field_70546_d - field_70547_e / 2) / field_70547_e;
            if (hasFade) {
                field_70552_h += (fadeR - field_70552_h) * 0.2F;
                field_70553_i += (fadeG - field_70553_i) * 0.2F;
                field_70551_j += (fadeB - field_70551_j) * 0.2F;
            }
        }
        field_187130_j -= 0.04D * field_70545_g;
        func_187110_a(field_187129_i, field_187130_j, field_187131_k);
        field_187129_i *= friction; field_187130_j *= friction; field_187131_k *= friction;
        if (field_187132_l) { field_187129_i *= 0.7D; field_187131_k *= 0.7D; }
    }
}
