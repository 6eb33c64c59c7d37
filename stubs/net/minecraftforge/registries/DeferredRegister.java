// Stand-in for Forge's DeferredRegister: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/** Collects suppliers; when its registry's Register event comes, registers each result as modid:name in order. */
public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean hooked;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        ResourceLocation key = new ResourceLocation(modid, name);
        // Here, registering after the Register event has fired is accepted but never reaches the
        // registry. Forge's DeferredRegister throws in that case.
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put(key, sup);
        return RegistryObject.of(key, registry);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        if (hooked) throw new IllegalStateException("DeferredRegister for " + registry.getRegistryName() + " is already on a bus");
        hooked = true;
        bus.listenFor(RegistryEvent.Register.class, registry.getRegistrySuperType(), event -> {
            if (event.getRegistry() != registry) return;
            for (Map.Entry<ResourceLocation, Supplier<? extends T>> e : new ArrayList<>(entries.entrySet())) {
                T value = e.getValue().get();
                if (value == null) throw new NullPointerException("Supplier for " + e.getKey() + " returned null");
                value.setRegistryName(e.getKey());
                registry.register(value);
            }
        });
    }
}
