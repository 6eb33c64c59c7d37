// Stand-in for Minecraft's FollowOwnerGoal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.util.math.BlockPos;

public class FollowOwnerGoal extends Goal {
    private final TameableEntity tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final float stopDistance, startDistance;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TameableEntity tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        LivingEntity o = tamable.func_70902_q();
        if (o == null || o.func_175149_v() || tamable.func_233685_eM_()) return false;
        if (tamable.func_70068_e(o) < (double) (startDistance * startDistance)) return false;
        owner = o;
        return true;
    }

    public boolean func_75253_b() {
        return !tamable.func_70661_as().func_75500_f() && !tamable.func_233685_eM_()
                && tamable.func_70068_e(owner) > (double) (stopDistance * stopDistance);
    }

    /**
     * Leaves the water pathfinding malus unchanged, while Minecraft sets it to zero while
     * following and restores it on stop.
     */
    public void func_75249_e() { timeToRecalcPath = 0; }
    public void func_75251_c() { owner = null; tamable.func_70661_as().func_75499_g(); }

    // walk to the owner (re-aimed every 10 ticks); from 12 blocks away, jump next to it
    public void func_75246_d() {
        tamable.func_70671_ap().func_75651_a(owner, 10.0F, (float) tamable.func_70646_bf());
        if (--timeToRecalcPath > 0) return;
        timeToRecalcPath = 10;
        if (tamable.func_110167_bD() || tamable.func_184218_aH()) return;
        if (tamable.func_70068_e(owner) >= 144.0D) teleportToOwner();
        else tamable.func_70661_as().func_75497_a(owner, speedModifier);
    }

    private void teleportToOwner() {
        BlockPos p = owner.func_233580_cy_();
        for (int i = 0; i < 10; i++) {
            int x = p.func_177958_n() + tamable.func_70681_au().nextInt(7) - 3;
            int y = p.func_177956_o() + tamable.func_70681_au().nextInt(3) - 1;
            int z = p.func_177952_p() + tamable.func_70681_au().nextInt(7) - 3;
            if (Math.abs(x - owner.func_226277_ct_()) < 2.0D && Math.abs(z - owner.func_226281_cx_()) < 2.0D) continue;
            // Checks only the node type, so canFly has no effect. Minecraft also rejects leaves
            // underfoot for non-flyers and spots where the pet would collide.
            if (WalkNodeProcessor.func_237231_a_(tamable.field_70170_p, new BlockPos(x, y, z).func_239590_i_()) != PathNodeType.WALKABLE) continue;
            tamable.func_70012_b(x + 0.5D, y, z + 0.5D, tamable.field_70177_z, tamable.field_70125_A);
            tamable.func_70661_as().func_75499_g();
            return;
        }
    }
}
