// Stand-in for Minecraft's LootFunction: a loot function that runs when its conditions hold; plain behaviour.
package net.minecraft.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;

/**
 * Unlike Minecraft's LootFunction, this stub has no validate method that passes its conditions to
 * a validation tracker.
 */
public abstract class LootFunction implements ILootFunction {
    private final ILootCondition[] conditions;
    protected LootFunction(ILootCondition[] conditions) { this.conditions = conditions; }
    protected abstract ItemStack func_215859_a(ItemStack stack, LootContext context);
    public final ItemStack apply(ItemStack stack, LootContext context) {
        for (ILootCondition c : conditions) if (!c.test(context)) return stack;
        return func_215859_a(stack, context);
    }

    public abstract static class Serializer<T extends LootFunction> implements ILootSerializer<T> {
        public abstract T func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions);
        public T fromJson(JsonObject json, JsonDeserializationContext context) { return func_186530_b(json, context, ILootCondition.fromJsonArray(json, "conditions")); }
    }
}
