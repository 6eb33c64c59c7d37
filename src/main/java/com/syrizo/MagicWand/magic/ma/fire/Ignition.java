package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Single-cast fire spell. An entity in the look cone gets the fire effect; otherwise a fire block
 * is placed near the looked-at block.
 */
public class Ignition extends BaseMagic {
    private static final int range=15;
    public Ignition() {
        super("ignition", MagicType.FIRE, MagicUseType.ONCE,1,20,5,10);
        this.setBaseDamage(1f);
        this.handArrayList.add(HandArrays.fireLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // With no entity within 15 blocks of the wide look, the block branch below runs instead,
        // and it runs only on the server side.
        Entity target =  TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
        if (target != null) {
            if (!((world).func_201670_d())) {
                if (HurtHelper.canMagicUseOnEnemy(entity, target)) {
                    int level=0;
                    // The amplifier rises from 0 to 1 when either powerCoe exceeds 1.3 or the fire
                    // enchant exceeds 1.2. Duration is 40 ticks times durationCoe, truncated: 1.5
                    // gives 60.
                    if(powerCoe>1.3||AttributeHelper.getMagicEnchant(entity,MagicType.FIRE)>1.2)
                        level=1;
                    ((LivingEntity) target).func_195064_c(new EffectInstance(EffectRegistry.fireEffect.get(), (int) (40*durationCoe),level));
                }
            }
        } else if (!world.func_201670_d()) {
            // Fire goes into the position offset from the looked-at block, and only when that spot
            // is air, so no existing block is ever overwritten.
            BlockPos b=TargetHelper.getLookBlockPos(world,entity,range).func_177984_a();
            if(world.func_175623_d(b)){
                BlockState blockstate = AbstractFireBlock.func_235326_a_(world, b);
                world.func_175656_a(b, blockstate);
            }
        }
    }
}
