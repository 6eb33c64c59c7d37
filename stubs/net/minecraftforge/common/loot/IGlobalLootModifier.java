// Stand-in for Forge's IGlobalLootModifier: only what this mod calls; plain behaviour.
package net.minecraftforge.common.loot;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;

/** Changes the loot a table rolled (applied after every roll when listed in global_loot_modifiers.json). */
public interface IGlobalLootModifier {
    List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);
}
