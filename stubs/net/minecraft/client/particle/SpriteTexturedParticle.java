// Stand-in for Minecraft's SpriteTexturedParticle: only what this mod calls; plain behaviour.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;

/** A textured particle showing one sprite (texture name) of a sprite set. */
public abstract class SpriteTexturedParticle extends TexturedParticle {
    protected ResourceLocation sprite;

    protected SpriteTexturedParticle(ClientWorld level, double x, double y, double z) { super(level, x, y, z); }

    protected SpriteTexturedParticle(ClientWorld level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** setSpriteFromAge: the set's sprite for this age over the lifetime */
    public void func_217566_b(IAnimatedSprite sprites) { sprite = sprites.spriteForAge(field_70546_d, field_70547_e); }

    /** pickSprite: a random sprite of the set */
    public void func_217568_a(IAnimatedSprite sprites) { sprite = sprites.randomSprite(field_187136_p); }

    @Override
    public ResourceLocation sprite() { return sprite; }
}
