// Stand-in for Minecraft's RenderTypeLookup: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

/** Which chunk layer each block draws in (solid unless set). */
public class RenderTypeLookup {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    /** Forge: whether the block of the state draws in that layer */
    public static boolean canRenderInLayer(BlockState state, RenderType type) {
        return layerOf(state.func_177230_c()) == type;
    }

    // host: bind a block to a layer / read it

    public static RenderType layerOf(Block block) { return LAYERS.getOrDefault(block, RenderType.solidLayer()); }
}
