// Stand-in for Minecraft's ILootCondition: a test on a loot context, read from JSON; plain behaviour.
package net.minecraft.loot.conditions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.function.Predicate;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ResourceLocation;

public interface ILootCondition extends Predicate<LootContext> {
    /** host: reads one condition: minecraft:random_chance, minecraft:inverted, minecraft:alternative, forge:loot_table_id. */
    static ILootCondition fromJson(JsonObject json) {
        String type = new ResourceLocation(json.get("condition").getAsString()).toString();
        switch (type) {
            case "minecraft:random_chance": { float chance = json.get("chance").getAsFloat(); return ctx -> ctx.getRandom().nextFloat() < chance; }
            case "minecraft:inverted": { ILootCondition term = fromJson(json.getAsJsonObject("term")); return ctx -> !term.test(ctx); }
            case "minecraft:alternative": {
                ILootCondition[] terms = fromJsonArray(json, "terms");
                return ctx -> { for (ILootCondition c : terms) if (c.test(ctx)) return true; return false; };
            }
            case "forge:loot_table_id": {
                ResourceLocation id = new ResourceLocation(json.get("loot_table_id").getAsString());
                return ctx -> id.equals(ctx.getQueriedLootTableId());
            }
            // Any other condition, such as killed_by_player or match_tool, throws here, while
            // Minecraft reads it.
            default: throw new JsonParseException("Unknown loot condition " + type);
        }
    }
    /** host: the conditions in json[key] (none when the key is absent). */
    static ILootCondition[] fromJsonArray(JsonObject json, String key) {
        if (!json.has(key)) return new ILootCondition[0];
        ILootCondition[] out = new ILootCondition[json.getAsJsonArray(key).size()];
        int i = 0;
        for (JsonElement e : json.getAsJsonArray(key)) out[i++] = fromJson(e.getAsJsonObject());
        return out;
    }
}
