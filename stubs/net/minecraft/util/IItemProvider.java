// Stand-in for Minecraft's IItemProvider: anything that stands for an item; plain behaviour.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    Item asItem(); // host
}
