// Stand-in for Minecraft's AbstractRaiderEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.monster;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractRaiderEntity extends MonsterEntity {
    private BlockPos raidCenter; // host: the raid this raider belongs to (none in the stand-in unless set)
    private boolean raidLeader;

    protected AbstractRaiderEntity(EntityType<? extends AbstractRaiderEntity> type, World world) { super(type, world); }

    @Nullable public BlockPos getRaidCenter() { return raidCenter; } // host
    public boolean isRaidLeader() { return raidLeader; } // host
    public void setRaidLeader(boolean b) { raidLeader = b; } // host

    // a raider in a raid with no leader within 16 blocks takes the lead
    public static class PromoteLeaderGoal<T extends AbstractRaiderEntity> extends Goal {
        private final T mob;
        public PromoteLeaderGoal(T mob) { this.mob = mob; this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); }
        public boolean func_75250_a() {
            if (mob.getRaidCenter() == null || mob.isRaidLeader()) return false;
            AxisAlignedBB box = mob.func_174813_aQ().func_186662_g(16.0D);
            for (AbstractRaiderEntity r : mob.field_70170_p.func_217357_a(AbstractRaiderEntity.class, box))
                if (r != mob && r.isRaidLeader()) return false;
            return true;
        }
        public boolean func_75253_b() { return false; }
        public void func_75249_e() { mob.setRaidLeader(true); }
    }
}
