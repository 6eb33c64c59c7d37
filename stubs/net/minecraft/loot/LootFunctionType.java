// Stand-in for Minecraft's LootFunctionType: names a loot function kind and holds its reader; plain behaviour.
package net.minecraft.loot;

public class LootFunctionType {
    private final ILootSerializer<? extends ILootFunction> serializer;
    public LootFunctionType(ILootSerializer<? extends ILootFunction> serializer) { this.serializer = serializer; }
    public ILootSerializer<? extends ILootFunction> getSerializer() { return serializer; } // host
}
