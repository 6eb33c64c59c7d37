/*
 * Effect that, on every tick, clears water from a 3x3x3 cube around the entity. The cube reaches
 * one block to each side horizontally and runs from the feet up two blocks. Blocks with a
 * water-tagged fluid are destroyed with drops, and plain water blocks are set to air; both changes
 * happen server-side only.
 */
package com.syrizo.MagicWand.effect.magic;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;

public class AvoidWaterEffect extends Effect {
    public AvoidWaterEffect(EffectType pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // Starting at offset (-1, 0, -1) lets the 0..2 loops cover x-1..x+1, y..y+2 and z-1..z+1.
        // Note that the loops pass (i, k, j), so k drives the height.
        BlockPos p = entity.func_233580_cy_().func_177982_a(-1, 0 , -1);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    BlockPos v = p.func_177982_a(i, k, j);
                    if (entity.field_70170_p.func_180495_p(v).func_204520_s().func_206884_a(FluidTags.field_206959_a)) {
                        if (!entity.field_70170_p.func_201670_d())
                            entity.field_70170_p.func_175655_b(v, true);
                    }
                    if (entity.field_70170_p.func_180495_p(v).func_203425_a(Blocks.field_150355_j)) {
                        if (!entity.field_70170_p.func_201670_d())
                            entity.field_70170_p.func_180501_a(v, Blocks.field_150350_a.func_176223_P(), 2);
                    }

                }
            }

        }
    }
}
