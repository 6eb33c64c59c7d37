// Stand-in for Forge's RegistryBuilder: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class RegistryBuilder<T extends IForgeRegistryEntry<T>> {
    private ResourceLocation name;
    private Class<T> type;
    private int min = 0, max = Integer.MAX_VALUE - 1;

    public RegistryBuilder<T> setName(ResourceLocation name) { this.name = name; return this; }
    public RegistryBuilder<T> setType(Class<T> type) { this.type = type; return this; }
    public RegistryBuilder<T> setIDRange(int min, int max) { this.min = Math.max(min, 0); this.max = max; return this; }

    /** A new empty registry; its Register event comes after the built-in registries' ones. */
    public IForgeRegistry<T> create() {
        if (name == null || type == null) throw new IllegalStateException("A registry needs a name and a type");
        return new ForgeRegistry<>(name, type, min, max, true);
    }
}
