// Stand-in for Minecraft's ItemStack (with Forge's additions): item, count and tag (damage and enchantments live in the tag); plain behaviour.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.ValueNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider provider) { this(provider, 1); }
    public ItemStack(IItemProvider provider, int count) {
        this.item = provider == null ? null : provider.asItem();
        this.count = count;
    }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.AIR || count <= 0; }
    public Item func_77973_b() { return func_190926_b() ? Items.AIR : item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void grow(int n) { count += n; } // host
    public void shrink(int n) { count -= n; } // host
    public ItemStack split(int n) { // host: takes up to n items off into a new stack
        if (func_190926_b() || n <= 0) return field_190927_a;
        int k = Math.min(n, count);
        ItemStack s = copy(); s.count = k; count -= k;
        return s;
    }
    public int getMaxStackSize() { return func_77973_b().getMaxStackSize(); } // host

    @Nullable public CompoundNBT getTag() { return tag; } // host
    public CompoundNBT func_196082_o() { if (tag == null) tag = new CompoundNBT(); return tag; }

    public int func_77952_i() { return func_77973_b().getDamage(this); }
    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
    public void func_196085_b(int damage) { func_77973_b().setDamage(this, damage); }
    /**
     * Unlike Minecraft, a true "Unbreakable" in the tag does not stop damage here; Minecraft
     * counts such a stack as not damageable.
     */
    public boolean isDamageableItem() { return !func_190926_b() && func_77958_k() > 0; } // host
    /** Adds damage, each point possibly saved by Unbreaking; true when the item is used up. */
    public boolean func_96631_a(int amount, Random random, @Nullable ServerPlayerEntity player) {
        if (!isDamageableItem()) return false;
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this), saved = 0;
            // Minecraft skips this roll for armour 60% of the time, so armour wears faster; this
            // stub rolls alike for every item.
            for (int i = 0; unbreaking > 0 && i < amount; i++) if (random.nextInt(unbreaking + 1) > 0) saved++;
            amount -= saved;
            if (amount <= 0) return false;
        }
        int d = func_77952_i() + amount;
        func_196085_b(d);
        return d >= func_77958_k();
    }

    public ItemStack func_77946_l() { return copy(); }
    private ItemStack copy() {
        if (func_190926_b()) return field_190927_a;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = (CompoundNBT) tag.copy();
        return s;
    }

    public boolean func_77948_v() { return tag != null && !tag.getListOf("Enchantments", 10).isEmpty(); }
    public void func_77966_a(Enchantment ench, int level) {
        INBT t = func_196082_o().func_74781_a("Enchantments");
        ListNBT list = t instanceof ListNBT ? (ListNBT) t : new ListNBT();
        func_196082_o().func_218657_a("Enchantments", list);
        CompoundNBT e = new CompoundNBT();
        e.func_218657_a("id", ValueNBT.ofString(String.valueOf(ench.getRegistryName())));
        e.func_218657_a("lvl", ValueNBT.ofShort((short) level));
        list.add(e);
    }
    public boolean canApplyAtEnchantingTable(Enchantment ench) { return func_77973_b().canApplyAtEnchantingTable(this, ench); }

    public ITextComponent getHoverName() { // host: the custom name in display.Name, else the item's translated name
        CompoundNBT d = tag == null ? null : tag.func_74775_l("display");
        // Minecraft reads display.Name as JSON text, but this stub shows the raw string.
        if (d != null && d.has("Name")) return new StringTextComponent(d.func_74779_i("Name"));
        return new TranslationTextComponent(func_77973_b().getDescriptionId());
    }
    public List<ITextComponent> getTooltipLines(@Nullable World world, ITooltipFlag flag) { // host: name line, then the item's own lines
        // Minecraft also adds enchantments, lore, attribute lines and, for advanced tooltips,
        // durability and id; this stub gives only the name and the item's lines.
        List<ITextComponent> lines = new ArrayList<>();
        lines.add(getHoverName());
        func_77973_b().func_77624_a(this, world, lines, flag);
        return lines;
    }

    public CompoundNBT serializeNBT() { return save(new CompoundNBT()); }
    public CompoundNBT save(CompoundNBT c) { // host: id, Count and tag into c
        c.func_218657_a("id", ValueNBT.ofString(String.valueOf(func_77973_b().getRegistryName())));
        c.func_218657_a("Count", ValueNBT.ofByte((byte) func_190916_E()));
        if (tag != null) c.func_218657_a("tag", tag.copy());
        return c;
    }
    public static ItemStack func_199557_a(CompoundNBT c) {
        Item it = Items.AIR; // loads the vanilla items so that they can be found by name
        if (c.has("id")) it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(c.func_74779_i("id")));
        if (it == null || it == Items.AIR) return field_190927_a;
        ItemStack s = new ItemStack(it, c.func_74762_e("Count"));
        if (c.func_150297_b("tag", 10)) s.tag = (CompoundNBT) c.func_74775_l("tag").copy();
        return s;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { // host
        // Here a missing tag and an empty tag count as equal, which Minecraft treats as different;
        // func_77989_b inherits this.
        return a.func_77973_b() == b.func_77973_b() && (a.tag == null || a.tag.isEmpty() ? b.tag == null || b.tag.isEmpty() : a.tag.equals(b.tag));
    }
    public static boolean func_77989_b(ItemStack a, ItemStack b) { // same item, count and tag
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.count == b.count && isSameItemSameTags(a, b);
    }
    public String toString() { return func_190916_E() + " " + func_77973_b() + (tag == null ? "" : " " + tag); }
}
