/*
 * An item that opens the guide screen when used. Both overrides, one taking an ItemUseContext and
 * one taking world, player and hand, go through showBook. showBook returns early when the world's
 * field_72995_K flag is false; on a client dist it calls show, which opens a new GuideBookBase.
 * Every path returns the same result wrapping the unchanged stack.
 */
package com.syrizo.MagicWand.item.guidebook;

import com.syrizo.MagicWand.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class GuideBookItem extends Item {
    public GuideBookItem() {
        super(new Properties().func_200916_a(Utils.ITEM_TAB).func_200917_a(1));
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        // The context supplies both the world and the stack, and func_188397_a turns the
        // ActionResult into the ActionResultType this override must return.
        return showBook(context.func_195991_k(), context.func_195996_i()).func_188397_a();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand hand) {
        // The stack is taken from the hand that was used, so either hand can open the book.
        ItemStack stack = playerIn.func_184586_b(hand);
        return showBook(worldIn, stack);
    }

    private ActionResult<ItemStack> showBook(World worldIn, ItemStack stack) {
        if (!worldIn.field_72995_K) {
            return ActionResult.func_226248_a_(stack);
        }

        // This dist check means the client-only show method is reached only on a client dist.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            show();
        }

        return ActionResult.func_226248_a_(stack);
    }

    @OnlyIn(Dist.CLIENT)
    private void show() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Each call opens a fresh screen, so the book always reopens on page 1.
            Minecraft.func_71410_x().func_147108_a(new GuideBookBase());
        }
    }
}
