// Stand-in for Forge's FMLCommonSetupEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.event.lifecycle;

/** Mod bus, both sides, after registration and config loading. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
