/*
 * Declares a MagicOnceParticle subtype whose one change is returning field_217603_c as its render
 * type, matching MagicConS1Particle and MagicConS2Particle. Two nested IParticleFactory classes
 * create it. Both hold a single IAnimatedSprite from their constructor, pass it into the new
 * particle, and then call func_217568_a with it. FactoryB follows the same steps and adds a
 * func_70541_f(10.0f) call at the end.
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

public class MagicConS3Particle extends MagicOnceParticle {

    public MagicConS3Particle(ClientWorld world, double x, double y, double z,
                              double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // No extra setup, so all field values come from MagicOnceParticle and its superclass
        // chain.
        super(world, x, y, z, speedX, speedY, speedZ,pSprites);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        // Same value as the other MagicCon subclasses; only the snow, test, thunder and storm
        // particles return other render types.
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
            MagicConS3Particle testParticle = new MagicConS3Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // The same IAnimatedSprite instance goes to both the constructor and func_217568_a.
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
            MagicConS3Particle testParticle = new MagicConS3Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            // Runs after func_217568_a; this is the single step Factory lacks.
            testParticle.func_70541_f(10.0f);
            return testParticle;
        }
    }
}
