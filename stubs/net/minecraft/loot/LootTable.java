// Stand-in for Minecraft's LootTable: a table read from its JSON that rolls pools, entries, functions and conditions; host-internal, plain behaviour.
package net.minecraft.loot;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable { // host: the mod never touches a table directly
    private static final Gson GSON = new Gson();
    private static final JsonDeserializationContext CONTEXT = new JsonDeserializationContext() {
        public <T> T deserialize(JsonElement json, Type type) { return GSON.fromJson(json, type); }
    };
    private final ResourceLocation id;
    private final List<Pool> pools = new ArrayList<>();
    private final List<ILootFunction> functions;

    private LootTable(ResourceLocation id, JsonObject json) {
        this.id = id;
        if (json.has("pools")) for (JsonElement p : json.getAsJsonArray("pools")) pools.add(new Pool(p.getAsJsonObject()));
        functions = readFunctions(json);
    }

    /** host: reads a table; a malformed table (a missing field, an unknown function) throws JsonParseException naming it. */
    public static LootTable fromJson(ResourceLocation id, JsonObject json) {
        try { return new LootTable(id, json); }
        catch (RuntimeException e) { throw new JsonParseException("Couldn't parse loot table " + id + ": " + e.getMessage(), e); }
    }
    /** host: the table data/<namespace>/loot_tables/<path>.json on the class path, null when there is none. */
    @Nullable public static LootTable load(ResourceLocation id) {
        // Reads tables straight from the class path, while Minecraft takes them from its loot
        // manager, so data packs and reloaded tables are not seen here.
        String path = "data/" + id.func_110624_b() + "/loot_tables/" + id.toString().substring(id.func_110624_b().length() + 1) + ".json";
        InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return fromJson(id, new JsonParser().parse(r).getAsJsonObject()); }
        catch (java.io.IOException e) { throw new JsonParseException("Couldn't read loot table " + id, e); }
    }
    public ResourceLocation getId() { return id; } // host

    /** host: rolls every pool, applies the table's functions, then lets Forge's global loot modifiers change the result. */
    public List<ItemStack> getRandomItems(LootContext ctx) {
        ctx.setQueriedLootTableId(id);
        return ForgeHooks.modifyLoot(rollRaw(ctx), ctx);
    }
    private List<ItemStack> rollRaw(LootContext ctx) {
        List<ItemStack> out = new ArrayList<>();
        for (Pool p : pools) p.roll(ctx, out);
        for (int i = 0; i < out.size(); i++) out.set(i, apply(functions, out.get(i), ctx));
        // Empty stacks are removed, but oversized stacks are not split to their max stack size as
        // Minecraft does.
        out.removeIf(ItemStack::func_190926_b);
        return out;
    }

    private static ItemStack apply(List<ILootFunction> fs, ItemStack s, LootContext ctx) { for (ILootFunction f : fs) s = f.apply(s, ctx); return s; }
    private static boolean all(ILootCondition[] cs, LootContext ctx) { for (ILootCondition c : cs) if (!c.test(ctx)) return false; return true; }
    private static List<ILootFunction> readFunctions(JsonObject json) {
        List<ILootFunction> out = new ArrayList<>();
        if (json.has("functions")) for (JsonElement e : json.getAsJsonArray("functions")) {
            JsonObject f = e.getAsJsonObject();
            ResourceLocation name = new ResourceLocation(f.get("function").getAsString());
            LootFunctionType type = Registry.field_239694_aZ_.func_82594_a(name);
            if (type == null) throw new JsonParseException("Unknown loot function " + name);
            out.add(type.getSerializer().fromJson(f, CONTEXT));
        }
        return out;
    }

    private static final class Pool {
        final int minRolls, maxRolls;
        final ILootCondition[] conditions;
        final List<ILootFunction> functions;
        final List<Entry> entries = new ArrayList<>();
        Pool(JsonObject json) {
            JsonElement r = json.get("rolls");
            if (r == null) throw new JsonParseException("Missing rolls");
            // Rolls are whole numbers only, with no bonus_rolls or binomial form, while Minecraft
            // reads float ranges and adds bonus rolls scaled by luck.
            if (r.isJsonObject()) { minRolls = r.getAsJsonObject().get("min").getAsInt(); maxRolls = r.getAsJsonObject().get("max").getAsInt(); }
            else minRolls = maxRolls = r.getAsInt();
            conditions = ILootCondition.fromJsonArray(json, "conditions");
            functions = readFunctions(json);
            for (JsonElement e : json.getAsJsonArray("entries")) entries.add(new Entry(e.getAsJsonObject()));
        }
        void roll(LootContext ctx, List<ItemStack> out) {
            if (!all(conditions, ctx)) return;
            int rolls = minRolls + (maxRolls > minRolls ? ctx.getRandom().nextInt(maxRolls - minRolls + 1) : 0);
            for (int i = 0; i < rolls; i++) {
                List<Entry> ok = new ArrayList<>();
                int total = 0;
                // Uses weight alone, while Minecraft also adds quality times the roller's luck to
                // each entry's weight.
                for (Entry e : entries) if (all(e.conditions, ctx)) { ok.add(e); total += e.weight; }
                if (total <= 0) continue;
                int pick = ctx.getRandom().nextInt(total);
                for (Entry e : ok) {
                    if ((pick -= e.weight) < 0) {
                        for (ItemStack s : e.create(ctx)) out.add(apply(functions, s, ctx));
                        break;
                    }
                }
            }
        }
    }

    private static final class Entry {
        final String type;
        final int weight;
        final Item item;
        final ResourceLocation table;
        final ILootCondition[] conditions;
        final List<ILootFunction> functions;
        Entry(JsonObject json) {
            type = new ResourceLocation(json.get("type").getAsString()).toString();
            weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
            conditions = ILootCondition.fromJsonArray(json, "conditions");
            functions = readFunctions(json);
            Item it = null; ResourceLocation t = null;
            // Only item, loot_table and empty entries are known here, so Minecraft's tag,
            // alternatives, group, sequence and dynamic entries throw.
            if (type.equals("minecraft:item")) {
                Object loaded = Items.AIR; // the vanilla items must be registered before looking names up
                ResourceLocation name = new ResourceLocation(json.get("name").getAsString());
                it = ForgeRegistries.ITEMS.getValue(name);
                if (it == null) throw new JsonParseException("Unknown item " + name);
            } else if (type.equals("minecraft:loot_table")) t = new ResourceLocation(json.get("name").getAsString());
            else if (!type.equals("minecraft:empty")) throw new JsonParseException("Unknown loot entry type " + type);
            item = it; table = t;
        }
        List<ItemStack> create(LootContext ctx) {
            List<ItemStack> out = new ArrayList<>();
            if (item != null) out.add(apply(functions, new ItemStack(item), ctx));
            else if (table != null) { LootTable lt = load(table); if (lt != null) for (ItemStack s : lt.rollRaw(ctx)) out.add(apply(functions, s, ctx)); }
            return out;
        }
    }
}
