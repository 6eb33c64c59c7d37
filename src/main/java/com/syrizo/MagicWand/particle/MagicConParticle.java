/*
 * Defines one animated sprite particle and three factories for it. The constructor keeps the given
 * speeds and sets field_70547_e to 15, a white tint, size 0.1 and the field_217604_d render type.
 * Each factory then calls func_217568_a with its sprite set. FactoryB also raises the size to 15
 * and calls func_187114_a(60); FactoryBNoFlash does the same plus a further func_187114_a(10).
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

public class MagicConParticle extends SimpleAnimatedParticle {
    public MagicConParticle(ClientWorld world, double x, double y, double z, double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        super(world, x, y, z, pSprites, 0.0F);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        // Fixed at 15 with no random spread, unlike CloudTypeParticle and EndRodTypeParticle.
        this.field_70547_e = 15;
        this.field_70551_j = 1.0F;
        this.field_70553_i = 1.0F;
        this.field_70552_h = 1.0F;
        this.field_190017_n = false;
        // Size 0.1 stays only for Factory; FactoryB and FactoryBNoFlash overwrite it with 15 after
        // construction.
        func_70541_f(0.1F);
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
            MagicConParticle testParticle = new MagicConParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite);
            // Runs after the constructor's func_217566_b call, using the same sprite set.
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
    @OnlyIn(Dist.CLIENT)
    public static class FactoryB implements IParticleFactory<BasicParticleType>{
        private final IAnimatedSprite sprite;
        public FactoryB(IAnimatedSprite pSprites){
            this.sprite=pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            MagicConParticle testParticle = new MagicConParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite);
            testParticle.func_217568_a(this.sprite);
            // These calls come after the constructor, so their size replaces the 0.1 set there.
            testParticle.func_70541_f(15.0F);
            testParticle.func_187114_a(60);
            return testParticle;
        }
    }
    @OnlyIn(Dist.CLIENT)
    public static class FactoryBNoFlash implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprite;
        public FactoryBNoFlash(IAnimatedSprite pSprites){
            this.sprite=pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            MagicConParticle testParticle = new MagicConParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite);
            testParticle.func_217568_a(this.sprite);
            testParticle.func_70541_f(15.0F);
            testParticle.func_187114_a(60);
            // The only difference from FactoryB is this second func_187114_a call, with 10, after
            // the one with 60.
            testParticle.func_187114_a(10);
            return testParticle;
        }
    }
}
