// Stand-in for Forge's FMLClientSetupEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus, client only, after common setup: bind renderers, screens and keys. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
