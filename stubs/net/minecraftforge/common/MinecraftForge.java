// Stand-in for Forge's MinecraftForge: only what this mod calls; plain behaviour.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.SimpleEventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game-wide FORGE bus. */
    public static final IEventBus EVENT_BUS = new SimpleEventBus();
}
