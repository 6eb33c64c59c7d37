// Stand-in for Forge's Dist: only what this mod calls; plain behaviour.
package net.minecraftforge.api.distmarker;

/** The physical side: a game client (which also runs its own server) or a dedicated server. */
public enum Dist { CLIENT, DEDICATED_SERVER }
