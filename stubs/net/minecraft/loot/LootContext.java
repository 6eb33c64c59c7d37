// Stand-in for Minecraft's LootContext (with Forge's table id): the random source and parameters a loot roll uses; plain behaviour.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;

public class LootContext {
    private final Random random;
    private final Map<LootParameter<?>, Object> params = new HashMap<>();
    private ResourceLocation queriedLootTableId;
    public LootContext(Random random) { this.random = random; } // host
    public Random getRandom() { return random; } // host
    @SuppressWarnings("unchecked") @Nullable public <T> T getParamOrNull(LootParameter<T> p) { return (T) params.get(p); } // host
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
