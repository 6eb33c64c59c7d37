/*
 * Defines a SimpleAnimatedParticle that stores the spawn speeds and sets field_70547_e to 5. It
 * sets field_70551_j, field_70553_i and field_70552_h to 1.0f and field_190017_n to false, then
 * calls func_70541_f(2.0f). Its Factory keeps one IAnimatedSprite and passes it into the
 * constructor, which calls func_217566_b with it. Afterwards the Factory calls func_217568_a with
 * that same sprite. Thunder2Particle and ThunderParticle set identical values.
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

public class Thunder1Particle extends SimpleAnimatedParticle {

    public Thunder1Particle(ClientWorld world, double x, double y, double z,
                            double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // Only position, sprite and 0 go to the superclass, so the three speed fields are assigned
        // here.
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
        // First of two sprite calls on the same IAnimatedSprite instance; func_217568_a follows in
        // the Factory once the constructor returns.
        this.func_217566_b(pSprites);
    }

    public IParticleRenderType func_217558_b() {
        // Same render type as the snow particles and TestParticle.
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
            Thunder1Particle testParticle = new Thunder1Particle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
