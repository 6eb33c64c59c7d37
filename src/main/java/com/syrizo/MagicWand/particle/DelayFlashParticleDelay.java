/*
 * Creates an animated sprite particle that keeps the speeds it is given, has a white tint and size
 * 1, and draws with the field_217604_d render type. The nested Factory only constructs it with its
 * stored sprite set.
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

public class DelayFlashParticleDelay extends SimpleAnimatedParticle {
    public DelayFlashParticleDelay(ClientWorld world, double x, double y, double z, double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        super(world, x, y, z, pSprites, 0.0F);
        // The speed arguments replace the three fields outright, with no scaling, so the caller's
        // values are the whole initial motion.
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        // This call and the settings after it match FlashParticle's constructor exactly.
        this.func_187114_a(2);
        this.field_70551_j = 1.0F;
        this.field_70553_i = 1.0F;
        this.field_70552_h = 1.0F;
        this.field_190017_n = false;
        func_70541_f(1.0F);
        this.func_217566_b(pSprites);
    }
    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217604_d;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType>{
        private final IAnimatedSprite sprite;
        public Factory(IAnimatedSprite pSprites){
            this.sprite=pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            DelayFlashParticleDelay testParticle = new DelayFlashParticleDelay(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite);
            return testParticle;
        }
    }
}
