/*
 * Five-slot wand with 5000 given to func_200918_c that adds an effect on the user to BaseWand's
 * normal use-tick handling.
 */
package com.syrizo.MagicWand.wand;

import com.syrizo.MagicWand.Utils;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class HeavyWand extends BaseWand {
    public HeavyWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(5000),5);
    }

    @Override
    public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int count) {
        super.func_219972_a(world, entity, stack, count);

        // Runs only during use, on the server, on ticks where world time is a multiple of 10. It
        // applies Effects.field_76421_d for 200 ticks at amplifier 2, so the effect outlasts the
        // gap between refreshes.
        if(!world.func_201670_d()&&world.func_82737_E()%10==0){
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d,200,2));
        }
    }
}
