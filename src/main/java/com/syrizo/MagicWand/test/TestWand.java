/*
 * Test wand that passes item properties with func_200918_c(2000) and the value 3 to BaseWand, and
 * hands its use action straight to the base class.
 */
package com.syrizo.MagicWand.test;

import com.syrizo.MagicWand.Utils;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class TestWand extends BaseWand {
    public TestWand() {
        super(new Item.Properties().func_200916_a(Utils.ITEM_TAB).func_200918_c(2000), 3);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return super.func_77659_a(world, player, hand);
    }
}
