/*
 * A MagicOnceParticle subtype whose only change is the render type, together with two
 * IParticleFactory implementations that build it. Each factory keeps the IAnimatedSprite it was
 * given and passes it to the particle's constructor. It then calls func_217568_a with the same
 * sprite on the new particle before returning it. FactoryB differs from Factory only in one
 * further func_70541_f(10.0f) call.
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

public class MagicConS1Particle extends MagicOnceParticle {

    public MagicConS1Particle(ClientWorld world, double x, double y, double z,
                              double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // Adds nothing to MagicOnceParticle's constructor, so settings made there, such as
        // field_70547_e = 1, carry over unchanged.
        super(world, x, y, z, speedX, speedY, speedZ,pSprites);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        // Replaces the inherited render type with field_217603_c. The snow, test and thunder
        // particles return field_217604_d instead, and StormParticle returns field_217602_b.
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
            MagicConS1Particle testParticle = new MagicConS1Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // The sprite reaches the particle twice: through the constructor, and here after
            // construction through func_217568_a.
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
            MagicConS1Particle testParticle = new MagicConS1Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            // The only step FactoryB adds over Factory. It runs last, on the particle that
            // func_217568_a has already been applied to.
            testParticle.func_70541_f(10.0f);
            return testParticle;
        }
    }
}
