// Stand-in for Minecraft's Items: the vanilla items the mod names, registered as minecraft:<name> into ForgeRegistries.ITEMS when this class loads.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = reg("air", new Item(new Item.Properties())); // host: what an empty stack holds
    public static final Item field_151043_k = reg("gold_ingot", plain());
    public static final Item field_151166_bC = reg("emerald", plain());
    public static final Item field_196128_bn = reg("lapis_lazuli", plain());
    public static final Item field_151122_aG = reg("book", plain());
    public static final Item field_151061_bv = reg("ender_eye", plain());
    public static final Item field_196172_da = reg("villager_spawn_egg", plain());
    /**
     * This stub makes lapis_block and crafting_table plain items, while Minecraft makes them block
     * items, so using them on a block places nothing here.
     */
    public static final Item field_221654_ao = reg("lapis_block", plain());
    public static final Item field_221734_cc = reg("crafting_table", plain());
    public static final Item ENCHANTED_BOOK = reg("enchanted_book", new Item(new Item.Properties().func_200917_a(1))); // host: the tabs' enchanted books
    public static final Item field_151041_m = reg("wooden_sword", new SwordItem(4, tool(59)));
    public static final Item field_151052_q = reg("stone_sword", new SwordItem(5, tool(131)));
    public static final Item field_151040_l = reg("iron_sword", new SwordItem(6, tool(250)));
    public static final Item field_151048_u = reg("diamond_sword", new SwordItem(7, tool(1561)));
    public static final Item field_234754_kI_ = reg("netherite_sword", new SwordItem(8, tool(2031)));
    public static final Item field_151036_c = reg("iron_axe", new AxeItem(9, tool(250)));
    /**
     * The diamond pickaxe and trident are plain items in this stub, while Minecraft uses a pickaxe
     * item and a trident item for them, so they neither mine faster nor get thrown here.
     */
    public static final Item field_151046_w = reg("diamond_pickaxe", new Item(tool(1561)));
    public static final Item field_151031_f = reg("bow", new BowItem(tool(384)));
    public static final Item field_203184_eO = reg("trident", new Item(tool(250)));
    /**
     * Armour pieces are plain items that carry a slot in this stub, while Minecraft builds them as
     * ArmorItem.
     */
    public static final Item field_151024_Q = reg("leather_helmet", armour(EquipmentSlotType.HEAD, 55));
    public static final Item field_151027_R = reg("leather_chestplate", armour(EquipmentSlotType.CHEST, 80));
    public static final Item field_151026_S = reg("leather_leggings", armour(EquipmentSlotType.LEGS, 75));
    public static final Item field_151021_T = reg("leather_boots", armour(EquipmentSlotType.FEET, 65));
    public static final Item field_151020_U = reg("chainmail_helmet", armour(EquipmentSlotType.HEAD, 165));
    public static final Item field_151023_V = reg("chainmail_chestplate", armour(EquipmentSlotType.CHEST, 240));
    public static final Item field_151022_W = reg("chainmail_leggings", armour(EquipmentSlotType.LEGS, 225));
    public static final Item field_151029_X = reg("chainmail_boots", armour(EquipmentSlotType.FEET, 195));
    public static final Item field_151028_Y = reg("iron_helmet", armour(EquipmentSlotType.HEAD, 165));
    public static final Item field_151030_Z = reg("iron_chestplate", armour(EquipmentSlotType.CHEST, 240));
    public static final Item field_151165_aa = reg("iron_leggings", armour(EquipmentSlotType.LEGS, 225));
    public static final Item field_151167_ab = reg("iron_boots", armour(EquipmentSlotType.FEET, 195));
    public static final Item field_151161_ac = reg("diamond_helmet", armour(EquipmentSlotType.HEAD, 363));
    public static final Item field_151163_ad = reg("diamond_chestplate", armour(EquipmentSlotType.CHEST, 528));
    public static final Item field_151173_ae = reg("diamond_leggings", armour(EquipmentSlotType.LEGS, 495));
    public static final Item field_151175_af = reg("diamond_boots", armour(EquipmentSlotType.FEET, 429));
    public static final Item field_234763_ls_ = reg("netherite_helmet", armour(EquipmentSlotType.HEAD, 407));
    public static final Item field_234764_lt_ = reg("netherite_chestplate", armour(EquipmentSlotType.CHEST, 592));
    public static final Item field_234765_lu_ = reg("netherite_leggings", armour(EquipmentSlotType.LEGS, 555));
    public static final Item field_234766_lv_ = reg("netherite_boots", armour(EquipmentSlotType.FEET, 481));

    private static Item plain() { return new Item(new Item.Properties()); }
    private static Item.Properties tool(int durability) { return new Item.Properties().func_200918_c(durability); }
    private static Item armour(EquipmentSlotType slot, int durability) { return new Item(tool(durability).armour(slot)); }
    private static Item reg(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft:" + name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
