// Stand-in for Minecraft's TileEntityRendererDispatcher: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.tileentity;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/** Holds the renderer bound to each tile entity type. */
public class TileEntityRendererDispatcher {
    // host: the one dispatcher
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    private final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new IdentityHashMap<>();

    // host: ClientRegistry binds a factory: the renderer is made right away with this dispatcher
    public <T extends TileEntity> void bindFactory(TileEntityType<T> type, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> factory) {
        renderers.put(type, factory.apply(this));
    }

    // host: the renderer bound to the tile entity's type, or null
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntityRenderer<T> rendererFor(T te) {
        return (TileEntityRenderer<T>) renderers.get(te.tileEntityType());
    }
}
