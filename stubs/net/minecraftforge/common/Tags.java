// Stand-in for Forge's Tags: only what this mod calls; plain behaviour.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;

public class Tags {
    public static class Items {
        /** forge:chests: the wooden, trapped and ender chests. */
        public static final ITag.INamedTag<Item> CHESTS = new ItemTag("chests", "minecraft:chest", "minecraft:trapped_chest", "minecraft:ender_chest");
    }

    /** A Forge item tag: the items registered under its member names. */
    private static final class ItemTag implements ITag.INamedTag<Item> {
        private final ResourceLocation name;
        private final List<ResourceLocation> members = new ArrayList<>();

        ItemTag(String name, String... members) {
            this.name = new ResourceLocation("forge", name);
            for (String m : members) this.members.add(new ResourceLocation(m));
        }

        @Override public boolean func_230235_a_(Item item) { return item != null && members.contains(item.getRegistryName()); }
        @Override public String toString() { return "#" + name; }
    }
}
