// Stand-in for Forge's ForgeRegistry: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

/** Ids are handed out in registration order from the range minimum; names are unique. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    // host: every registry made so far, in creation order (the loader posts their Register events).
    static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private final ResourceLocation name;
    private final Class<V> superType;
    private final int min, max;
    final boolean modMade;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private int nextId;

    ForgeRegistry(ResourceLocation name, Class<V> superType, int min, int max, boolean modMade) {
        this.name = name; this.superType = superType; this.min = min; this.max = max; this.modMade = modMade;
        this.nextId = min;
        ALL.add(this);
    }

    @Override public ResourceLocation getRegistryName() { return name; }
    @Override public Class<V> getRegistrySuperType() { return superType; }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalStateException("Can't register " + value + " in " + name + ": it has no registry name");
        if (byName.containsKey(key)) throw new IllegalArgumentException("Duplicate registration of " + key + " in " + name);
        if (ids.containsKey(value)) throw new IllegalArgumentException("Object " + value + " is already registered in " + name + " as " + getKey(value));
        while (byId.containsKey(nextId)) nextId++;
        if (nextId > max) throw new IllegalStateException("Registry " + name + " is full (ids " + min + ".." + max + ")");
        int id = nextId++;
        byName.put(key, value); byId.put(id, value); ids.put(value, id);
    }

    /** The numeric id of value, -1 when this registry doesn't hold it. */
    public int getID(V value) { Integer id = value == null ? null : ids.get(value); return id == null ? -1 : id; }
    /** The value with this id, null when there is none. */
    public V getValue(int id) { return byId.get(id); }

    @Override public boolean containsKey(ResourceLocation key) { return byName.containsKey(key); }
    @Override public V getValue(ResourceLocation key) { return key == null ? null : byName.get(key); }
    @Override public ResourceLocation getKey(V value) {
        if (value == null || !ids.containsKey(value)) return null;
        for (Map.Entry<ResourceLocation, V> e : byName.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byName.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byName.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public String toString() { return "Registry " + name; }
}
