// Stand-in for Minecraft's BlockRendererDispatcher: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;

public class BlockRendererDispatcher {
    private final BlockModelRenderer modelRenderer = new BlockModelRenderer();

    /** getModelRenderer */
    public BlockModelRenderer func_175019_b() { return modelRenderer; }

    /** renderSingleBlock: records the block drawn at the pose origin */
    public void func_228791_a_(BlockState state, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        modelRenderer.func_228802_a_(null, func_184389_a(state), state, null, ms,
            buffer.getBuffer(RenderTypeLookup.layerOf(state.func_177230_c())), false, null, 0L, packedOverlay);
    }

    /** getBlockModel: the model stands for the state itself */
    public IBakedModel func_184389_a(BlockState state) { return () -> state; }
}
