// Stand-in for Forge's ParticleFactoryRegisterEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client, after registration: the time to give the particle engine its factories. */
public class ParticleFactoryRegisterEvent extends Event {
}
