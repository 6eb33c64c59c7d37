// Stand-in for Minecraft's RegistryKey: only what this mod calls; plain behaviour.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

/** A name inside a registry; one object per (registry, name), so keys compare by identity. */
public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> INTERNED = new HashMap<>();
    private final ResourceLocation registry, location;

    private RegistryKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    // host: the one key for this registry and name
    @SuppressWarnings("unchecked")
    public static synchronized <T> RegistryKey<T> named(ResourceLocation registry, ResourceLocation location) {
        return (RegistryKey<T>) INTERNED.computeIfAbsent(registry + " " + location, k -> new RegistryKey<T>(registry, location));
    }
    // host: the name inside its registry
    public ResourceLocation location() { return location; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
