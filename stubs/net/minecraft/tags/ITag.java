// Stand-in for Minecraft's ITag: only what this mod calls; plain behaviour.
package net.minecraft.tags;

/** A named set of things (fluids, items...). */
public interface ITag<T> {
    boolean func_230235_a_(T t); // contains

    interface INamedTag<T> extends ITag<T> {}
}
