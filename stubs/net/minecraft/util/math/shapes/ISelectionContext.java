// Stand-in for Minecraft's ISelectionContext: only what this mod calls; plain behaviour.
package net.minecraft.util.math.shapes;

/** Who asks for a block's shape; the stand-in's shapes do not depend on it. */
public interface ISelectionContext {
    ISelectionContext anyone = new ISelectionContext() {}; // host: the context the world uses
}
