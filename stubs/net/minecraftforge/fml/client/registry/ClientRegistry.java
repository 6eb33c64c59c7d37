// Stand-in for Forge's ClientRegistry: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.client.registry;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
    private static final List<KeyBinding> KEYS = new ArrayList<>();
    private static final Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<?>>> TILE_RENDERERS = new LinkedHashMap<>();

    /** Adds the binding to the game's key list. */
    public static void registerKeyBinding(KeyBinding key) { if (!KEYS.contains(key)) KEYS.add(key); }

    /** Binds the renderer factory of a tile entity type; the client's dispatcher makes the renderer from it. */
    public static <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> tileEntityType,
            Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory) {
        TILE_RENDERERS.put(tileEntityType, rendererFactory);
        TileEntityRendererDispatcher.instance.bindFactory(tileEntityType, rendererFactory);
    }

    // host: the game's key list as mods added to it.
    public static List<KeyBinding> keyBindings() { return Collections.unmodifiableList(KEYS); }
    // host: the tile entity renderer factories, by type.
    public static Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<?>>> tileEntityRenderers() { return Collections.unmodifiableMap(TILE_RENDERERS); }
}
