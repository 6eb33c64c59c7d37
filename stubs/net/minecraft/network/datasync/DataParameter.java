// Stand-in for Minecraft's DataParameter: only what this mod calls; plain behaviour.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }
    public int id() { return id; } // host
    public IDataSerializer<T> serializer() { return serializer; } // host

    @Override public boolean equals(Object o) { return o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "DataParameter#" + id; }
}
