/*
 * Defines a SimpleAnimatedParticle that stores the given speeds and sets field_70547_e to 30. It
 * sets field_70551_j, field_70553_i and field_70552_h to 1.0f, sets field_190017_n to false, and
 * calls func_70541_f(2.0f). SmallSnowParticle sets the same values except for a func_70541_f
 * factor of 1.0f. The single Factory holds one IAnimatedSprite and passes it to both the
 * constructor and func_217568_a on the created particle.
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

public class SnowParticle extends SimpleAnimatedParticle {

    public SnowParticle(ClientWorld world, double x, double y, double z,
                                  double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // The superclass receives the position, sprite and 0 but no speeds. That is why the three
        // speed fields are assigned explicitly below.
        super(world, x, y, z,pSprites,0);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        this.field_70547_e = 30;
        this.field_70551_j = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70552_h = 1.0f;
        this.field_190017_n = false;
        // Uses 2.0f, twice SmallSnowParticle's factor; everything else set here matches it.
        this.func_70541_f(2.0f);

    }

    public IParticleRenderType func_217558_b() {
        // Same render type as SmallSnowParticle, TestParticle and the three thunder particles.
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
            SnowParticle testParticle = new SnowParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
