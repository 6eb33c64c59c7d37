/*
 * Queues the mod's enchantments for Forge registration under the tlot_magic_wand namespace, each
 * created by a constructor reference that Forge calls during the enchantment registry event. By
 * registry name, the entries fall into casting modifiers, summon modifiers, a protection
 * enchantment, temporary element and blade enchantments, and temporary protection enchantments for
 * each armor slot.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.enchantment.EffectPersistenceEN;
import com.syrizo.MagicWand.enchantment.EfficientCastingEN;
import com.syrizo.MagicWand.enchantment.EfficientContinuousCastingEN;
import com.syrizo.MagicWand.enchantment.FastCastingEN;
import com.syrizo.MagicWand.enchantment.FastCoolEN;
import com.syrizo.MagicWand.enchantment.MagicIncreaseEN;
import com.syrizo.MagicWand.enchantment.MagicProtectEN;
import com.syrizo.MagicWand.enchantment.SummonNumAddedEN;
import com.syrizo.MagicWand.enchantment.SummonValueAddedEN;
import com.syrizo.MagicWand.enchantment.magicEn.FireTEnchantment;
import com.syrizo.MagicWand.enchantment.magicEn.IceTEnchantment;
import com.syrizo.MagicWand.enchantment.magicEn.MagicBladeTEnchantment;
import com.syrizo.MagicWand.enchantment.magicEn.ThunderTEnchantment;
import com.syrizo.MagicWand.enchantment.magicEn.protect.ChestPTE;
import com.syrizo.MagicWand.enchantment.magicEn.protect.FeetPTE;
import com.syrizo.MagicWand.enchantment.magicEn.protect.HeadPTE;
import com.syrizo.MagicWand.enchantment.magicEn.protect.LegPTE;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentRegistry {
    /**
     * The registry names passed below become the enchantment ids stored on item stacks, so
     * renaming one leaves existing enchanted items pointing at an id that no longer exists.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "tlot_magic_wand");

    /**
     * Constructor references act as suppliers here; the register makes each instance once, and
     * get() on the field returns that instance afterwards.
     */
    public static final RegistryObject<Enchantment> magicIncreaseEN = ENCHANTMENTS.register("magic_increase_enchantment",
            MagicIncreaseEN::new);
    public static final RegistryObject<Enchantment> fastCoolEN = ENCHANTMENTS.register("magic_fast_cool_enchantment",
            FastCoolEN::new);
    public static final RegistryObject<Enchantment> fastCastingEN = ENCHANTMENTS.register("magic_fast_casting_enchantment",
            FastCastingEN::new);
    /**
     * Field names and registry ids differ in form: this field is efficientContinuousEN but its id
     * is magic_efficient_continuous_enchantment, so lookups by id must use the quoted string.
     */
    public static final RegistryObject<Enchantment> efficientContinuousEN = ENCHANTMENTS.register("magic_efficient_continuous_enchantment",
            EfficientContinuousCastingEN::new);
    public static final RegistryObject<Enchantment> efficientCastingEN = ENCHANTMENTS.register("magic_efficient_casting_enchantment",
            EfficientCastingEN::new);
    public static final RegistryObject<Enchantment> effectPersistenceEN = ENCHANTMENTS.register("magic_effect_persistence_enchantment",
            EffectPersistenceEN::new);

    public static final RegistryObject<Enchantment> summonValueAddedEN = ENCHANTMENTS.register("magic_summon_value_added_enchantment",
            SummonValueAddedEN::new);

    public static final RegistryObject<Enchantment> summonNumAddedEN = ENCHANTMENTS.register("magic_summon_num_added_enchantment",
            SummonNumAddedEN::new);

    public static final RegistryObject<Enchantment> magicProtectEN = ENCHANTMENTS.register("magic_protect_enchantment",
            MagicProtectEN::new);

    /**
     * Temporary enchantments carry a _temporary_enchantment suffix in their ids; fire, ice and
     * thunder match the element effects in EffectRegistry by name only, with no link between the
     * two registers in this code.
     */
    public static final RegistryObject<Enchantment> fireTEN = ENCHANTMENTS.register("fire_temporary_enchantment",
            FireTEnchantment::new);
    public static final RegistryObject<Enchantment> iceTEN = ENCHANTMENTS.register("ice_temporary_enchantment",
            IceTEnchantment::new);
    public static final RegistryObject<Enchantment> thunderTEN = ENCHANTMENTS.register("thunder_temporary_enchantment",
            ThunderTEnchantment::new);
    public static final RegistryObject<Enchantment> bladeTEN = ENCHANTMENTS.register("blade_temporary_enchantment",
            MagicBladeTEnchantment::new);

    /**
     * One temporary protection entry per armor slot, chest, leg, feet and head, each with its own
     * id; adding a slot needs its own field and id here.
     */
    public static final RegistryObject<Enchantment> chestPTEN = ENCHANTMENTS.register("chest_protect_temporary_enchantment",
            ChestPTE::new);
    public static final RegistryObject<Enchantment> legPTEN = ENCHANTMENTS.register("leg_protect_temporary_enchantment",
            LegPTE::new);
    public static final RegistryObject<Enchantment> feetPTEN = ENCHANTMENTS.register("feet_protect_temporary_enchantment",
            FeetPTE::new);
    public static final RegistryObject<Enchantment> headPTEN = ENCHANTMENTS.register("head_protect_temporary_enchantment",
            HeadPTE::new);
}
