// Stand-in for Minecraft's ILootFunction: changes a rolled stack; plain behaviour.
package net.minecraft.loot;

import java.util.function.BiFunction;
import net.minecraft.item.ItemStack;

public interface ILootFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    LootFunctionType func_230425_b_();
}
