// Stand-in for Minecraft's PathNavigator: only what this mod calls; plain behaviour (straight-line moves, no path search).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity mob;
    protected final World level;
    protected Path path;
    protected double speedModifier;

    public PathNavigator(MobEntity mob, World level) { this.mob = mob; this.level = level; }

    protected abstract boolean threeD(); // host: does the mob move vertically along the path

    public Path func_179680_a(BlockPos pos, int accuracy) {
        return pos == null ? null : new Path(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5));
    }

    public boolean moveTo(Path p, double speed) { // host
        this.path = p;
        this.speedModifier = speed;
        return p != null;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) { return moveTo(new Path(new Vector3d(x, y, z)), speed); }

    public boolean func_75497_a(Entity e, double speed) {
        return e != null && moveTo(new Path(new Vector3d(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_())), speed);
    }

    public boolean func_75500_f() { return path == null || path.isDone(); }

    public void func_75499_g() { path = null; }

    public Path getPath() { return path; } // host

    // host: one tick of straight-line travel; arrival within half a block ends the path
    public void tick() {
        if (func_75500_f()) return;
        Vector3d end = path.getEnd();
        double dx = end.field_72450_a - mob.func_226277_ct_(), dz = end.field_72449_c - mob.func_226281_cx_();
        double dy = threeD() ? end.field_72448_b - mob.func_226278_cu_() : 0;
        if (dx * dx + dy * dy + dz * dz <= 0.25) { path.markDone(); return; }
        mob.func_70605_aq().func_75642_a(end.field_72450_a, end.field_72448_b, end.field_72449_c, speedModifier);
    }
}
