// Stand-in for Minecraft's TileEntity: only what this mod calls; plain behaviour.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b; // level
    private BlockPos pos = BlockPos.field_177992_a;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    // host: the world puts the tile entity at its block
    public void placeAt(World level, BlockPos pos) { this.field_145850_b = level; this.pos = pos; }
    // host: the type it was made with
    public TileEntityType<?> tileEntityType() { return type; }

    public BlockPos func_174877_v() { return pos; }

    /** Reads the saved position back. */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }
    /** Writes the position, and returns the same tag. */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_74768_a("x", pos.func_177958_n());
        nbt.func_74768_a("y", pos.func_177956_o());
        nbt.func_74768_a("z", pos.func_177952_p());
        return nbt;
    }
    /** What a client receives when the chunk is sent: the full save. */
    public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }
    public void handleUpdateTag(BlockState state, CompoundNBT tag) { func_230337_a_(state, tag); }
}
