// Stand-in for Minecraft's IBakedModel: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.model;

import net.minecraft.block.BlockState;

/** No quads: a block model only knows the state it stands for. */
public interface IBakedModel {
    // host: the block state of the model
    BlockState state();
}
