// Stand-in for Forge's ForgeRegistryEntry: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import net.minecraft.util.ResourceLocation;

/**
 * A string name with no namespace gets minecraft in this stub, since it goes straight to
 * ResourceLocation; Forge instead prefixes the id of the active mod.
 */
public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    @Override
    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + ", tried " + name);
        registryName = name;
        return (V) this;
    }

    @Override
    public ResourceLocation getRegistryName() { return registryName; }

    /** The V this entry class declares in its ForgeRegistryEntry<V> ancestor (e.g. Item for every item). */
    @Override
    @SuppressWarnings("unchecked")
    public Class<V> getRegistryType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ForgeRegistryEntry.class) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                return (Class<V>) (a instanceof ParameterizedType ? ((ParameterizedType) a).getRawType() : a);
            }
        }
        return (Class<V>) getClass();
    }
}
