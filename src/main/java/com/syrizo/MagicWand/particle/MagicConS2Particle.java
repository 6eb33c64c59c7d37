/*
 * Declares a MagicOnceParticle subtype that overrides only the render type, with the same body as
 * MagicConS1Particle and MagicConS3Particle. Its two IParticleFactory implementations each store
 * one IAnimatedSprite and build the particle from the spawn arguments and that sprite. They then
 * call func_217568_a with the sprite on the result. FactoryB also calls func_70541_f(10.0f) before
 * returning; that call is the only difference between the two factories.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MagicConS2Particle extends MagicOnceParticle {

    public MagicConS2Particle(ClientWorld world, double x, double y, double z,
                              double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // Passes every argument straight up, so field_70547_e stays at the value 1 set in
        // MagicOnceParticle.
        super(world, x, y, z, speedX, speedY, speedZ,pSprites);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        // Overrides whatever render type MagicOnceParticle resolves to, returning field_217603_c,
        // the same value MagicConS1Particle and MagicConS3Particle return.
        return IParticleRenderType.field_217603_c;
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
            MagicConS2Particle testParticle = new MagicConS2Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // Called after the constructor returns, so the particle is fully built when
            // func_217568_a receives the sprite.
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class FactoryB implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;

        public FactoryB(IAnimatedSprite pSprites)
        {
            this.sprite = pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            MagicConS2Particle testParticle = new MagicConS2Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            // Sets the factor after the sprite step. Factory skips this call, so particles from
            // Factory keep whatever factor they inherit.
            testParticle.func_70541_f(10.0f);
            return testParticle;
        }
    }
}
