// Stand-in for Minecraft's UseAction: how an item in use is shown; plain behaviour.
package net.minecraft.item;

public enum UseAction {
    NONE, BOW
}
