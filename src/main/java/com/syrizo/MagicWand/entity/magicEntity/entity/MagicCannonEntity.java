/*
 * A magic projectile that, when it hits a living entity, deals magic damage through HurtHelper and
 * then explodes with strength 4. When it hits a block, it only explodes. In both cases
 * func_70106_y is called afterwards. Config.getCanBreakLandform() decides whether the explosion
 * breaks blocks. Each tick runs the parent tick and then spawns 15 particles, but only where
 * func_201670_d() is true.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class MagicCannonEntity extends MagicProjectile {


    public MagicCannonEntity(EntityType<? extends MagicProjectile> entityType, World world) {
        super(entityType, world);
    }

    public MagicCannonEntity(EntityType<? extends MagicProjectile> entityType, double x, double y, double z, World world) {
        this(entityType, world);
        this.func_70107_b(x, y, z);
    }

    public MagicCannonEntity(EntityType<? extends MagicProjectile> entityType, LivingEntity shooter, World world) {
        // Places the projectile at the shooter's x and z, 0.1 below the shooter's
        // func_226280_cw_() height, and then passes the shooter to func_212361_a.
        this(entityType, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.1F, shooter.func_226281_cx_(), world);
        this.func_212361_a(shooter);
    }

    public boolean func_70027_ad() {
        return false;
    }


    /**
     * The parent handler runs first. Damage goes only to living targets and only where
     * func_201670_d() is false, using the damage from getHurtDamage().
     */
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        Entity entity = result.func_216348_a();
        if (entity instanceof LivingEntity && !this.field_70170_p.func_201670_d()) {
            HurtHelper.MagicHurt(this.func_234616_v_(), (LivingEntity) entity, this.getHurtDamage());
        }
        // The mode starts as BREAK and drops to NONE when Config.getCanBreakLandform() is false.
        // The block-hit handler repeats this same choice.
        Explosion.Mode m = Explosion.Mode.BREAK;
        if (!Config.getCanBreakLandform()){
            m = Explosion.Mode.NONE;
        }
        if (!this.field_70170_p.func_201670_d()) {
            // Strength 4.0, centred on x and z, with func_226283_e_(0.0625D) as the height and
            // this projectile as the exploding entity.
            this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.0625D), this.func_226281_cx_(), 4.0F,m);
        }


        // Called on both sides and whatever the target was, after any explosion.
        this.func_70106_y();
    }

    /**
     * Block hits deal no damage and only explode, under the same mode and side rules as entity
     * hits.
     */
    protected void func_230299_a_(BlockRayTraceResult pResult) {
        super.func_230299_a_(pResult);
        Explosion.Mode m = Explosion.Mode.BREAK;
        if (!Config.getCanBreakLandform()){
            m = Explosion.Mode.NONE;
        }
        if (!this.field_70170_p.func_201670_d()) {
            this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.0625D), this.func_226281_cx_(), 4.0F,m);
        }

        this.func_70106_y();
    }

    protected float func_70185_h() {
        return 0.05F;
    }

    public void func_70071_h_() {

        super.func_70071_h_();
        makeParticle(15);
    }

    /**
     * Returns at once unless func_201670_d() is true, which is the opposite side from the damage
     * and explosion code.
     */
    private void makeParticle(int n) {
        if (!this.field_70170_p.func_201670_d()) {
            return ;
        } else {
            int k = 20;
            if (k != -1 && n > 0) {
                // With k fixed at 20, the shifts give d2 = 0, d0 = 0 and d1 = 20/255 ≈ 0.078,
                // passed as the last three particle arguments. Each particle sits at
                // func_226282_d_(0.3D), 0.4 above func_226279_cv_(), and func_226287_g_(0.3D).
                double d2 = (double)(k >> 16 & 255) / 255.0D;
                double d0 = (double)(k >> 8 & 255) / 255.0D;
                double d1 = (double)(k >> 0 & 255) / 255.0D;
                for (int j = 0; j < n; ++j) {
                    this.field_70170_p.func_195590_a(ParticleTypes.field_197613_f, true, this.func_226282_d_(0.3D), this.func_226279_cv_() + 0.4D, this.func_226287_g_(0.3D),d2, d0, d1);
                }
            }
        }

    }
}
