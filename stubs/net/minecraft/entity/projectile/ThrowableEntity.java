// Stand-in for Minecraft's ThrowableEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.RayTraceResult;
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
        RayTraceResult hit = hitOnPath();
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) func_70227_a(hit);
        Vector3d v = func_213322_ci();
        double x = func_226277_ct_() + v.field_72450_a, y = func_226278_cu_() + v.field_72448_b, z = func_226281_cx_() + v.field_72449_c;
        faceMotion();
        boolean water = field_70170_p.func_204610_c(func_233580_cy_()).func_206884_a(FluidTags.field_206959_a);
        func_213317_d(v.func_186678_a(water ? 0.8D : 0.99D));
        if (!func_189652_ae()) { Vector3d m = func_213322_ci(); func_213293_j(m.field_72450_a, m.field_72448_b - func_70185_h(), m.field_72449_c); }
        func_70107_b(x, y, z);
    }
}
