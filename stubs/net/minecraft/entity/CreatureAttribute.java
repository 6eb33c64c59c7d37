// Stand-in for Minecraft's CreatureAttribute: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute UNDEFINED = new CreatureAttribute(); // host: what a living entity is by default
    public static final CreatureAttribute UNDEAD = new CreatureAttribute(); // host: for undead mobs
}
