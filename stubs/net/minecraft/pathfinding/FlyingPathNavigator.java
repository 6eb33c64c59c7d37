// Stand-in for Minecraft's FlyingPathNavigator: only what this mod calls; plain behaviour (flies straight in 3D).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity mob, World level) { super(mob, level); }
    protected boolean threeD() { return true; }
}
