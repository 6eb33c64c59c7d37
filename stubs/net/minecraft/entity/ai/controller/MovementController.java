// Stand-in for Minecraft's MovementController: only what this mod calls; plain behaviour (straight-line steps).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.pathfinding.FlyingPathNavigator;

public class MovementController {
    protected final MobEntity mob;
    private boolean wanted;
    private double wantedX, wantedY, wantedZ, speedModifier;

    public MovementController(MobEntity mob) { this.mob = mob; }

    public void func_75642_a(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; wanted = true;
    }

    public boolean hasWanted() { return wanted; } // host

    // host: step the mob straight towards the wanted position (attribute speed x modifier per tick); flyers move in 3D
    public void tick() {
        if (!wanted) return;
        wanted = false;
        if (mob.func_70608_bn()) return; // a sleeping mob does not walk
        boolean fly = mob.func_70661_as() instanceof FlyingPathNavigator;
        double dx = wantedX - mob.func_226277_ct_(), dz = wantedZ - mob.func_226281_cx_();
        double dy = fly ? wantedY - mob.func_226278_cu_() : 0;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-6) return;
        double base = mob.func_110148_a(Attributes.field_233821_d_) != null ? mob.func_233637_b_(Attributes.field_233821_d_) : 0.25;
        double step = Math.min(dist, base * speedModifier);
        if (dx * dx + dz * dz > 1.0E-6) mob.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        mob.func_70107_b(mob.func_226277_ct_() + dx / dist * step, mob.func_226278_cu_() + dy / dist * step,
                mob.func_226281_cx_() + dz / dist * step);
    }
}
