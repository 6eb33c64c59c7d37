/*
 * Client particle animated from a sprite set and created through its Factory. The super call takes
 * no speed arguments, so the constructor copies the three speeds into fields afterwards and sets
 * fixed values for the rest. The Factory then applies the same sprite set again with
 * func_217568_a.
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

public class BigFlameParticle extends SimpleAnimatedParticle {
    public BigFlameParticle(ClientWorld world, double x, double y, double z,double speedX, double speedY, double speedZ, IAnimatedSprite pSprites) {
        super(world, x, y, z, pSprites, 0f);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        // No Factory step overrides these values, unlike in BreakParticle, so each
        // BigFlameParticle keeps 30 here and func_70541_f(1f).
        this.field_70547_e=30;
        this.field_70551_j = 1f;
        this.field_70553_i = 1f;
        this.field_70552_h = 1f;
        this.field_190017_n=false;
        this.func_70541_f(1f);
    }

    @Override
    public IParticleRenderType func_217558_b() {
        return  IParticleRenderType.field_217604_d;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;

        public Factory(IAnimatedSprite pSprites) {
            this.sprite = pSprites;
        }

        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            BigFlameParticle testParticle = new BigFlameParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, sprite);
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
