// Stand-in for Minecraft's ContainerType: a registered kind of menu with the factory that builds it; plain behaviour.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;
    public ContainerType(IFactory<T> factory) { this.factory = factory; }
    public IFactory<T> getFactory() { return factory; } // host
    public String toString() { return String.valueOf(getRegistryName()); }

    public interface IFactory<T extends Container> {
        T create(int id, PlayerInventory inventory);
    }
}
