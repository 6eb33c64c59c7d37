// Stand-in for Minecraft's ItemGroup (Forge's label constructor): a creative tab with a lazily made icon and its items; plain behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    public static final List<ItemGroup> TABS = new ArrayList<>(); // host: every tab made, in order
    private final String label;
    private ItemStack icon = ItemStack.field_190927_a;
    private EnchantmentType[] categories = new EnchantmentType[0];

    public ItemGroup(String label) { this.label = label; TABS.add(this); }

    public abstract ItemStack func_78016_d();
    public ItemGroup func_111229_a(EnchantmentType... categories) { this.categories = categories; return this; }

    public ItemStack getIconItem() { if (icon.func_190926_b()) icon = func_78016_d(); return icon; } // host: made on first use
    public NonNullList<ItemStack> listItems() { // host: what the creative screen shows for this tab
        NonNullList<ItemStack> items = NonNullList.create();
        for (Item item : ForgeRegistries.ITEMS.getValues()) item.func_150895_a(this, items);
        if (categories.length > 0) for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
            if (e.getCategory() != null && Arrays.asList(categories).contains(e.getCategory())) {
                ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
                EnchantmentHelper.func_82782_a(java.util.Collections.singletonMap(e, e.func_77325_b()), book);
                items.add(book);
            }
        }
        return items;
    }
}
