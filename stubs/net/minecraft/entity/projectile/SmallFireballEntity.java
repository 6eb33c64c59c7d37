// Stand-in for Minecraft's SmallFireballEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** A blaze's fireball: flies straight, speeding up along its heading; 5 fire damage and 5 seconds of fire on the entity it hits; gone on any hit. */
public class SmallFireballEntity extends ProjectileEntity {
    private double xPower, yPower, zPower;

    public SmallFireballEntity(EntityType<? extends SmallFireballEntity> type, World world) { super(type, world); }
    public SmallFireballEntity(World world, LivingEntity shooter, double dx, double dy, double dz) {
        this(EntityType.SMALL_FIREBALL, world);
        func_212361_a(shooter);
        func_70012_b(shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), shooter.field_70177_z, shooter.field_70125_A);
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) { xPower = dx / d * 0.1D; yPower = dy / d * 0.1D; zPower = dz / d * 0.1D; }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Minecraft damps a fireball by 0.8 in water; this stub always uses 0.95.
        flyStep(v -> v.func_72441_c(xPower, yPower, zPower).func_186678_a(0.95D));
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        Entity target = result.func_216348_a();
        int fire = target.getFireTicks();
        target.func_70015_d(5);
        if (!target.func_70097_a(DamageSource.fireball(this, func_234616_v_()), 5.0F)) target.func_241209_g_(fire);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        // Unlike Minecraft, a block hit sets no fire.
        if (!field_70170_p.field_72995_K) func_70106_y();
    }
}
