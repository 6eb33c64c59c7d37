/*
 * Defines a SimpleAnimatedParticle with field_70547_e of 20, field_70551_j, field_70553_i and
 * field_70552_h at 1.0f, field_190017_n false, and func_70541_f(1.0f). It also provides a Factory
 * that builds the particle from a stored IAnimatedSprite and then calls func_217568_a with that
 * sprite.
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

public class TestParticle extends SimpleAnimatedParticle {

    public TestParticle(ClientWorld world, double x, double y, double z,
                             double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // The speed arguments are not stored. The superclass gets only position, sprite and 0, and
        // this constructor assigns none of field_187129_i, field_187130_j or field_187131_k. The
        // speeds passed to the Factory therefore do not reach those fields here.
        super(world, x, y, z,pSprites,0);
        this.field_70547_e = 20;
        this.field_70551_j = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70552_h = 1.0f;
        this.field_190017_n = false;
        // Same 1.0f factor as SmallSnowParticle; set after the other field assignments.
        this.func_70541_f(1.0f);
    }

    public IParticleRenderType func_217558_b() {
        // Shares field_217604_d with the snow and thunder particles.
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
            TestParticle testParticle = new TestParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // The sprite is applied only here, after construction; unlike the thunder particles,
            // the constructor calls no sprite method.
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
