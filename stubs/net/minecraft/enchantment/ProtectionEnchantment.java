// Stand-in for Minecraft's ProtectionEnchantment: armour protection against all damage (the only kind the mod meets); plain behaviour.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

public class ProtectionEnchantment extends Enchantment {
    public ProtectionEnchantment(Rarity rarity, EquipmentSlotType... slots) { super(rarity, EnchantmentType.ARMOR, slots); } // host
    public int func_77325_b() { return 4; }
    public int func_77318_a(int level, DamageSource source) { return source.func_76357_e() ? 0 : level; }
    protected boolean func_77326_a(Enchantment other) { return !(other instanceof ProtectionEnchantment); }
}
