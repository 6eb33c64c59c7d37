// Stand-in for Minecraft's LookController: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    protected final MobEntity mob;
    private boolean wanted;
    private double wantedX, wantedY, wantedZ;

    public LookController(MobEntity mob) { this.mob = mob; }

    public void func_75651_a(Entity e, float yMax, float xMax) {
        func_220679_a(e.func_226277_ct_(), e.func_226280_cw_(), e.func_226281_cx_());
    }

    public void func_220679_a(double x, double y, double z) { wantedX = x; wantedY = y; wantedZ = z; wanted = true; }

    public boolean hasWanted() { return wanted; } // host

    // host: turn the mob to face the point asked for this tick
    public void tick() {
        if (!wanted) return;
        wanted = false;
        double dx = wantedX - mob.func_226277_ct_(), dy = wantedY - mob.func_226280_cw_(), dz = wantedZ - mob.func_226281_cx_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (h > 1.0E-5) mob.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        if (h > 1.0E-5 || Math.abs(dy) > 1.0E-5) mob.field_70125_A = (float) (-(Math.atan2(dy, h) * 180.0 / Math.PI));
    }
}
