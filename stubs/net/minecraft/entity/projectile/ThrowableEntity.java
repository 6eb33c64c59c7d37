// Stand-in for Minecraft's ThrowableEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) { super(type, world); }
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World world) { this(type, world); func_70107_b(x, y, z); }
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    protected float func_70185_h() { return 0.03F; }

    /** Hits the first entity or block on the path (the callbacks run), then moves, slows (more in water) and falls. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        flyStep(v -> {
            Vector3d m = v.func_186678_a(field_70170_p.func_204610_c(func_233580_cy_()).func_206884_a(FluidTags.field_206959_a) ? 0.8D : 0.99D);
            return func_189652_ae() ? m : m.func_72441_c(0, -func_70185_h(), 0);
        });
    }
}
