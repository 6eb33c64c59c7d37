// Stand-in for Forge's ForgeHooks: the hooks the stand-in game calls into Forge; plain behaviour.
package net.minecraftforge.common;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraftforge.common.loot.LootModifierManager;

public class ForgeHooks {
    // host: LootTable calls this after each roll: the global loot modifiers change the loot.
    public static List<ItemStack> modifyLoot(List<ItemStack> generatedLoot, LootContext context) {
        return LootModifierManager.applyAll(generatedLoot, context);
    }
}
