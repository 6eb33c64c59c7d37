/*
 * Defines a particle built directly on SpriteTexturedParticle. It stores the three spawn speeds,
 * sets field_70547_e to 30, sets field_70551_j, field_70553_i and field_70552_h to 1.0f and
 * field_190017_n to false, and calls func_70541_f(1.0f). Its single Factory keeps one
 * IAnimatedSprite, passes it into the constructor, and then calls func_217568_a with it on the new
 * particle.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Sets the same fields as SnowParticle but extends SpriteTexturedParticle. It differs in its super
 * call and its func_70541_f factor (1.0f instead of 2.0f).
 */
public class SmallSnowParticle extends SpriteTexturedParticle {

    public SmallSnowParticle(ClientWorld world, double x, double y, double z,
                             double speedX, double speedY, double speedZ,IAnimatedSprite pSprites) {
        // The speeds go to super here and are then written again into field_187129_i,
        // field_187130_j and field_187131_k. The stored values are therefore exactly speedX,
        // speedY and speedZ, whatever the superclass does with them.
        super(world, x, y, z, speedX, speedY, speedZ);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        this.field_70547_e = 30;
        this.field_70551_j = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70552_h = 1.0f;
        this.field_190017_n = false;
        // Called after all field assignments, so it is the last step of construction.
        this.func_70541_f(1.0f);

    }

    /**
     * Like SnowParticle and the thunder particles, this returns field_217604_d.
     */
    public IParticleRenderType func_217558_b() {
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
            SmallSnowParticle testParticle = new SmallSnowParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            // The sprite is handed to the particle here, by func_217568_a after construction, not
            // inside the constructor.
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
