// Stand-in for Minecraft's ResourceLocation: only what this mod calls; plain behaviour.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    /** "namespace:path", or just "path" in the minecraft namespace. */
    public ResourceLocation(String id) {
        // No character check here, unlike the game, which throws on an invalid namespace or path.
        int i = id.indexOf(':');
        namespace = i >= 0 && i > 0 ? id.substring(0, i) : "minecraft";
        path = i >= 0 ? id.substring(i + 1) : id;
    }
    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public String func_110624_b() { return namespace; }
    public String func_110623_a() { return path; }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    /**
     * Orders by the whole "namespace:path" text, unlike the game, which orders by path, then
     * namespace.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
