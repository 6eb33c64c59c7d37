// Stand-in for Minecraft's ProjectileEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private UUID ownerUUID;
    private int ownerNetworkId;
    private boolean leftOwner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    public void func_212361_a(Entity owner) {
        if (owner != null) { ownerUUID = owner.func_110124_au(); ownerNetworkId = owner.func_145782_y(); }
    }
    public Entity func_234616_v_() {
        Entity e = ownerUUID == null ? null : field_70170_p.entityByUUID(ownerUUID);
        // Unlike Minecraft, which finds the owner only by UUID on a server world (null when that
        // entity is gone) and only by network id elsewhere, this stub tries the UUID on any world
        // and falls back to the network id when that finds nothing.
        if (e == null && ownerNetworkId != 0) e = field_70170_p.func_73045_a(ownerNetworkId);
        return e;
    }

    @Override
    public void func_70071_h_() {
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.func_70071_h_();
    }
    // the owner counts as left once nothing near the path shares its root vehicle
    private boolean checkLeftOwner() {
        Entity owner = func_234616_v_();
        if (owner == null) return true;
        for (Entity e : field_70170_p.func_175674_a(this, func_174813_aQ().func_216361_a(func_213322_ci()).func_186662_g(1.0D), x -> !x.func_175149_v() && x.func_70067_L()))
            if (e.func_184208_bv() == owner.func_184208_bv()) return false;
        return true;
    }
    // host: may the projectile hit this entity (not a spectator, alive, pickable, not its owner before it left)
    protected boolean canHit(Entity e) {
        if (e.func_175149_v() || !e.func_70089_S() || !e.func_70067_L()) return false;
        Entity owner = func_234616_v_();
        return owner == null || leftOwner || owner.func_184208_bv() != e.func_184208_bv();
    }
    // host: one flight step: hits the first block or entity on the path of this tick's motion, then moves by it,
    // turns to it and takes the next motion the subclass works out from it
    protected void flyStep(java.util.function.UnaryOperator<Vector3d> nextMotion) {
        RayTraceResult hit = hitOnPath();
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) func_70227_a(hit);
        Vector3d v = func_213322_ci();
        double x = func_226277_ct_() + v.field_72450_a, y = func_226278_cu_() + v.field_72448_b, z = func_226281_cx_() + v.field_72449_c;
        faceMotion();
        func_213317_d(nextMotion.apply(v));
        func_70107_b(x, y, z);
    }
    // host: the first block or entity on the path of this tick's motion (a block miss when none)
    protected RayTraceResult hitOnPath() {
        Vector3d from = func_213303_ch(), to = from.func_178787_e(func_213322_ci());
        BlockRayTraceResult block = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        if (block.func_216346_c() != RayTraceResult.Type.MISS) to = block.func_216347_e();
        Entity best = null; Vector3d bestAt = null; double bestD = Double.MAX_VALUE;
        AxisAlignedBB box = func_174813_aQ().func_216361_a(func_213322_ci()).func_186662_g(1.0D);
        for (Entity e : field_70170_p.func_175674_a(this, box, this::canHit)) {
            Optional<Vector3d> at = e.func_174813_aQ().func_186662_g(0.3D).func_216365_b(from, to);
            if (!at.isPresent()) continue;
            double d = from.func_72436_e(at.get());
            if (d < bestD) { best = e; bestAt = at.get(); bestD = d; }
        }
        return best != null ? new EntityRayTraceResult(best, bestAt) : block;
    }

    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) func_213868_a((EntityRayTraceResult) result);
        else if (result.func_216346_c() == RayTraceResult.Type.BLOCK) func_230299_a_((BlockRayTraceResult) result);
    }
    protected void func_213868_a(EntityRayTraceResult result) {}
    /**
     * Empty in this stub, whereas Minecraft tells the hit block's state of the projectile hit, so
     * blocks that react to projectiles do nothing here.
     */
    protected void func_230299_a_(BlockRayTraceResult result) {}

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vector3d v = new Vector3d(x, y, z).func_72432_b().func_72441_c(field_70146_Z.nextGaussian() * 0.0075 * inaccuracy,
                field_70146_Z.nextGaussian() * 0.0075 * inaccuracy, field_70146_Z.nextGaussian() * 0.0075 * inaccuracy).func_186678_a(velocity);
        func_213317_d(v);
        faceMotion();
        yRotO = field_70177_z; xRotO = field_70125_A;
    }
    public void func_234612_a_(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        double r = Math.PI / 180.0;
        double x = -Math.sin(yRot * r) * Math.cos(xRot * r), y = -Math.sin((xRot + zRotOffset) * r), z = Math.cos(yRot * r) * Math.cos(xRot * r);
        func_70186_c(x, y, z, velocity, inaccuracy);
        Vector3d m = shooter.func_213322_ci();
        func_213317_d(func_213322_ci().func_72441_c(m.field_72450_a, shooter.field_70122_E ? 0.0D : m.field_72448_b, m.field_72449_c));
    }
    // host: turn to face the direction of motion
    protected void faceMotion() {
        Vector3d v = func_213322_ci();
        double h = Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c);
        field_70177_z = (float) Math.toDegrees(Math.atan2(v.field_72450_a, v.field_72449_c));
        field_70125_A = (float) Math.toDegrees(Math.atan2(v.field_72448_b, h));
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        if (ownerUUID != null) nbt.func_186854_a("Owner", ownerUUID);
        if (leftOwner) nbt.func_74757_a("LeftOwner", true);
    }
    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_186855_b("Owner")) ownerUUID = nbt.func_186857_a("Owner");
        leftOwner = nbt.func_74767_n("LeftOwner");
    }
}
