// Stand-in for Minecraft's EnchantmentType (Forge's extensible form): an enchantment category, a test on items; plain behaviour.
package net.minecraft.enchantment;

import java.util.function.Predicate;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;

public class EnchantmentType {
    public static final EnchantmentType ARMOR = new EnchantmentType("ARMOR", i -> i.getArmourSlot() != null);
    public static final EnchantmentType ARMOR_FEET = new EnchantmentType("ARMOR_FEET", i -> i.getArmourSlot() == EquipmentSlotType.FEET);
    public static final EnchantmentType ARMOR_LEGS = new EnchantmentType("ARMOR_LEGS", i -> i.getArmourSlot() == EquipmentSlotType.LEGS);
    public static final EnchantmentType ARMOR_CHEST = new EnchantmentType("ARMOR_CHEST", i -> i.getArmourSlot() == EquipmentSlotType.CHEST);
    public static final EnchantmentType ARMOR_HEAD = new EnchantmentType("ARMOR_HEAD", i -> i.getArmourSlot() == EquipmentSlotType.HEAD);

    private final String name;
    private final Predicate<Item> test;
    private EnchantmentType(String name, Predicate<Item> test) { this.name = name; this.test = test; }

    /** Forge: a new category on every call, even for a name already used. */
    public static EnchantmentType create(String name, Predicate<Item> test) { return new EnchantmentType(name, test); }
    public boolean canEnchant(Item item) { return item != null && test.test(item); } // host
    public String name() { return name; } // host
    public String toString() { return name; }
}
