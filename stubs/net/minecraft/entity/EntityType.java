// Stand-in for Minecraft's EntityType: only what this mod calls; plain behaviour.
package net.minecraft.entity;

import java.util.Optional;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.SmallFireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * The lightning bolt type can be saved here. Whether a type saves depends only on whether it has a
 * factory, while vanilla marks the lightning bolt as never saved.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", LightningBoltEntity::new, EntityClassification.MISC, 0.0F, 0.0F);
    public static final EntityType<SheepEntity> field_200737_ac = vanilla("sheep", SheepEntity::new, EntityClassification.CREATURE, 0.9F, 1.3F);
    // host: vanilla types the stand-in makes itself (players are built by the host, not by a factory)
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", null, EntityClassification.MISC, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = vanilla("falling_block", FallingBlockEntity::new, EntityClassification.MISC, 0.98F, 0.98F);
    public static final EntityType<SmallFireballEntity> SMALL_FIREBALL = vanilla("small_fireball", SmallFireballEntity::new, EntityClassification.MISC, 0.3125F, 0.3125F);
    static {
        AttributeModifierMap.putDefaults(PLAYER, LivingEntity.livingAttributes().func_233815_a_(Attributes.field_233823_f_, 1.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.1D).func_233815_a_(Attributes.field_233825_h_, 4.0D).func_233813_a_());
        AttributeModifierMap.putDefaults(field_200737_ac, LivingEntity.livingAttributes().func_233815_a_(Attributes.field_233818_a_, 8.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D).func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233813_a_());
    }

    private final IFactory<T> factory;
    private final EntityClassification category;
    private final float width, height;
    private final boolean serialize;

    public EntityType(IFactory<T> factory, EntityClassification category, float width, float height, boolean serialize) {
        this.factory = factory; this.category = category; this.width = width; this.height = height; this.serialize = serialize;
    }

    private static <E extends Entity> EntityType<E> vanilla(String name, IFactory<E> f, EntityClassification c, float w, float h) {
        EntityType<E> t = new EntityType<>(f, c, w, h, f != null);
        t.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ENTITIES.register(t);
        return t;
    }

    public float width() { return width; } // host
    public float height() { return height; } // host
    public boolean canSerialize() { return serialize; } // host
    public EntityClassification category() { return category; } // host

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }

    public static Optional<EntityType<?>> func_220347_a(CompoundNBT nbt) {
        String id = nbt.func_74779_i("id");
        if (id.isEmpty()) return Optional.empty();
        return Optional.<EntityType<?>>ofNullable(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)));
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification category;
        private float width = 0.6F, height = 1.8F;
        private boolean serialize = true;

        private Builder(IFactory<T> factory, EntityClassification category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification category) { return new Builder<>(factory, category); }
        public Builder<T> func_220321_a(float w, float h) { width = w; height = h; return this; }
        /**
         * The id is ignored here. Vanilla's build uses the id only for a data-fixer lookup when
         * the type can be saved.
         */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, category, width, height, serialize); }
    }

    public interface IFactory<T extends Entity> { T create(EntityType<T> type, World world); }
}
