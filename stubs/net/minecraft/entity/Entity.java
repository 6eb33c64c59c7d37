// Stand-in for Minecraft's Entity: only what this mod calls; plain behaviour.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.block.BlockState;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Holds an entity's id, UUID, position, motion, rotation, fire, riding and saved fields, with
 * simple ticking and vertical-only collision in the shape of Minecraft's Entity.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final EntityType<?> type;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid;
    public World field_70170_p;
    public int field_70173_aa;
    public boolean field_70128_L;
    /**
     * Minecraft gives each entity an unseeded Random; here every entity random, and so every UUID
     * made from it, comes from one seeded sequence, so the same creation order gives the same
     * values on every run.
     */
    private static final Random SEEDS = new Random(0L); // host: entity randoms are seeded in creation order, so a run repeats itself
    public final Random field_70146_Z = new Random(SEEDS.nextLong());
    protected final EntityDataManager field_70180_af;
    public float field_70177_z, field_70125_A;
    public float yRotO, xRotO; // host: rotation at the start of the tick
    public double field_70169_q, field_70167_r, field_70166_s;
    public boolean field_70122_E;
    public float field_70143_R;
    public boolean field_70156_m, field_70158_ak;
    private double x, y, z;
    private Vector3d deltaMovement = Vector3d.field_186680_a;
    private AxisAlignedBB bb;
    private int remainingFireTicks;
    private byte sharedFlags;
    private boolean noGravity, silent;
    private Entity vehicle; // host: the entity this one rides
    private final List<Entity> passengers = new ArrayList<>(); // host: riders
    public final List<ITextComponent> receivedMessages = new ArrayList<>(); // host: chat sent to this entity

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.uuid = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
        this.field_70180_af = new EntityDataManager(this);
        func_70107_b(0, 0, 0);
        func_70088_a();
    }

    // ---- identity, type, data
    public void setIdAndUuid(int id, UUID uuid) { this.id = id; this.uuid = uuid; } // host: a client copy takes the server entity's id and UUID
    public EntityType<?> entityType() { return type; } // host
    public int func_145782_y() { return id; }
    public UUID func_110124_au() { return uuid; }
    /**
     * Empty here, though abstract in Minecraft, where each subclass must define its synced data.
     */
    protected void func_70088_a() {}
    /**
     * Minecraft leaves this method abstract; here every entity defaults to Forge's spawning
     * packet.
     */
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
    public boolean func_70028_i(Entity e) { return this == e; }
    public MinecraftServer func_184102_h() { return field_70170_p instanceof ServerWorld ? ((ServerWorld) field_70170_p).func_73046_m() : null; }

    // ---- position and size
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }
    public Vector3d func_242282_l(float partial) {
        return new Vector3d(field_70169_q + (x - field_70169_q) * partial, field_70167_r + (y - field_70167_r) * partial, field_70166_s + (z - field_70166_s) * partial);
    }
    public BlockPos func_233580_cy_() { return new BlockPos(floor(x), floor(y), floor(z)); }
    public double func_226283_e_(double scale) { return y + func_213302_cg() * scale; }
    public double func_226280_cw_() { return y + func_70047_e(); }
    public double func_226282_d_(double scale) { return x + func_213311_cf() * (2 * field_70146_Z.nextDouble() - 1) * scale; }
    public double func_226279_cv_() { return func_226283_e_(field_70146_Z.nextDouble()); }
    public double func_226287_g_(double scale) { return z + func_213311_cf() * (2 * field_70146_Z.nextDouble() - 1) * scale; }
    public float func_213311_cf() { return type == null ? 0.6F : type.width(); }
    public float func_213302_cg() { return type == null ? 1.8F : type.height(); }
    public float func_70047_e() { return func_213302_cg() * 0.85F; }
    /**
     * The partial tick is ignored and the current position is used, where Minecraft blends from
     * the previous tick's position.
     */
    public Vector3d func_174824_e(float partial) { return new Vector3d(x, y + func_70047_e(), z); }
    public AxisAlignedBB func_174813_aQ() { return bb; }
    public void func_70107_b(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        double w = func_213311_cf() / 2.0;
        bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + func_213302_cg(), z + w);
    }
    public void func_233576_c_(Vector3d v) { func_70012_b(v.field_72450_a, v.field_72448_b, v.field_72449_c, field_70177_z, field_70125_A); }
    public void func_70012_b(double x, double y, double z, float yRot, float xRot) {
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        field_70177_z = yRot; field_70125_A = xRot;
        func_70107_b(x, y, z);
    }
    public void func_225653_b_(double x, double y, double z) { func_70107_b(x, y, z); field_70169_q = x; field_70167_r = y; field_70166_s = z; }
    public boolean func_233570_aj_() { return field_70122_E; }
    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }
    public double func_70068_e(Entity e) { return func_70092_e(e.x, e.y, e.z); }
    public double func_70092_e(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }

    private static int floor(double d) { return (int) Math.floor(d); }

    // ---- motion
    public Vector3d func_213322_ci() { return deltaMovement; }
    public void func_213317_d(Vector3d v) { deltaMovement = v; }
    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vector3d(x, y, z)); }
    public void func_70024_g(double x, double y, double z) { func_213317_d(deltaMovement.func_72441_c(x, y, z)); }
    public boolean func_189652_ae() { return noGravity; }
    /** Moves by the vector, stopping on the top or bottom of non-air blocks (vertical collision only). */
    public void func_213315_a(MoverType mover, Vector3d v) {
        // Horizontal steps pass straight through blocks here; Minecraft's move collides on all
        // three axes.
        double nx = x + v.field_72450_a, ny = y + v.field_72448_b, nz = z + v.field_72449_c;
        boolean landed = false;
        if (field_70170_p != null && v.field_72448_b != 0) {
            double w = func_213311_cf() / 2.0 - 1.0E-4, h = func_213302_cg();
            int x0 = floor(nx - w), x1 = floor(nx + w), z0 = floor(nz - w), z1 = floor(nz + w);
            if (v.field_72448_b < 0) {
                for (int by = floor(y - 1.0E-7); by >= floor(ny) && !landed; by--)
                    if (solidRow(x0, x1, by, z0, z1)) { ny = Math.max(ny, by + 1); landed = true; }
            } else {
                for (int by = floor(y + h); by <= floor(ny + h) && !landed; by++)
                    if (by >= y + h - 1.0E-7 && solidRow(x0, x1, by, z0, z1)) { ny = Math.min(ny, by - h); landed = true; }
            }
        }
        field_70122_E = landed && v.field_72448_b < 0;
        if (landed) deltaMovement = new Vector3d(deltaMovement.field_72450_a, 0, deltaMovement.field_72449_c);
        if (field_70122_E) { float fell = field_70143_R; field_70143_R = 0; if (fell > 0) landedAfterFall(fell); }
        else if (v.field_72448_b < 0) field_70143_R -= v.field_72448_b;
        func_70107_b(nx, ny, nz);
    }
    // host: called when a move lands after falling that far
    protected void landedAfterFall(float distance) {}
    private boolean solidRow(int x0, int x1, int by, int z0, int z1) {
        for (int bx = x0; bx <= x1; bx++) for (int bz = z0; bz <= z1; bz++) if (isSolidBlock(new BlockPos(bx, by, bz))) return true;
        return false;
    }
    // host: a block an entity cannot pass (solid material, not air)
    protected boolean isSolidBlock(BlockPos p) {
        BlockState s = field_70170_p.func_180495_p(p);
        return !s.func_196958_f() && s.func_185904_a().func_76220_a();
    }

    // ---- rotation
    public void func_181013_g(float rot) {}
    /** Turns to look at the point from the feet or the eyes. */
    public void func_200602_a(EntityAnchorArgument.Type anchor, Vector3d at) {
        double dx = at.field_72450_a - x, dz = at.field_72449_c - z;
        double dy = at.field_72448_b - (anchor == EntityAnchorArgument.Type.EYES ? y + func_70047_e() : y);
        field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        yRotO = field_70177_z; xRotO = field_70125_A;
    }
    public float func_195046_g(float partial) { return partial == 1.0F ? field_70177_z : yRotO + (field_70177_z - yRotO) * partial; }
    public float func_195050_f(float partial) { return partial == 1.0F ? field_70125_A : xRotO + (field_70125_A - xRotO) * partial; }
    public Vector3d func_70676_i(float partial) { return viewVector(func_195050_f(partial), func_195046_g(partial)); }
    public Vector3d func_70040_Z() { return func_70676_i(1.0F); }
    // host: unit vector for a pitch and yaw in degrees (yaw 0 looks to +z, pitch 90 looks down)
    public static Vector3d viewVector(float xRot, float yRot) {
        double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
        return new Vector3d(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    // ---- ticking and life
    public void func_70071_h_() { func_70030_z(); }
    public void func_70030_z() {
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        yRotO = field_70177_z; xRotO = field_70125_A;
        if (vehicle != null) {
            if (vehicle.field_70128_L) stopRiding(); else func_70107_b(vehicle.x, vehicle.y + vehicle.func_213302_cg() * 0.75, vehicle.z);
        }
        if (y < -64.0D) fellOutOfWorld();
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0 && !field_70170_p.field_72995_K) func_70097_a(DamageSource.ON_FIRE, 1.0F);
            remainingFireTicks--;
        }
    }
    // host: what the server sends a client copy: the synced data set since the last update (all on spawn), then where it is
    public void updateClientCopy(Entity copy, boolean spawn) {
        field_70180_af.sendTo(copy.field_70180_af, spawn);
        if (spawn) return;
        copy.field_70169_q = copy.x; copy.field_70167_r = copy.y; copy.field_70166_s = copy.z;
        copy.func_70107_b(x, y, z);
        copy.field_70177_z = field_70177_z; copy.field_70125_A = field_70125_A;
        copy.deltaMovement = deltaMovement;
    }
    // host: a player's right click on this entity
    public ActionResultType interact(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }
    // host: below the world (y < -64): gone
    protected void fellOutOfWorld() { func_70106_y(); }
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean func_175149_v() { return false; }
    public boolean func_70067_L() { return false; }
    public float func_70111_Y() { return 0.0F; }
    public boolean func_174814_R() { return silent; }
    public boolean func_225608_bj_() { return getSharedFlag(1); }
    public void setSneaking(boolean b) { func_70052_a(1, b); } // host: the shift key held
    public boolean func_225510_bt_() { return getSharedFlag(6); }
    public void func_70052_a(int flag, boolean on) { if (on) sharedFlags |= (byte) (1 << flag); else sharedFlags &= (byte) ~(1 << flag); }
    public boolean getSharedFlag(int flag) { return (sharedFlags & (1 << flag)) != 0; } // host: read a shared flag
    public ITextComponent func_145748_c_() {
        ResourceLocation n = type == null ? null : type.getRegistryName();
        return new TranslationTextComponent(n == null ? "entity.unknown" : "entity." + n.func_110624_b() + "." + n.func_110623_a());
    }
    /**
     * Minecraft's Entity drops the message; this stub keeps it in receivedMessages.
     */
    public void func_145747_a(ITextComponent message, UUID sender) { receivedMessages.add(message); }

    // ---- fire and lightning
    public void func_70015_d(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void func_241209_g_(int ticks) { remainingFireTicks = ticks; }
    public int getFireTicks() { return remainingFireTicks; } // host
    public boolean func_70027_ad() { return remainingFireTicks > 0; }
    public void func_241841_a(ServerWorld world, LightningBoltEntity bolt) {
        remainingFireTicks++;
        if (remainingFireTicks == 0) func_70015_d(8);
        func_70097_a(DamageSource.LIGHTNING_BOLT, 5.0F);
    }

    // ---- riding
    public Entity func_184208_bv() { Entity e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public boolean func_184218_aH() { return vehicle != null; }
    public Entity getVehicleEntity() { return vehicle; } // host
    public List<Entity> getPassengerList() { return passengers; } // host
    /**
     * Minecraft's startRiding dismounts from an old vehicle first and refuses a vehicle that
     * already carries a passenger; here being on a vehicle already gives false, and a vehicle
     * takes any number of riders.
     */
    public boolean startRiding(Entity v) { // host: put this entity on v
        if (v == this || vehicle != null) return false;
        vehicle = v; v.passengers.add(this); func_70107_b(v.x, v.y + v.func_213302_cg() * 0.75, v.z); return true;
    }
    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } } // host

    // ---- saving
    public boolean func_70039_c(CompoundNBT nbt) {
        if (field_70128_L || type == null || type.getRegistryName() == null || !type.canSerialize()) return false;
        nbt.putString("id", type.getRegistryName().toString());
        func_189511_e(nbt);
        return true;
    }
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Minecraft saves position, motion and rotation as the lists Pos, Motion and Rotation;
        // these separate keys mean tags written by one are not read back by the other.
        nbt.putDouble("PosX", x); nbt.putDouble("PosY", y); nbt.putDouble("PosZ", z);
        nbt.putDouble("MotionX", deltaMovement.field_72450_a); nbt.putDouble("MotionY", deltaMovement.field_72448_b); nbt.putDouble("MotionZ", deltaMovement.field_72449_c);
        nbt.func_74776_a("YRot", field_70177_z); nbt.func_74776_a("XRot", field_70125_A);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74768_a("Fire", remainingFireTicks);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74757_a("NoGravity", noGravity);
        nbt.func_74757_a("Silent", silent);
        nbt.func_186854_a("UUID", uuid);
        func_213281_b(nbt);
        return nbt;
    }
    public void func_70020_e(CompoundNBT nbt) {
        func_70012_b(nbt.getDouble("PosX"), nbt.getDouble("PosY"), nbt.getDouble("PosZ"), nbt.func_74760_g("YRot"), nbt.func_74760_g("XRot"));
        func_213293_j(nbt.getDouble("MotionX"), nbt.getDouble("MotionY"), nbt.getDouble("MotionZ"));
        field_70143_R = nbt.func_74760_g("FallDistance");
        remainingFireTicks = nbt.func_74762_e("Fire");
        field_70122_E = nbt.func_74767_n("OnGround");
        noGravity = nbt.func_74767_n("NoGravity");
        silent = nbt.func_74767_n("Silent");
        if (nbt.func_186855_b("UUID")) uuid = nbt.func_186857_a("UUID");
        func_70037_a(nbt);
    }
    /**
     * Empty here; in Minecraft both save hooks are abstract and every subclass implements them.
     */
    protected void func_213281_b(CompoundNBT nbt) {}
    protected void func_70037_a(CompoundNBT nbt) {}

    @Override public String toString() {
        ResourceLocation n = type == null ? null : type.getRegistryName();
        return getClass().getSimpleName() + "[" + n + " #" + id + " " + x + "," + y + "," + z + "]";
    }
}
