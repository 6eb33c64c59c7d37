/*
 * Defines a SimpleAnimatedParticle that each tick bends its horizontal velocity sideways. It does
 * this by adding a push perpendicular to that velocity, scaled by a per-particle nowSpeed. The
 * constructor stores the spawn speeds and sets field_70547_e to 60. It then calls
 * func_70541_f(20.0f) and func_191238_f(0.96f), and passes the sprite to func_217566_b. Factory
 * then also calls func_217568_a with the same sprite.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StormParticle extends SimpleAnimatedParticle {

    private final static double rSize = 5;
    /**
     * Starting value for nowSpeed in every new particle.
     */
    private final static double baseFspeed = 0.01;
    /**
     * Scale applied to the sideways push on x and z in func_189213_a. It is an instance field, so
     * each particle has its own copy, starting at 0.01.
     */
    private double nowSpeed = baseFspeed;

    public StormParticle(ClientWorld world, double x, double y, double z,
                         double speedX, double speedY, double speedZ, IAnimatedSprite pSprites) {
        super(world, x, y, z, pSprites, 0);
        this.field_187129_i = speedX;
        this.field_187130_j = speedY;
        this.field_187131_k = speedZ;
        this.field_70547_e = 60;
        this.field_70551_j = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70552_h = 1.0f;
        this.field_190017_n = false;
        // Sets the factor to 20.0f, the largest among the particles in this package.
        this.func_70541_f(20.0f);
        this.func_191238_f(0.96f);
        // Runs inside the constructor; the Factory additionally calls func_217568_a with the same
        // sprite after construction.
        this.func_217566_b(pSprites);
    }

    public IParticleRenderType func_217558_b() {
        // The only particle here returning field_217602_b.
        return IParticleRenderType.field_217602_b;
    }

    @Override
    public void func_189213_a() {
        // The superclass step runs first. The x and z values written below are what that step sees
        // on the following call.
        super.func_189213_a();

        // Horizontal velocity plus a sideways push perpendicular to it; the result is written back
        Vector3d sp = new Vector3d(this.field_187129_i,0,this.field_187131_k);
        // The y scale is 0, so the push stays horizontal. Because it is perpendicular to the
        // current horizontal velocity and added every tick, the direction keeps turning the same
        // way.
        sp = sp.func_178787_e(sp.func_178785_b(90).func_72432_b().func_216372_d(this.nowSpeed,0,this.nowSpeed));
        this.field_187129_i = sp.field_72450_a;
        this.field_187131_k = sp.field_72449_c;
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
            StormParticle testParticle = new StormParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed,this.sprite );
            testParticle.func_217568_a(this.sprite);
            return testParticle;
        }
    }
}
