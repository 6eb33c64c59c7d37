/*
 * Declares nine ranged attributes in the tlot_magic_wand namespace through a Forge
 * DeferredRegister, each with default 0 and minimum 0. They form a grid of three kinds (magic
 * enchant, effect count, effect last time) by three elements (fire, ice, thunder). AttributesAdd
 * attaches all nine to every living entity type. The suppliers run only when the attribute
 * registry is filled, so each RegistryObject resolves only after that point.
 */
package com.syrizo.MagicWand.effect.modifier;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributesRegistry {
    /**
     * Entries reach the game only if this register is hooked to the mod event bus; until then
     * every RegistryObject below has no value.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES,
            "tlot_magic_wand");
    /**
     * The registry path and the translation key are the same string with an "attribute." prefix,
     * and the object registered is whatever func_233753_a_(true) returns. RangedAttribute keeps
     * values within 0 to 1024, so a computed 1500 reads back as 1024.
     */
    public static final RegistryObject<Attribute> FIRE_MAGIC_ENCHANT = ATTRIBUTES.register(
            "attribute.fire_magic_enchant",
            () -> new RangedAttribute("attribute.fire_magic_enchant", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> ICE_MAGIC_ENCHANT = ATTRIBUTES.register(
            "attribute.ice_magic_enchant",
            () -> new RangedAttribute("attribute.ice_magic_enchant", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> THUNDER_MAGIC_ENCHANT = ATTRIBUTES.register(
            "attribute.thunder_magic_enchant",
            () -> new RangedAttribute("attribute.thunder_magic_enchant", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    /**
     * The effect counts share the 0 to 1024 range of the enchant attributes above.
     */
    public static final RegistryObject<Attribute> FIRE_EFFECT_COUNT = ATTRIBUTES.register(
            "attribute.fire_effect_count",
            () -> new RangedAttribute("attribute.fire_effect_count", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> ICE_EFFECT_COUNT = ATTRIBUTES.register(
            "attribute.ice_effect_count",
            () -> new RangedAttribute("attribute.ice_effect_count", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> THUNDER_EFFECT_COUNT = ATTRIBUTES.register(
            "attribute.thunder_effect_count",
            () -> new RangedAttribute("attribute.thunder_effect_count", 0.0, 0.0, 1024.0).func_233753_a_(true)
    );
    /**
     * The last-time attributes raise the cap to Double.MAX_VALUE, so in practice only the lower
     * bound of 0 limits them.
     */
    public static final RegistryObject<Attribute> FIRE_EFFECT_LAST_TIME = ATTRIBUTES.register(
            "attribute.fire_effect_last_time",
            () -> new RangedAttribute("attribute.fire_effect_last_time", 0.0, 0.0, Double.MAX_VALUE).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> ICE_EFFECT_LAST_TIME = ATTRIBUTES.register(
            "attribute.ice_effect_last_time",
            () -> new RangedAttribute("attribute.ice_effect_last_time", 0.0, 0.0, Double.MAX_VALUE).func_233753_a_(true)
    );
    public static final RegistryObject<Attribute> THUNDER_EFFECT_LAST_TIME = ATTRIBUTES.register(
            "attribute.thunder_effect_last_time",
            () -> new RangedAttribute("attribute.thunder_effect_last_time", 0.0, 0.0, Double.MAX_VALUE).func_233753_a_(true)
    );
}
