// Stand-in for Minecraft's BlockItem: an item that places its block; plain behaviour.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; }
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.getPlacePos();
        // Unlike Minecraft, this places only into air, always with the default state, and always
        // uses one item.
        if (!world.func_180495_p(pos).func_196958_f()) return ActionResultType.FAIL;
        world.func_180501_a(pos, block.func_176223_P(), 3);
        ctx.func_195996_i().shrink(1);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
