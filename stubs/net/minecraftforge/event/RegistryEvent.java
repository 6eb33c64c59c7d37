// Stand-in for Forge's RegistryEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends Event {
    private final Class<T> type;

    RegistryEvent(Class<T> type) { this.type = type; }

    // host: the entry type; a subscriber of Register<X> gets only the event whose type is X.
    public Class<T> getGenericType() { return type; }

    /** Posted once on the mod bus before any Register event: the time to make new registries. */
    public static class NewRegistry extends Event {}

    /** Posted on the mod bus once per registry: the time to register its entries. */
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) { super(registry.getRegistrySuperType()); this.registry = registry; }

        public IForgeRegistry<T> getRegistry() { return registry; }
    }
}
