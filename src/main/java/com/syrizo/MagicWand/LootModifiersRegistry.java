/*
 * Declares the mod's global loot modifier serializers through a deferred register in the
 * tlot_magic_wand namespace, with one entry named addition.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.magic.loot.AdditionLootModifier;

import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifiersRegistry {
    /**
     * Nothing is registered until MWmain passes the mod event bus to this register; the Serializer
     * is created only during registration.
     */
    public static final DeferredRegister<GlobalLootModifierSerializer<?>> GLOBAL_LOOT_MODIFIER_SERIALIZER = DeferredRegister.create(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS, "tlot_magic_wand");

    //追加掉落物添加器。
    public static RegistryObject<AdditionLootModifier.Serializer> ADDITION = GLOBAL_LOOT_MODIFIER_SERIALIZER.register("addition",AdditionLootModifier.Serializer::new);
}
