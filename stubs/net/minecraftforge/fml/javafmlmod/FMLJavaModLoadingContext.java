// Stand-in for Forge's FMLJavaModLoadingContext: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.javafmlmod;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.eventbus.SimpleEventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    /** The MOD bus of the mod being loaded. */
    public IEventBus getModEventBus() { return modBusOf(ModLoadingContext.get().getActiveNamespace()); }

    // host: the MOD bus of a mod (made on first ask).
    public static IEventBus modBusOf(String modId) {
        if (modId == null) throw new IllegalStateException("No mod is being loaded");
        return BUSES.computeIfAbsent(modId, id -> new SimpleEventBus());
    }
}
