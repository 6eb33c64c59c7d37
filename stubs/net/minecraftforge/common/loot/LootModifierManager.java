// Stand-in for Forge's LootModifierManager: host plumbing that reads the global loot modifiers; plain behaviour.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

// host: reads data/forge/loot_modifiers/global_loot_modifiers.json (every copy on the class path, in order; "replace": true
// drops the entries before it), then each listed data/<ns>/loot_modifiers/<path>.json through the serializer its "type" names.
public final class LootModifierManager {
    private static Map<ResourceLocation, IGlobalLootModifier> modifiers;

    private LootModifierManager() {}

    // host: the modifiers by id, in list order (read on first use).
    public static synchronized Map<ResourceLocation, IGlobalLootModifier> modifiers() {
        if (modifiers == null) modifiers = Collections.unmodifiableMap(load());
        return modifiers;
    }

    // host: forget what was read (the next use reads the files again).
    public static synchronized void reload() { modifiers = null; }

    // host: every modifier in turn changes the rolled loot.
    public static List<ItemStack> applyAll(List<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier m : modifiers().values()) loot = m.apply(loot, context);
        return loot;
    }

    private static Map<ResourceLocation, IGlobalLootModifier> load() {
        List<ResourceLocation> ids = new ArrayList<>();
        try {
            Enumeration<URL> lists = LootModifierManager.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json");
            while (lists.hasMoreElements()) {
                JsonObject json = read(lists.nextElement());
                if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                for (JsonElement e : json.getAsJsonArray("entries")) {
                    ResourceLocation id = new ResourceLocation(e.getAsString());
                    ids.remove(id);
                    ids.add(id);
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        Map<ResourceLocation, IGlobalLootModifier> out = new LinkedHashMap<>();
        for (ResourceLocation id : ids) {
            String path = "data/" + id.func_110624_b() + "/loot_modifiers/" + id.toString().substring(id.func_110624_b().length() + 1) + ".json";
            URL url = LootModifierManager.class.getClassLoader().getResource(path);
            if (url == null) throw new JsonParseException("Global loot modifier " + id + " is listed but " + path + " is missing");
            try {
                JsonObject json = read(url);
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type);
                if (serializer == null) throw new JsonParseException("Unknown global loot modifier serializer " + type + " in " + id);
                out.put(id, serializer.read(id, json, ILootCondition.fromJsonArray(json, "conditions")));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return out;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { return new JsonParser().parse(r).getAsJsonObject(); }
    }
}
