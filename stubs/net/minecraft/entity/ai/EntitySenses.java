// Stand-in for Minecraft's EntitySenses: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;

public class EntitySenses {
    private final MobEntity mob;

    public EntitySenses(MobEntity mob) { this.mob = mob; }

    /** Same world, alive, and no solid block on the line between the two eye positions. */
    public boolean func_75522_a(Entity e) {
        if (e == null || !e.func_70089_S() || e.field_70170_p != mob.field_70170_p) return false;
        return mob.field_70170_p.func_217299_a(new RayTraceContext(mob.func_174824_e(1.0F), e.func_174824_e(1.0F),
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, mob)).func_216346_c() == RayTraceResult.Type.MISS;
    }
}
