/*
 * Frost is a level-1 ice spell aimed within 15 blocks. A hit on a valid enemy applies the ice
 * effect on the server. With no entity targeted, a water block being looked at becomes ice.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Frost extends BaseMagic {
    private static final int range=15;
    public Frost() {
        super("frost", MagicType.ICE, MagicUseType.ONCE,1,20,10,5);
        this.setBaseDamage(3f);
        this.handArrayList.add(HandArrays.iceLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // When a target exists but this is the client, nothing happens. The block branch below has
        // no side check.
        Entity target =  TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
        if (target != null) {
            if (!((world).func_201670_d())) {
                if (HurtHelper.canMagicUseOnEnemy(entity, target)) {
                    int level=0;
                    // The effect level goes from 0 to 1 when power is above 1.3 or the ice enchant
                    // is above 1.2. The duration stays at 40 ticks whatever durationCoe is.
                    if(powerCoe>1.3||AttributeHelper.getMagicEnchant(entity,MagicType.ICE)>1.2)
                        level=1;
                    ((LivingEntity) target).func_195064_c(new EffectInstance(EffectRegistry.iceEffect.get(), 40,level));
                }
            }
        } else {
            BlockPos b=TargetHelper.getLookBlockPos(world,entity,range);
            // Only a water block is replaced, so any other block at the look position is left
            // alone.
            if(world.func_180495_p(b).func_203425_a(Blocks.field_150355_j)){
                BlockState blockstate = Blocks.field_150432_aD.func_176223_P();
                world.func_175656_a(b, blockstate);
            }
        }
    }
}
