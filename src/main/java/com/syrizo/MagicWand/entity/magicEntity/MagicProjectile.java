/*
 * Base for thrown magic projectiles built on ThrowableEntity. It keeps a synced hurt damage, 1 by
 * default and saved under "hurtDamage", and optionally pushes entities it hits. On any impact the
 * server broadcasts entity event byte 3. The shooter constructor places it at the shooter with its
 * height lowered by 0.1 and records the shooter as owner.
 */
package com.syrizo.MagicWand.entity.magicEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class MagicProjectile extends ThrowableEntity {

    /**
     * Horizontal push scale, used only when isPush is true.
     */
    protected float hitPower = 1.0F;
    protected boolean isPush = false;

    protected static final DataParameter<Float> HURT_DAMAGE = EntityDataManager.func_187226_a(MagicProjectile.class, DataSerializers.field_187193_c);

    public MagicProjectile(EntityType<? extends MagicProjectile> type, World world) {
        super(type, world);
    }

    public MagicProjectile(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
        this(type, world);
        this.func_70107_b(x, y, z);
    }

    public MagicProjectile(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World world) {
        // Uses the shooter's func_226280_cw_ height minus 0.1 as the spawn height, then sets the
        // shooter as owner.
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.1F, shooter.func_226281_cx_(), world);
        this.func_212361_a(shooter);
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected float func_70185_h() {
        return 0.05F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        // Pushing is off by default and must be enabled with setIsPush.
        if (this.isPush) {
            Entity entity = result.func_216348_a();
            // The motion is normalised and its vertical part zeroed: direction (0.6, 0.8, 0) with
            // hitPower 2 gives a push of (1.2, 0, 0). Vector3d is immutable, so only assigned
            // results change sp.
            Vector3d sp = this.func_213322_ci().func_72432_b();
            sp = sp.func_216372_d(hitPower, 0, hitPower);
            sp.func_72441_c(0, 2, 0);
            entity.func_70024_g(sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
        }
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        // Broadcasting only when the world is not client-side sends the event once instead of
        // raising it on both sides.
        if (!field_70170_p.field_72995_K) this.field_70170_p.func_72960_a(this, (byte) 3);
    }

    public void setHurtDamage(float hurtDamage) {
        this.field_70180_af.func_187227_b(HURT_DAMAGE, hurtDamage);
    }

    /**
     * Narrows to float because the synced value is a float.
     */
    public void setHurtDamage(double hurtDamage) {
        this.setHurtDamage((float) hurtDamage);
    }

    public float getHurtDamage() {
        return this.field_70180_af.func_187225_a(HURT_DAMAGE);
    }

    public void setHitPower(float hitPower) {
        this.hitPower = hitPower;
    }

    public void setIsPush(boolean push) {
        this.isPush = push;
    }

    @Override
    protected void func_70088_a() {
        // Defines HURT_DAMAGE, which must exist before setHurtDamage or getHurtDamage touch the
        // synced data.
        this.field_70180_af.func_187214_a(HURT_DAMAGE, 1.0F);
    }

    @Override
    protected void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        pCompound.func_74776_a("hurtDamage", this.field_70180_af.func_187225_a(HURT_DAMAGE));
    }

    @Override
    protected void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        // A missing "hurtDamage" key loads as 0.
        this.field_70180_af.func_187227_b(HURT_DAMAGE, pCompound.func_74760_g("hurtDamage"));
    }
}
