// Stand-in for Minecraft's PathNodeType: only what this mod calls; plain behaviour.
package net.minecraft.pathfinding;

public enum PathNodeType {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F);
    private final float malus;
    PathNodeType(float malus) { this.malus = malus; }
    public float getMalus() { return malus; } // host: default pathfinding malus of this kind of node
}
