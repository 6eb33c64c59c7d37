// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, registered as minecraft:<name> into ForgeRegistries.ENCHANTMENTS when this class loads.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loading the class registers every enchantment below.
 */
public class Enchantments {
    private static final EquipmentSlotType[] ARMOUR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
    private static final EquipmentSlotType[] MAIN = {EquipmentSlotType.MAINHAND};
    private static final EnchantmentType WEAPON = EnchantmentType.create("WEAPON", i -> i instanceof SwordItem);
    private static final EnchantmentType BOW = EnchantmentType.create("BOW", i -> i instanceof BowItem);
    private static final EnchantmentType BREAKABLE = EnchantmentType.create("BREAKABLE", i -> i.getMaxDamage(null) > 0);

    public static final Enchantment field_180310_c = reg("protection", new ProtectionEnchantment(Enchantment.Rarity.COMMON, ARMOUR));
    public static final Enchantment field_185302_k = reg("sharpness", new Enchantment(Enchantment.Rarity.COMMON, WEAPON, MAIN) {
        public int func_77325_b() { return 5; }
        // Level 0 or less gives 0 here; Minecraft's sharpness gives 1.0.
        public float func_152376_a(int level, CreatureAttribute attribute) { return level <= 0 ? 0 : 1.0F + (level - 1) * 0.5F; }
        public boolean canEnchant(net.minecraft.item.ItemStack s) { return s.func_77973_b() instanceof AxeItem || super.canEnchant(s); }
    });
    public static final Enchantment field_185304_p = reg("looting", new Enchantment(Enchantment.Rarity.RARE, WEAPON, MAIN) {
        public int func_77325_b() { return 3; }
    });
    /**
     * Minecraft's fortune takes the digger category, tools only; here any item with durability
     * qualifies.
     */
    public static final Enchantment field_185308_t = reg("fortune", new Enchantment(Enchantment.Rarity.RARE, BREAKABLE, MAIN) {
        public int func_77325_b() { return 3; }
    });
    /**
     * Minecraft gives unbreaking the main hand slot alone.
     */
    public static final Enchantment field_185307_s = reg("unbreaking", new Enchantment(Enchantment.Rarity.UNCOMMON, BREAKABLE, EquipmentSlotType.values()) {
        public int func_77325_b() { return 3; }
    });
    public static final Enchantment field_185309_u = reg("power", new Enchantment(Enchantment.Rarity.COMMON, BOW, MAIN) {
        public int func_77325_b() { return 5; }
    });

    private static Enchantment reg(String name, Enchantment e) {
        e.setRegistryName(new ResourceLocation("minecraft:" + name));
        ForgeRegistries.ENCHANTMENTS.register(e);
        return e;
    }
}
