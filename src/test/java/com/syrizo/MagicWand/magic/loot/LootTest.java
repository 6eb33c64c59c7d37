/*
 * Builds loot tables from inline JSON and rolls each once with an unseeded random LootContext.
 * These rolls check the tlot_magic_wand:random_magic function and the modifier that appends a
 * stone to one chest. roll() wraps the given entries in a single pool with one roll, and entry()
 * makes one item entry carrying an optional function. The static new TestGame() runs before any
 * table is parsed. The id passed to roll() matters, because the dungeon test relies on
 * minecraft:chests/simple_dungeon getting the extra stone.
 */
package com.syrizo.MagicWand.magic.loot;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.magic.SealMagicCrystalStone;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;

class LootTest {
    static { new TestGame(); }

    static List<ItemStack> roll(String id, String entries) {
        JsonObject json = new JsonParser().parse("{\"pools\":[{\"rolls\":1,\"entries\":[" + entries + "]}]}").getAsJsonObject();
        // Each roll uses a new unseeded Random, so the level checks must hold for any outcome.
        // This is why the 1..3 range is rolled 50 times.
        return LootTable.fromJson(new ResourceLocation(id), json).getRandomItems(new LootContext(new Random()));
    }

    static String entry(String item, String function) {
        return "{\"type\":\"minecraft:item\",\"name\":\"" + item + "\",\"functions\":[" + function + "]}";
    }

    /**
     * Minimum and maximum are both 2, so the level is fixed.
     */
    static final String RANDOM_LEVEL_2 = "{\"function\":\"tlot_magic_wand:random_magic\",\"magic_max_level\":2,\"magic_min_level\":2}";

    @Test
    void randomMagicPutsAMagicOfTheLevelsIntoAStoneOnly() {
        List<ItemStack> loot = roll("tlot_magic_wand:test", entry("tlot_magic_wand:seal_magic_crystal_stone", RANDOM_LEVEL_2));
        assertEquals(1, loot.size());
        assertEquals(2, SealMagicCrystalStone.getMagic(loot.get(0)).getMagicLevel());
        // On an item other than the stone, the function leaves the lapis as it was, with no tag.
        ItemStack lapis = roll("tlot_magic_wand:test", entry("minecraft:lapis_lazuli", RANDOM_LEVEL_2)).get(0);
        assertSame(Items.field_196128_bn, lapis.func_77973_b());
        assertNull(lapis.getTag());
        for (int i = 0; i < 50; i++) { // levels 1..3: the drops only act above level 3
            int level = SealMagicCrystalStone.getMagic(roll("tlot_magic_wand:test", entry("tlot_magic_wand:seal_magic_crystal_stone",
                    "{\"function\":\"tlot_magic_wand:random_magic\",\"magic_max_level\":3,\"magic_min_level\":1}")).get(0)).getMagicLevel();
            assertTrue(level >= 1 && level <= 3, "level " + level);
        }
    }

    @Test
    void aMissingLevelFieldIsALoadError() {
        // Leaving out magic_min_level must make parsing throw JsonParseException, and its message
        // must name the missing field.
        JsonParseException e = assertThrows(JsonParseException.class, () -> roll("tlot_magic_wand:broken",
                entry("tlot_magic_wand:seal_magic_crystal_stone", "{\"function\":\"tlot_magic_wand:random_magic\",\"magic_max_level\":2}")));
        assertTrue(e.getMessage().contains("magic_min_level"), e.getMessage());
    }

    @Test
    void theAdditionModifierAppendsAStoneToTheDungeonChestOnly() {
        // An empty function string leaves an empty functions array. The roll still gives two
        // stacks, the lapis and a stone appended at index 1.
        List<ItemStack> dungeon = roll("minecraft:chests/simple_dungeon", entry("minecraft:lapis_lazuli", ""));
        assertEquals(2, dungeon.size());
        assertSame(ItemRegistry.sealMagicCrystalStone.get(), dungeon.get(1).func_77973_b());
        int level = SealMagicCrystalStone.getMagic(dungeon.get(1)).getMagicLevel(); // addition.json: levels 1..3
        assertTrue(level >= 1 && level <= 3);
        // Rolled under another chest id, the same table stays at one stack.
        assertEquals(1, roll("minecraft:chests/village/village_weaponsmith", entry("minecraft:lapis_lazuli", "")).size());
    }
}
