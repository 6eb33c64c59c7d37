/*
 * Adds a sealed crystal stone to generated loot. The serializer reads both level bounds from the
 * modifier's JSON, the modifier keeps them, and each time the conditions pass, doApply asks
 * RandomMagic for one magic in that range.
 */
package com.syrizo.MagicWand.magic.loot;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

/**
 * Global loot modifier that appends one SealMagicCrystalStone holding a random magic between
 * magic_min_level and magic_max_level (picked as RandomMagic does) to the loot of every table
 * whose conditions hold.
 */
public class AdditionLootModifier extends LootModifier {
    private final int maxLevel;
    private final int minLevel;

    /**
     * The bounds come in max then min order, the reverse of the fields; the serializer passes them
     * in that same order.
     */
    public AdditionLootModifier(ILootCondition[] conditions, int max, int min) {
        super(conditions);
        this.maxLevel = max;
        this.minLevel = min;
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // getRandomMagic also takes the maximum first; when it returns null the loot is left as it
        // was and no stone is added.
        BaseMagic magic = RandomMagic.getRandomMagic(maxLevel, minLevel);
        if (magic != null) {
            generatedLoot.add(SealMagicCrystalStone.createForMagic(magic));
        }
        // The list passed in is changed in place and returned, not copied.
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<AdditionLootModifier> {
        @Override
        public AdditionLootModifier read(ResourceLocation location, JsonObject object, ILootCondition[] conditions) {
            // Both bounds are read as whole numbers from the same JSON object that holds the
            // conditions.
            int max = JSONUtils.func_151203_m(object, "magic_max_level");
            int min = JSONUtils.func_151203_m(object, "magic_min_level");
            return new AdditionLootModifier(conditions, max, min);
        }
    }
}
