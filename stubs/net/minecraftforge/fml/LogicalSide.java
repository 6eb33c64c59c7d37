// Stand-in for Forge's LogicalSide: only what this mod calls; plain behaviour.
package net.minecraftforge.fml;

/** The game logic a piece of code runs in: the client or the (possibly integrated) server. */
public enum LogicalSide {
    CLIENT, SERVER
}
