// Stand-in for Forge's GlobalLootModifierSerializer: only what this mod calls; plain behaviour.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Reads a modifier from its JSON (the conditions already read); registered under the id its JSON's "type" names. */
public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] conditions);
}
