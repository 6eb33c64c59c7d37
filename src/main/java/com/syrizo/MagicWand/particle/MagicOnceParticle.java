/*
 * Extends MagicConParticle, changing only field_70547_e to 1 after the superclass constructor
 * runs. It also supplies three IParticleFactory implementations. Each one keeps the
 * IAnimatedSprite it was built with, creates a MagicOnceParticle from the spawn arguments and that
 * sprite, then calls func_217568_a with the same sprite. FactoryB adds func_70541_f(10.0f), and
 * FactoryYellowB repeats FactoryB's steps and then passes 16776960 to func_187146_c.
 * MagicConS1Particle, MagicConS2Particle and MagicConS3Particle extend this class and inherit its
 * field_70547_e value.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MagicOnceParticle extends MagicConParticle {

    public MagicOnceParticle(ClientWorld world, double x, double y, double z,
                             double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        super(world, x, y, z, speedX, speedY, speedZ,pSprites);
        // Assigned after super(...), so it replaces any field_70547_e value the MagicConParticle
        // constructor sets. The MagicConS subclasses add no constructor logic of their own, so
        // they keep this 1.
        this.field_70547_e = 1;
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
            MagicOnceParticle testParticle = new MagicOnceParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // Factory does only the construction and this sprite call, leaving the func_70541_f
            // factor as inherited.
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
            MagicOnceParticle testParticle = new MagicOnceParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            // The sole difference from Factory; applied after the sprite call.
            testParticle.func_70541_f(10.0f);
            return testParticle;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class FactoryYellowB implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;

        public FactoryYellowB(IAnimatedSprite pSprites)
        {
            this.sprite = pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            MagicOnceParticle testParticle = new MagicOnceParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            // Same two steps as FactoryB, in the same order, before the extra call below.
            testParticle.func_70541_f(10.0f);
            // Applied last, after func_70541_f. This call to func_187146_c with 16776960 is the
            // only thing separating FactoryYellowB from FactoryB.
            testParticle.func_187146_c(16776960);
            return testParticle;
        }
    }
}
