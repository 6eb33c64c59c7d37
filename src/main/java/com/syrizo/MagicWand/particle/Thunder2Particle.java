/*
 * Defines a SimpleAnimatedParticle with the same setup as Thunder1Particle and ThunderParticle. It
 * copies the spawn speeds into field_187129_i, field_187130_j and field_187131_k, sets
 * field_70547_e to 5 and the three colour-named fields to 1.0f, clears field_190017_n, and calls
 * func_70541_f(2.0f). The sprite is passed to func_217566_b during construction. Then the Factory,
 * which holds the same IAnimatedSprite, calls func_217568_a on the new particle.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class Thunder2Particle extends SimpleAnimatedParticle {

    public Thunder2Particle(ClientWorld world, double x, double y, double z,
                            double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // The superclass call carries no speeds, which is why they are copied into the speed
        // fields right after.
        super(world, x, y, z,pSprites,0);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        this.field_70547_e = 5;
        this.field_70551_j = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70552_h = 1.0f;
        this.field_190017_n = false;
        this.func_70541_f(2.0f);
        // The constructor applies the sprite once through func_217566_b; the Factory applies it
        // again through func_217568_a after construction.
        this.func_217566_b(pSprites);
    }

    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217604_d;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;

        public Factory(IAnimatedSprite pSprites)
        {
            this.sprite = pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            Thunder2Particle testParticle = new Thunder2Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // Runs after func_217566_b has already run inside the constructor, so the later call
            // comes second.
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
