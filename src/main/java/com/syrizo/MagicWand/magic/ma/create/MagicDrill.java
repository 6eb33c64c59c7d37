/*
 * Continuous create spell that, while held, mines a 3x3x3 cube at the looked-at block and pushes
 * the caster forward. Each call to active branches on world.func_201670_d(): the false branch
 * breaks blocks on every eighth tick through breakBlock, and the true branch draws a particle ring
 * on every other tick. The forward push runs after either branch.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicDrill extends BaseMagic {

    public MagicDrill() {
        super("magic_drill", MagicType.CREATE, MagicUseType.CONTINUOUS, 2, 40, 10, 30, 1000000, 2);
        setCanShift(true);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (!world.func_201670_d()) {
            // every 8 ticks break a 3x3x3 cube centred on the looked-at block
            if ((tick & 7) == 0) {
                // Turns powerCoe into the fortLv for breakBlock, truncated and capped at 3: 1.25
                // gives 2.5 then 2, 1.0 gives 0, and 1.5 gives 5 then 3.
                int lv = (int) Math.min(powerCoe * 10 - 10, 3);
                BlockPos bp = TargetHelper.getLookBlockPos(world, entity, 2);
                // Moves to the cube's lowest corner so that loops of 0 to 2 cover -1 to +1 on each
                // axis, 27 blocks.
                bp = bp.func_177982_a(-1, -1, -1);
                for (int i = 0; i < 3; ++i) {
                    for (int j = 0; j < 3; ++j) {
                        for (int k = 0; k < 3; ++k) {
                            breakBlock(world, bp.func_177982_a(i, j, k), entity, lv);
                        }
                    }
                }
            }
        } else {
            Vector3d look = entity.func_70676_i(1).func_72432_b();
            SingleArray arrs = new SingleArray(new CircleXZArray(40, 0, 0.01)).setPrintAtOnce(true);
            Vector3d src = ParticleHelper.getRightSrc(entity, 1);
            double step = 2;
            if (tick % 2 == 0) {
                double sppp = entity.func_213322_ci().func_72433_c();
                // Above 0.1 speed the ring gets no extra particle velocity; slower, it also gets
                // spp, the look vector scaled to 0.3 per axis and passed through func_216371_e.
                if (sppp > 0.1) {
                    arrs.print(tick, src.func_178787_e(look.func_216372_d(step, step, step)), look, world, ParticleRegistry.magicConParticle.get(), false, true, 0.04);
                } else {
                    double sp = 0.3;
                    Vector3d spp = look.func_72432_b().func_216372_d(sp, sp, sp).func_216371_e();
                    arrs.print(tick, src.func_178787_e(look.func_216372_d(step, step, step)), look, world, ParticleRegistry.magicConParticle.get(), false, true, 0.04, spp);
                }
            }
        }
        // While func_233570_aj_ holds and func_225608_bj_ does not, each call adds the look
        // direction scaled to 0.08 per axis to the caster's motion.
        if (entity.func_233570_aj_() && !entity.func_225608_bj_()) {
            double sp = 0.08;
            Vector3d look = entity.func_70676_i(1).func_72432_b().func_216372_d(sp, sp, sp);

            entity.func_70024_g(look.field_72450_a, look.field_72448_b, look.field_72449_c);

        }

    }

    private void breakBlock(World world, BlockPos blockPos, LivingEntity entity, int fortLv) {
        int lv = world.func_180495_p(blockPos).func_177230_c().getHarvestLevel(world.func_180495_p(blockPos));
        BlockState blockstate = world.func_180495_p(blockPos);
        // Only blocks with a harvest level from 0 to 5 are broken; any other block is left in
        // place.
        if (lv >= 0 && lv <= 5) {
            // State and tile entity are read before removal, because the drop call below still
            // needs them once the block is gone.
            TileEntity tileentity = blockstate.hasTileEntity() ? world.func_175625_s(blockPos) : null;
            world.func_225521_a_(blockPos, false, entity);
            // Drops come from a fresh stack carrying enchantment field_185308_t at fortLv, not
            // from the caster's held item.
            ItemStack stack = new ItemStack(Items.field_151046_w);
            stack.func_77966_a(Enchantments.field_185308_t, fortLv);
            Block.func_220054_a(blockstate, world, blockPos, tileentity, entity, stack);
        }
    }
}
