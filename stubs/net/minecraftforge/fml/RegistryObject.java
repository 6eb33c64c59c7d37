// Stand-in for Forge's RegistryObject: only what this mod calls; plain behaviour.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A name in a registry; get() gives what the registry holds under it (after its Register event). */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) { this.name = name; this.registry = registry; }

    public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object v = registry.getValue(name);
        if (v == null) throw new NullPointerException("Registry Object not present: " + name);
        return (T) v;
    }

    public boolean isPresent() { return registry.containsKey(name); }
    public ResourceLocation getId() { return name; }
    @Override public String toString() { return "RegistryObject " + name; }
}
