// Stand-in for Minecraft's GroundPathNavigator: only what this mod calls; plain behaviour (walks straight, horizontally).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator {
    public GroundPathNavigator(MobEntity mob, World level) { super(mob, level); }
    protected boolean threeD() { return false; }
}
