// Stand-in for Minecraft's Registry: only what this mod calls; plain behaviour.
package net.minecraft.util.registry;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.ChunkGenerator;

/** A plain two-way map between names and values. */
public class Registry<T> {
    /**
     * Both registries start empty here, unlike Minecraft's, which already hold the game's own
     * chunk generator codecs and loot function types.
     */
    public static final Registry<Codec<? extends ChunkGenerator>> field_239690_aB_ = new Registry<>();
    public static final Registry<LootFunctionType> field_239694_aZ_ = new Registry<>();

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation id, T value) {
        registry.byName.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }
    @Nullable public ResourceLocation func_177774_c(T value) { return byValue.get(value); }
    @Nullable public T func_82594_a(@Nullable ResourceLocation id) { return byName.get(id); }
}
