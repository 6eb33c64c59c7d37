// Stand-in for Minecraft's Explosion: only what this mod calls; plain behaviour.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A blast of some power at a point. Entities within twice the power take damage 1 + 7 x power x
 * impact and a push of the impact away from the centre, where the impact falls linearly from 1 at
 * the centre to 0 at that range; nothing shields them. With BREAK or DESTROY the blocks (not fluids) within the power are
 * cleared (BREAK drops them, DESTROY does not).
 */
public class Explosion {
    public enum Mode { NONE, BREAK, DESTROY }

    private final World level;
    @Nullable private final Entity source;
    private final Vector3d centre;
    private final float power;
    private final Mode mode;

    // host: made by World.func_217385_a
    Explosion(World level, @Nullable Entity source, double x, double y, double z, float power, Mode mode) {
        this.level = level; this.source = source; this.centre = new Vector3d(x, y, z); this.power = power; this.mode = mode;
    }

    // host: the source entity (may be null)
    @Nullable public Entity source() { return source; }

    // host: hurts and pushes the entities, then breaks the blocks
    void explode() {
        double r = power * 2.0;
        AxisAlignedBB box = new AxisAlignedBB(centre.field_72450_a - r - 1, centre.field_72448_b - r - 1, centre.field_72449_c - r - 1,
                centre.field_72450_a + r + 1, centre.field_72448_b + r + 1, centre.field_72449_c + r + 1);
        for (Entity e : level.func_72839_b(source, box)) {
            Vector3d to = e.func_213303_ch().func_178788_d(centre);
            double dist = to.func_72433_c() / r;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            e.func_70097_a(DamageSource.func_94539_a(this), (float) (1.0 + 7.0 * power * impact));
            Vector3d dir = to.func_72432_b();
            e.func_213317_d(e.func_213322_ci().func_178787_e(dir.func_186678_a(impact)));
        }
        if (mode == Mode.NONE) return;
        int n = (int) Math.ceil(power);
        BlockPos c = new BlockPos(centre.field_72450_a, centre.field_72448_b, centre.field_72449_c);
        BlockPos.func_218281_b(c.func_177982_a(-n, -n, -n), c.func_177982_a(n, n, n)).forEach(p -> {
            BlockState s = level.func_180495_p(p);
            double dx = p.func_177958_n() + 0.5 - centre.field_72450_a, dy = p.func_177956_o() + 0.5 - centre.field_72448_b, dz = p.func_177952_p() + 0.5 - centre.field_72449_c;
            if (dx * dx + dy * dy + dz * dz <= power * power && !s.func_196958_f() && !s.func_204520_s().func_206884_a(FluidTags.field_206959_a) && !s.func_204520_s().func_206884_a(FluidTags.field_206960_b))
                level.func_241212_a_(p, mode == Mode.BREAK, source, 512);
        });
    }
}
