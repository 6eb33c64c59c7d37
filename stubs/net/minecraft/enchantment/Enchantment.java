// Stand-in for Minecraft's Enchantment (with Forge's additions): rarity, category, slots, levels and the hooks the host runs; plain defaults.
package net.minecraft.enchantment;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps an enchantment's rarity, category and slots, and gives Minecraft's defaults for levels,
 * flags, compatibility and hooks, which subclasses override.
 */
public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final Rarity rarity;
    private final EnchantmentType category;
    private final EquipmentSlotType[] slots;

    protected Enchantment(Rarity rarity, EnchantmentType category, EquipmentSlotType[] slots) {
        this.rarity = rarity; this.category = category; this.slots = slots;
    }

    public EnchantmentType getCategory() { return category; } // host
    public Map<EquipmentSlotType, ItemStack> getSlotItems(LivingEntity entity) { // host: the non-empty stacks in this enchantment's slots
        Map<EquipmentSlotType, ItemStack> m = new EnumMap<>(EquipmentSlotType.class);
        for (EquipmentSlotType s : slots) { ItemStack st = entity.func_184582_a(s); if (!st.func_190926_b()) m.put(s, st); }
        return m;
    }
    public String getDescriptionId() { return "enchantment." + String.valueOf(getRegistryName()).replace(':', '.'); } // host

    public int func_77319_d() { return 1; }
    public int func_77325_b() { return 1; }
    public boolean func_185261_e() { return false; }
    public boolean func_230309_h_() { return true; }
    public boolean func_230310_i_() { return true; }
    protected boolean func_77326_a(Enchantment other) { return this != other; }
    public final boolean isCompatibleWith(Enchantment other) { return func_77326_a(other) && other.func_77326_a(this); } // host
    /**
     * A null category gives false here, where Minecraft's method reads the category unchecked and
     * would throw.
     */
    public boolean canEnchant(ItemStack stack) { return category != null && category.canEnchant(stack.func_77973_b()); } // host
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.canApplyAtEnchantingTable(this); }

    public int func_77318_a(int level, DamageSource source) { return 0; }
    public float func_152376_a(int level, CreatureAttribute attribute) { return 0.0F; }
    public void func_151368_a(LivingEntity user, Entity target, int level) { }
    public void func_151367_b(LivingEntity user, Entity attacker, int level) { }

    public String toString() { return String.valueOf(getRegistryName()); }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
