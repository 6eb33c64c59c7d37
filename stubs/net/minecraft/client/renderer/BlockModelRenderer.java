// Stand-in for Minecraft's BlockModelRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockModelRenderer {
    /** renderModel: records the block drawn at the pose origin (unit cube) with its layer */
    public boolean func_228802_a_(World level, IBakedModel model, BlockState state, BlockPos pos, MatrixStack ms, IVertexBuilder buffer,
                                  boolean checkSides, Random random, long seed, int overlay) {
        double[] p = ms.transform(0, 0, 0);
        net.minecraft.client.Minecraft.func_71410_x().draw(new net.minecraft.client.Minecraft.DrawRecord("block",
            String.valueOf(model.state().func_177230_c().getRegistryName()), null, p[0], p[1], p[2], 1, 1, 0xFFFFFF,
            "layer=" + buffer.renderType() + (pos == null ? "" : " pos=" + pos)));
        return true;
    }
}
