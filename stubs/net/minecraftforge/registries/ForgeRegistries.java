// Stand-in for Forge's ForgeRegistries: only what this mod calls; plain behaviour.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;

/** The built-in registries, created empty here; vanilla holders and the mod fill them. */
public class ForgeRegistries {
    /**
     * Every registry here starts empty, with ids counted from 0 in registration order. Forge's
     * built-in registries already hold the vanilla entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment", Enchantment.class);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", Attribute.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", TileEntityType.class);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = make("menu", ContainerType.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ParticleType.class);
    public static final IForgeRegistry<Structure<?>> STRUCTURE_FEATURES = make("worldgen/structure_feature", Structure.class);
    public static final IForgeRegistry<GlobalLootModifierSerializer<?>> LOOT_MODIFIER_SERIALIZERS =
            make(new ResourceLocation("forge", "loot_modifier_serializers"), GlobalLootModifierSerializer.class);

    private static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> make(String name, Class<?> type) {
        return make(new ResourceLocation("minecraft", name), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> make(ResourceLocation name, Class<?> type) {
        return new ForgeRegistry<>(name, (Class<T>) type, 0, Integer.MAX_VALUE - 1, false);
    }
}
