/*
 * Checks what the mod registers. One TestGame is built when the class loads, before any test runs,
 * and every test reads that game's registries. Entries are counted after filtering them to the
 * mod's namespace; the magic ids and the client bindings are also checked.
 */
package com.syrizo.MagicWand;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.keys.KeyboardManager;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.loot.RandomMagic;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    static { new TestGame(); }

    /**
     * Keeps the entries whose namespace equals Utils.MOD_ID, so vanilla entries are not counted;
     * the order is the registry's own iteration order.
     */
    private static <T extends IForgeRegistryEntry<T>> List<T> ours(IForgeRegistry<T> registry) {
        return StreamSupport.stream(registry.spliterator(), false)
                .filter(e -> e.getRegistryName().func_110624_b().equals(Utils.MOD_ID)).collect(Collectors.toList());
    }

    @Test
    void everyRegistryHoldsWhatTheModRegisters() {
        assertEquals(11, ours(ForgeRegistries.ITEMS).size()); // 7 wands, the stone, 2 table items, the guide book
        assertEquals(2, ours(ForgeRegistries.BLOCKS).size());
        assertEquals(2, ours(ForgeRegistries.TILE_ENTITIES).size());
        // Of these 39 types, the creature test below expects 13 to have attribute maps.
        assertEquals(39, ours(ForgeRegistries.ENTITIES).size());
        assertEquals(13, ours(ForgeRegistries.POTIONS).size()); // no magic elytra effect without Caelus
        assertEquals(17, ours(ForgeRegistries.ENCHANTMENTS).size());
        assertEquals(9, ours(ForgeRegistries.ATTRIBUTES).size());
        assertEquals(32, ours(ForgeRegistries.PARTICLE_TYPES).size());
        assertEquals(2, ours(ForgeRegistries.CONTAINERS).size());
        assertEquals(1, ours(ForgeRegistries.STRUCTURE_FEATURES).size());
        assertNotNull(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("tlot_magic_wand:addition")));
        // assertSame demands the very object held in RandomMagic.Functions.random, not just an
        // equal one.
        assertSame(RandomMagic.Functions.random, Registry.field_239694_aZ_.func_82594_a(new ResourceLocation("tlot_magic_wand:random_magic")));
        assertNotNull(RandomMagic.Functions.random);
    }

    @Test
    void magicsGetIdsInLevelOrderFromZero() {
        // The cast gives access to the numeric ids that the plain registry interface does not
        // offer.
        ForgeRegistry<BaseMagic> magics = (ForgeRegistry<BaseMagic>) MagicRegistry.MAGIC;
        assertEquals("test_magic", magics.getValue(0).getRegistryName().func_110623_a());
        int level = 0;
        // Ids 0 to 106 must all exist and map back to themselves, and magic levels must never
        // drop. With id 107 empty, that makes 107 magics.
        for (int id = 0; id < 107; id++) {
            BaseMagic magic = magics.getValue(id);
            assertEquals(id, magics.getID(magic));
            assertTrue(magic.getMagicLevel() >= level, "level order at id " + id);
            level = magic.getMagicLevel();
        }
        assertNull(magics.getValue(107));
        // A freshly built TandemMissile was never registered, so it must have no id.
        assertEquals(-1, magics.getID(new com.syrizo.MagicWand.magic.ma.energy.TandemMissile()));
    }

    @Test
    void creatureTypesHaveAttributeMapsAndTheClientHasItsBindings() {
        List<EntityType<?>> ours = ours(ForgeRegistries.ENTITIES);
        // Only creature types have default attribute maps; the other entity types have none.
        assertEquals(13, ours.stream().filter(t -> AttributeModifierMap.defaultsOf(t) != null).count());
        // Every entity type of the mod, including those without attributes, must have a renderer
        // factory.
        for (EntityType<?> type : ours) assertTrue(RenderingRegistry.renderFactories().containsKey(type), type.getRegistryName() + " renderer");
        assertTrue(ScreenManager.isBound(com.syrizo.MagicWand.block.gui.ContainerTypeRegistry.craftContainer.get()));
        assertTrue(ScreenManager.isBound(com.syrizo.MagicWand.block.gui.ContainerTypeRegistry.chargingContainer.get()));
        assertTrue(ClientRegistry.tileEntityRenderers().containsKey(TileEntityRegistry.magicCraftTableTileEntity.get()));
        // Equality means the client got exactly the bindings that ModKeyBinding collected, and
        // nothing else.
        assertEquals(KeyboardManager.KEY_BINDINGS, ClientRegistry.keyBindings());
        assertEquals(2, KeyboardManager.KEY_BINDINGS.size());
        // Every particle type of the mod needs a sprite set on the client's particle manager.
        for (net.minecraft.particles.ParticleType<?> type : ours(ForgeRegistries.PARTICLE_TYPES))
            assertNotNull(Minecraft.func_71410_x().field_71452_i.spriteSet(type), type.getRegistryName() + " factory");
    }
}
