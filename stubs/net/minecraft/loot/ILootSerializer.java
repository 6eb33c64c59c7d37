// Stand-in for Minecraft's ILootSerializer: reads a loot function from its JSON; plain behaviour.
package net.minecraft.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public interface ILootSerializer<T> {
    T fromJson(JsonObject json, JsonDeserializationContext context); // host
}
