/*
 * Builds short-lived cloud-like sprite particles. Eight nested factories differ only in the
 * colour, size, gravity, render type and func_187114_a value they apply after the shared private
 * constructor. CloudAllType instead decodes colour, speed and size from its arguments. The
 * constructor seeds motion from the speed arguments and picks a random shade and a random
 * field_70547_e. func_189213_a then advances the particle each tick until field_70546_d passes
 * field_70547_e. The static helpers pack a colour or a speed vector into one int, so either can
 * travel through a double argument of func_199234_a.
 */
package com.syrizo.MagicWand.particle;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CloudTypeParticle  extends SpriteTexturedParticle {
   /**
    * Kept so func_189213_a can call func_217566_b again on every tick, not only once in the
    * constructor.
    */
   private final IAnimatedSprite sprites;
   /**
    * Only GreyFactory, ShallowGreyFactory, BlueFactory, ShallowBlueFactory1 and CloudAllType set
    * this to true; func_217558_b reads it.
    */
   private boolean isFlash=false;

   private CloudTypeParticle(ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed,
                             IAnimatedSprite pSprites) {
      super(pLevel, pX, pY, pZ, 0.0D, 0.0D, 0.0D);
      this.sprites = pSprites;
      // Any value the superclass constructor left in these three fields is cut to a tenth before
      // the speed arguments are added, so the caller's speeds dominate.
      this.field_187129_i *= (double)0.1F;
      this.field_187130_j *= (double)0.1F;
      this.field_187131_k *= (double)0.1F;
      this.field_187129_i += pXSpeed;
      this.field_187130_j += pYSpeed;
      this.field_187131_k += pZSpeed;
      // f1 lies in (0.7, 1.0]: a draw of 0.5 gives 1 - 0.15 = 0.85, and the same shade goes into
      // all three fields.
      float f1 = 1.0F - (float)(Math.random() * (double)0.3F);
      this.field_70552_h = f1;
      this.field_70553_i = f1;
      this.field_70551_j = f1;
      this.field_70544_f *= 1.875F;
      // The divisor lies in [0.3, 1.1), so i ranges from 7 to 26 and field_70547_e from 17 to 65.
      // A draw of 0.5 gives 8 / 0.7 = 11.43, so i = 11, and 11 * 2.5 = 27.5 is stored as 27.
      int i = (int)(8.0D / (Math.random() * 0.8D + 0.3D));
      this.field_70547_e = (int)Math.max((float)i * 2.5F, 1.0F);
      this.field_190017_n = false;
      this.func_217566_b(pSprites);
   }

   /**
    * Scales the 0.04 taken from field_187130_j on each tick: 2.5, as the gravity factory sets,
    * removes 0.1 per tick.
    */
   public void setGravity(float g){
     this.field_70545_g=g;
   }


   /**
    * Flash particles use field_217604_d and all others use field_217603_c; the flag is read on
    * each call.
    */
   public IParticleRenderType func_217558_b() {
      return this.isFlash?IParticleRenderType.field_217604_d:IParticleRenderType.field_217603_c;
   }

   /**
    * Scales field_70544_f by a ramp from 0 that reaches 1 once field_70546_d + pScaleFactor is at
    * least field_70547_e / 32. With field_70547_e = 27 that point is 0.84, so full size is reached
    * within the first tick and held after that.
    */
   public float func_217561_b(float pScaleFactor) {
      return this.field_70544_f * MathHelper.func_76131_a(((float)this.field_70546_d + pScaleFactor) / (float)this.field_70547_e * 32.0F, 0.0F, 1.0F);
   }

   /**
    * Takes channel values from 0 to 255 and divides each by 255 before func_70538_b, so 0xFF maps
    * to 1.0 and 0x54 to about 0.33.
    */
   public void setColorByRGB2(int r,int g,int b) {
      this.func_70538_b((float)r/255.0F, (float)g/255.0F, (float)b/255.0F);
   }

   public void func_189213_a() {
      // Copies field_187126_f, field_187127_g and field_187128_h into field_187123_c,
      // field_187124_d and field_187125_e before the step, so those keep last tick's values.
      this.field_187123_c = this.field_187126_f;
      this.field_187124_d = this.field_187127_g;
      this.field_187125_e = this.field_187128_h;
      // The post-increment compares the old count. With field_70547_e = 27 the particle steps on
      // counts 0 to 26, and func_187112_i runs on the tick that sees 27.
      if (this.field_70546_d++ >= this.field_70547_e) {
         this.func_187112_i();
      } else {
         this.func_217566_b(this.sprites);
         // Gravity is applied before the move, so it takes effect on the same tick.
         this.field_187130_j -= 0.04D * this.field_70545_g;
         this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
         // Damping comes after the move: each component keeps 96% per tick, so 1.0 falls to about
         // 0.66 after 10 ticks.
         this.field_187129_i *= (double)0.96F;
         this.field_187130_j *= (double)0.96F;
         this.field_187131_k *= (double)0.96F;
         // Queries func_217366_a at the current position with 2.0 as the distance argument; a null
         // result skips the pull below.
         PlayerEntity playerentity = this.field_187122_b.func_217366_a(this.field_187126_f, this.field_187127_g, this.field_187128_h, 2.0D, false);
         if (playerentity != null) {
            double d0 = playerentity.func_226278_cu_();
            // Only when field_187127_g is above the player's func_226278_cu_ value does it close
            // 20% of that gap each tick (a gap of 1.0 becomes 0.8). field_187130_j also moves 20%
            // toward the player's field_72448_b, and func_187109_b then applies the new
            // coordinates.
            if (this.field_187127_g > d0) {
               this.field_187127_g += (d0 - this.field_187127_g) * 0.2D;
               this.field_187130_j += (playerentity.func_213322_ci().field_72448_b - this.field_187130_j) * 0.2D;
               this.func_187109_b(this.field_187126_f, this.field_187127_g, this.field_187128_h);
            }
         }

         // When field_187132_l is set, the first and third components are scaled again by 0.7;
         // combined with the 0.96 above they keep 0.672 per tick.
         if (this.field_187132_l) {
            this.field_187129_i *= (double)0.7F;
            this.field_187131_k *= (double)0.7F;
         }

      }
   }

   @OnlyIn(Dist.CLIENT)
   public static class BigAndBlackFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public BigAndBlackFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }

      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         // Size 20, with the three channel values passed to func_70538_b as given; the grey
         // variants below change only this channel value.
         c.func_70541_f(20.0f);
         c.func_70538_b(130f, 130f, 130f);
        return c;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public static class BigAndGreyFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public BigAndGreyFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.func_70541_f(20.0f);
         c.func_70538_b(80f, 80f, 80f);
         return c;
      }
   }
   @OnlyIn(Dist.CLIENT)
   public static class BigAndShallowGreyFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public BigAndShallowGreyFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.func_70541_f(20f);
         c.func_70538_b(28f, 28f, 28f);
         return c;
      }
   }
   @OnlyIn(Dist.CLIENT)
   public static class BigAndShallowGreyWithGravityFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public BigAndShallowGreyWithGravityFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.func_70541_f(20f);
         c.func_70538_b(28f, 28f, 28f);
         // The only difference from BigAndShallowGreyFactory is setGravity(2.5F), which subtracts
         // 0.1 from field_187130_j each tick.
         c.setGravity(2.5F);
         return c;
      }
   }
   @OnlyIn(Dist.CLIENT)
   public static class GreyFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public GreyFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         // isFlash selects field_217604_d in func_217558_b; the colour is given as hex channels
         // from 0 to 255.
         c.isFlash=true;
         c.setColorByRGB2(0x54,0xFF,0x9F);
         return c;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public static class ShallowGreyFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public ShallowGreyFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.isFlash=true;
         c.setColorByRGB2(0x2f,0x4f,0x4f);
         return c;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public static class BlueFactory implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public BlueFactory(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.isFlash=true;
         // BlueFactory and ShallowBlueFactory1 both call func_187114_a with 3 and differ only in
         // colour.
         c.func_187114_a(3);
         c.setColorByRGB2(0xE6,0xE6,0xFF);
         return c;
      }
   }
   @OnlyIn(Dist.CLIENT)
   public static class ShallowBlueFactory1 implements IParticleFactory<BasicParticleType> {

      private final IAnimatedSprite sprites;


      public ShallowBlueFactory1(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }


      @Override
      public Particle func_199234_a(BasicParticleType pType, ClientWorld pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
         c.isFlash=true;
         c.func_187114_a(3);
         c.setColorByRGB2(0x00,0xC8,0xFF);
         return c;
      }
   }

   public static class CloudAllType implements IParticleFactory<BasicParticleType>{

      private final IAnimatedSprite sprites;
      public CloudAllType(IAnimatedSprite pSprites) {
         this.sprites = pSprites;
      }
      /**
       * The trailing doubles are not speeds here. rgb carries a setRGBToInt value and speed
       * carries a setSpeedToInt value; both are cast to int before decoding. size goes to
       * func_70541_f.
       */
      @Override
      public Particle func_199234_a(BasicParticleType pType,
                                    ClientWorld pLevel, double pX, double pY, double pZ,
                                    double rgb, double speed, double size) {
         // For example, rgb = 0x54FF9F decodes to (0x54, 0xFF, 0x9F), which then goes through
         // setColorByRGB2.
         Vector3i rgbi=getRGBFromInt((int)rgb);
         Vector3d sp=getSpeedFromInt((int)speed);
         CloudTypeParticle c=new CloudTypeParticle(pLevel, pX, pY, pZ, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c, this.sprites);
         c.isFlash=true;

         c.setColorByRGB2(rgbi.func_177958_n(),rgbi.func_177956_o(),rgbi.func_177952_p());
         c.func_70541_f((float)size);
         return c;
      }
   }
   /**
    * Packs a speed vector into one int. Each component is multiplied by 100, truncated, and stored
    * as a 9-bit magnitude at bits 20, 10 and 0, with sign bits at 29, 19 and 9. Magnitudes must
    * stay under 5.12 to fit, and precision is 0.01, so 0.125 becomes 0.12.
    */
   public static int setSpeedToInt(Vector3d sp){

      int x=(int)(sp.field_72450_a*100)<<20;
      int y=(int)(sp.field_72448_b*100)<<10;
      int z=(int)(sp.field_72449_c*100);

      // A negative component is rebuilt from its absolute value plus its sign bit, replacing the
      // shift above. For (0.5, -0.25, 0.1): x = 50<<20, y = 25<<10 | 1<<19 and z = 10, which sum
      // to 52978698.
      if (sp.field_72450_a<0.0f){
         x=((int)(Math.abs(sp.field_72450_a)*100)<<20)|1<<29;
      }
      if (sp.field_72448_b<0.0f) {
         y=((int)(Math.abs(sp.field_72448_b)*100)<<10)|1<<19;
      }
      if (sp.field_72449_c<0.0f) {
         z=((int)(Math.abs(sp.field_72449_c)*100))|1<<9;
      }
      // Addition acts as OR here because the fields occupy separate bits while each magnitude
      // stays below 512.
      return x+y+z;
   }

   /**
    * Reverses setSpeedToInt: it masks out each 9-bit magnitude, negates it when its sign bit is
    * set, and divides by 100. 52978698 gives back (0.5, -0.25, 0.1); the division is done in float
    * and then widened to double.
    */
   public static Vector3d getSpeedFromInt(int sp){
      int x=(sp&0x1FF00000)>>20;
      int y=(sp&0x7FC00)>>10;
      int z=(sp&0x1FF);


      if ((sp&(1<<9))==(1<<9)) z=-z;
      if ((sp&(1<<19))==(1<<19)) y=-y;
      if ((sp&(1<<29))==(1<<29)) x=-x;

      return new Vector3d(x/100.0f,y/100.0f,z/100.0f);
   }

   /**
    * Packs channels as r<<16 + g<<8 + b, so (0x54, 0xFF, 0x9F) gives 0x54FF9F; a channel outside 0
    * to 255 would spill into its neighbours.
    */
   public static int setRGBToInt(int r,int g,int b){
      int r1=r<<16;
      int g1=g<<8;
      return r1+g1+b;
   }

   /**
    * Red is shifted right by 16 without a mask, so the input must stay within 0 to 0xFFFFFF for
    * red to stay within 0 to 255. Green and blue are masked to 8 bits.
    */
   public static Vector3i getRGBFromInt(int x){
      return new Vector3i(x>>16,(x>>8)&0xFF,(x)&0xFF);
   }

}
