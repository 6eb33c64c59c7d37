// Stand-in for Minecraft's ItemUseContext: who used which item on which block; plain behaviour.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext {
    private final World level;
    private final PlayerEntity player;
    private final Hand hand;
    private final ItemStack stack;
    private final BlockPos clickedPos, placePos;
    // host: placePos is the cell next to the clicked face, where a block item puts its block
    public ItemUseContext(World level, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockPos clickedPos, BlockPos placePos) {
        this.level = level; this.player = player; this.hand = hand; this.stack = stack; this.clickedPos = clickedPos; this.placePos = placePos;
    }
    public World func_195991_k() { return level; }
    public ItemStack func_195996_i() { return stack; }
    public BlockPos getPlacePos() { return placePos; } // host
}
