/*
 * Builds an animated sprite particle whose colour, speed and size arrive packed in the three
 * double arguments of its factory and are decoded with ParticleHelper. The constructor takes the
 * speeds as given, shrinks field_70544_f to three quarters and draws a random field_70547_e. The
 * factory then applies colour and size on top. func_187110_a is replaced by a direct offset of the
 * value from func_187116_l.
 */
package com.syrizo.MagicWand.particle;

import com.syrizo.MagicWand.magic.helper.ParticleHelper;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EndRodTypeParticle extends SimpleAnimatedParticle {
    private EndRodTypeParticle(ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, IAnimatedSprite pSprites) {
        super(pLevel, pX, pY, pZ, pSprites, -5.0E-4F);
        this.field_187129_i = pXSpeed;
        this.field_187130_j = pYSpeed;
        this.field_187131_k = pZSpeed;
        this.field_70544_f *= 0.75F;
        // nextInt(12) yields 0 to 11, so field_70547_e falls between 60 and 71.
        this.field_70547_e = 60 + this.field_187136_p.nextInt(12);
        this.func_187145_d(15916745);
        this.func_217566_b(pSprites);
    }

    /**
     * Replaces the inherited version: the value from func_187116_l is offset by all three amounts
     * through func_72317_d and stored back with func_187108_a, then func_187118_j runs.
     */
    public void func_187110_a(double pX, double pY, double pZ) {
        this.func_187108_a(this.func_187116_l().func_72317_d(pX, pY, pZ));
        this.func_187118_j();
    }

    public void setColorByRGB2(int r, int g, int b) {
        this.func_70538_b((float) r / 255.0F, (float) g / 255.0F, (float) b / 255.0F);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType>{
        private final IAnimatedSprite sprites;

        public Factory(IAnimatedSprite pSprites){
            this.sprites=pSprites;
        }
        @Override
        public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ,double rgb, double speed, double size) {
            Vector3i rgbi = ParticleHelper.getRGBFromInt((int) rgb);
            Vector3d sp = ParticleHelper.getSpeedFromInt((int) speed);
            EndRodTypeParticle e=new EndRodTypeParticle(pLevel, pX, pY, pZ,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c,this.sprites);
            e.setColorByRGB2(rgbi.func_177958_n(), rgbi.func_177956_o(), rgbi.func_177952_p());
            e.func_70541_f((float) size);
            return e;
        }
    }
}
