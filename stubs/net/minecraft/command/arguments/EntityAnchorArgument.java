// Stand-in for Minecraft's EntityAnchorArgument: only what this mod calls; plain behaviour.
package net.minecraft.command.arguments;

public class EntityAnchorArgument {
    public enum Type { FEET, EYES }
}
