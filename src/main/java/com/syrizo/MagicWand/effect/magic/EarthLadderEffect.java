/*
 * Effect that, on every second tick, places a dirt block under the entity's feet when that spot is
 * air. It does so only while the entity looks more than 30 degrees away from straight down, and
 * the block is placed on the server side only.
 */
package com.syrizo.MagicWand.effect.magic;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class EarthLadderEffect extends Effect {
    public EarthLadderEffect(EffectType type, int hexColor) {
        super(type, hexColor);
    }

    @Override
    public boolean func_76397_a(int remainingTicks, int level) {
        if ((remainingTicks % 2) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        Vector3d vec = new Vector3d(0,-1,0);
        Vector3d lookVec = entity.func_70676_i(1.0f);

        // 计算lookVec和vec夹角
        double angle = Math.atan2(lookVec.func_72431_c(vec).func_72433_c(), lookVec.func_72430_b(vec));

        // 转换为角度
        double angle1 = Math.toDegrees(angle);
        if(angle1 <= 30){
            return;
        }


        BlockPos p = entity.func_233580_cy_();
        p = p.func_177977_b();

        if (entity.field_70170_p.func_180495_p(p).func_203425_a(Blocks.field_150350_a)) {
            if (!entity.field_70170_p.func_201670_d())
                entity.field_70170_p.func_180501_a(p, Blocks.field_150346_d.func_176223_P(), 2);
        }

    }
}
