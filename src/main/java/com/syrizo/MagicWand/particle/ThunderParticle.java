/*
 * Defines a SimpleAnimatedParticle configured exactly like Thunder1Particle and Thunder2Particle.
 * The spawn speeds go into the three speed fields and field_70547_e is set to 5. Three fields are
 * set to 1.0f, field_190017_n is set to false, and func_70541_f(2.0f) is called. The constructor
 * passes the sprite to func_217566_b. The Factory, holding that same IAnimatedSprite, then calls
 * func_217568_a on the finished particle before returning it.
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

public class ThunderParticle extends SimpleAnimatedParticle {

    public ThunderParticle(ClientWorld world, double x, double y, double z,
                       double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // Speeds are not given to the superclass here, so the assignments below are what set
        // field_187129_i, field_187130_j and field_187131_k.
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
        // Called last in the constructor, after all field assignments; the Factory's func_217568_a
        // call comes later still.
        this.func_217566_b(pSprites);
    }

    public IParticleRenderType func_217558_b() {
        // Returns field_217604_d, the value shared by every particle in this package except
        // StormParticle and the MagicCon particles.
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
            ThunderParticle testParticle = new ThunderParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
