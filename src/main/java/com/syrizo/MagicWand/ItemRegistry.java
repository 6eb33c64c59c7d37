/*
 * Registers the mod's items under the tlot_magic_wand namespace: seven wands,
 * SealMagicCrystalStone, a guide book, and block items for two blocks from BlockRegistry. Each
 * entry stores a supplier, so item objects are created when Forge builds the item registry, not at
 * class load.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.item.guidebook.GuideBookItem;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import com.syrizo.MagicWand.wand.CommonWand;
import com.syrizo.MagicWand.wand.FireWand;
import com.syrizo.MagicWand.wand.HeavyWand;
import com.syrizo.MagicWand.wand.IceWand;
import com.syrizo.MagicWand.wand.NetherStarWand;
import com.syrizo.MagicWand.wand.SmallWand;
import com.syrizo.MagicWand.wand.ThunderWand;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tlot_magic_wand");

    /**
     * A constructor reference serves as the supplier, so the item is built when Forge calls it.
     */
    public static final RegistryObject<Item> netherStarWand = ITEMS.register("nether_star_wand", NetherStarWand::new);
    public static final RegistryObject<Item> commonWand = ITEMS.register("common_wand", CommonWand::new);
    public static final RegistryObject<Item> fireWand = ITEMS.register("fire_wand", FireWand::new);
    public static final RegistryObject<Item> iceWand = ITEMS.register("ice_wand", IceWand::new);
    public static final RegistryObject<Item> thunderWand = ITEMS.register("thunder_wand", ThunderWand::new);
    public static final RegistryObject<Item> smallWand = ITEMS.register("small_wand", SmallWand::new);
    public static final RegistryObject<Item> heavyWand = ITEMS.register("heavy_wand", HeavyWand::new);

    public static final RegistryObject<Item> sealMagicCrystalStone = ITEMS.register("seal_magic_crystal_stone", SealMagicCrystalStone::new);

    /**
     * BlockRegistry.magicCraftTable.get() must stay inside the lambda. Forge registers blocks
     * before items, so the block exists when this supplier runs, whereas calling get() at class
     * load would fail. func_200916_a places the item in Utils.ITEM_TAB.
     */
    public static final RegistryObject<Item> magicCraftTable = ITEMS.register("magic_craft_table", () -> new BlockItem(BlockRegistry.magicCraftTable.get(), new Item.Properties().func_200916_a(Utils.ITEM_TAB)));
    public static final RegistryObject<Item> magicChargingTable = ITEMS.register("magic_charging_table", () -> new BlockItem(BlockRegistry.magicChargingTable.get(), new Item.Properties().func_200916_a(Utils.ITEM_TAB)));

    public static final RegistryObject<Item> guideBook = ITEMS.register("guide_book", GuideBookItem::new);
}
