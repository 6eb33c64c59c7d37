// Stand-in for Minecraft's FallingBlockEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block in flight: takes its block out of the world on its first tick, falls, and sets it down where it lands. */
public class FallingBlockEntity extends Entity {
    private BlockState state;
    private int time;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World world) { super(type, world); }
    public FallingBlockEntity(World world, double x, double y, double z, BlockState state) {
        this(EntityType.FALLING_BLOCK, world);
        this.state = state;
        field_70156_m = true;
        func_70107_b(x, y + (1.0F - func_213302_cg()) / 2.0F, z);
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
    }


    @Override
    public void func_70071_h_() {
        if (state == null || state.func_196958_f()) { func_70106_y(); return; }
        field_70169_q = func_226277_ct_(); field_70167_r = func_226278_cu_(); field_70166_s = func_226281_cx_();
        if (time++ == 0) {
            BlockPos p = func_233580_cy_();
            if (field_70170_p.func_180495_p(p).func_177230_c() == state.func_177230_c()) field_70170_p.func_180501_a(p, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
            else if (!field_70170_p.field_72995_K) { func_70106_y(); return; }
        }
        if (!func_189652_ae()) func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        if (!field_70170_p.field_72995_K) {
            BlockPos p = func_233580_cy_();
            if (field_70122_E) {
                func_70106_y();
                // The block is set down only into air, and otherwise lost; the public entity also
                // fills replaceable spots where the block can survive, and drops it as an item
                // when placement fails or on timeout.
                if (field_70170_p.func_180495_p(p).func_196958_f()) field_70170_p.func_180501_a(p, state, 3);
            } else if (time > 600 || (time > 100 && (p.func_177956_o() < 1 || p.func_177956_o() > 256))) func_70106_y();
        }
        func_213317_d(func_213322_ci().func_186678_a(0.98D));
    }
}
