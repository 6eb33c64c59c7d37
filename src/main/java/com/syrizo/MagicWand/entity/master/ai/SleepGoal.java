/*
 * Keeps a master entity still while it sleeps: the goal runs only when the mob is sleeping.
 */
package com.syrizo.MagicWand.entity.master.ai;

import com.syrizo.MagicWand.entity.master.MasterEntity;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;

public class SleepGoal extends Goal {
    private MasterEntity mob;
    public SleepGoal(MasterEntity mob) {
        this.mob = mob;
    }
    @Override
    public boolean func_75250_a() {
        if (mob.func_70608_bn()) {
            return true;
        }
        return false;
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
        // Zeroing motion every tick keeps leftover velocity from moving the sleeper.
        mob.func_213317_d(Vector3d.field_186680_a);
    }
}
