// Stand-in for Minecraft's EntityDataManager: only what this mod calls; plain behaviour.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new TreeMap<>();
    private final java.util.Set<Integer> dirty = new java.util.HashSet<>(); // host: ids set to a new value since the last send

    public EntityDataManager(Entity entity) { this.entity = entity; }

    /** Ids run on from the last id any ancestor class took, so keys of a class chain never clash. */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int last = -1;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer n = LAST_ID.get(c);
            if (n != null) { last = n; break; }
        }
        LAST_ID.put(clazz, last + 1);
        return new DataParameter<>(last + 1, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key + " in " + entity.getClass().getName());
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data key " + key + " for " + entity.getClass().getName());
        return (T) values.get(key.id());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data key " + key + " for " + entity.getClass().getName());
        if (!java.util.Objects.equals(values.put(key.id(), value), value)) dirty.add(key.id());
    }

    // host: sends the values set since the last send (all of them when all) to the client copy's manager
    public void sendTo(EntityDataManager copy, boolean all) {
        for (Map.Entry<Integer, Object> e : values.entrySet())
            if ((all || dirty.contains(e.getKey())) && copy.values.containsKey(e.getKey())) copy.values.put(e.getKey(), e.getValue());
        dirty.clear();
    }

    public boolean has(DataParameter<?> key) { return values.containsKey(key.id()); } // host
}
