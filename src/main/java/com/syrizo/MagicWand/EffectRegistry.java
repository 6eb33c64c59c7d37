/*
 * Queues the mod's potion effects for Forge registration under the tlot_magic_wand namespace, each
 * built lazily from a supplier with an effect type and an RGB colour int. Every entry is
 * BENEFICIAL except the three element effects fire, ice and thunder, which are NEUTRAL. One entry
 * depends on whether the caelus mod is loaded when this class initialises, so its field can be
 * null.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.effect.FireEffect;
import com.syrizo.MagicWand.effect.FireMagicEnchant;
import com.syrizo.MagicWand.effect.IceEffect;
import com.syrizo.MagicWand.effect.IceMagicEnchant;
import com.syrizo.MagicWand.effect.ThunderEffect;
import com.syrizo.MagicWand.effect.ThunderMagicEnchant;
import com.syrizo.MagicWand.effect.magic.AvoidWaterEffect;
import com.syrizo.MagicWand.effect.magic.ContinuousPurificationEffect;
import com.syrizo.MagicWand.effect.magic.CrazyEffect;
import com.syrizo.MagicWand.effect.magic.EarthLadderEffect;
import com.syrizo.MagicWand.effect.magic.ElementFusionEffect;
import com.syrizo.MagicWand.effect.magic.LightningBeforeDeathEffect;
import com.syrizo.MagicWand.effect.magic.MagicElytraEffect;
import com.syrizo.MagicWand.effect.magic.ScatteringMissileEffect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectRegistry {
    /**
     * The suppliers below run when this register fires during Forge's registry event, not at class
     * load; calling get() on a field before then fails.
     */
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "tlot_magic_wand");

    public static final String uuid = "e989c68e-f2ac-3ee6-7031-fbe0863f0b21";
    public static final RegistryObject<Effect> fireMagicEnchant = EFFECTS.register("fire_magic_enchant",
            () -> new FireMagicEnchant(EffectType.BENEFICIAL, 15613952));
    /**
     * The colour packs red 152, green 245 and blue 255 into one int by shifting red 16 bits and
     * green 8 bits; iceEffect reuses the same expression so the pair match.
     */
    public static final RegistryObject<Effect> iceMagicEnchant = EFFECTS.register("ice_magic_enchant",
            () -> new IceMagicEnchant(EffectType.BENEFICIAL, 152 << 16 | 245 << 8 | 255));
    public static final RegistryObject<Effect> thunderMagicEnchant = EFFECTS.register("thunder_magic_enchant",
            () -> new ThunderMagicEnchant(EffectType.BENEFICIAL, 16711935));
    public static final RegistryObject<Effect> elementFusionEffect = EFFECTS.register("element_fusion",
            () -> new ElementFusionEffect(EffectType.BENEFICIAL, 16777215));

    /**
     * The three element effects reuse the colour values of their matching enchant effects but are
     * NEUTRAL rather than BENEFICIAL.
     */
    public static final RegistryObject<Effect> fireEffect = EFFECTS.register("fire_effect",
            () -> new FireEffect(EffectType.NEUTRAL, 15613952));
    public static final RegistryObject<Effect> iceEffect = EFFECTS.register("ice_effect",
            () -> new IceEffect(EffectType.NEUTRAL, 152 << 16 | 245 << 8 | 255));
    public static final RegistryObject<Effect> thunderEffect = EFFECTS.register("thunder_effect",
            () -> new ThunderEffect(EffectType.NEUTRAL, 16711935));
    public static final RegistryObject<Effect> earthLadderEffect = EFFECTS.register("earth_ladder_effect",
            () -> new EarthLadderEffect(EffectType.BENEFICIAL, 6226175));
    public static final RegistryObject<Effect> crazyEffect = EFFECTS.register("crazy_effect",
            () -> new CrazyEffect(EffectType.BENEFICIAL, 15613952));

    /**
     * 134 << 16 | 64 << 8 packs red 134, green 64 and blue 0, giving 8798208; the effects below
     * share that colour.
     */
    public static final RegistryObject<Effect> lightningBeforeDeathEffect = EFFECTS.register("lightning_before_death_effect",
            () -> new LightningBeforeDeathEffect(EffectType.BENEFICIAL, 134 << 16 | 64 << 8));

    public static final RegistryObject<Effect> scatteringMissileEffect = EFFECTS.register("scattering_missile_effect",
            () -> new ScatteringMissileEffect(EffectType.BENEFICIAL, 134 << 16 | 64 << 8));

    // Only registered when the caelus mod is present
    public static final RegistryObject<Effect> magicElytraEffect = (!ModList.get().isLoaded("caelus")) ? null :
            EFFECTS.register("magic_elytra_effect",
                    () -> new MagicElytraEffect(EffectType.BENEFICIAL, 134 << 16 | 64 << 8));

    /**
     * Because magicElytraEffect above is null when caelus is absent, code reading it must
     * null-check before get(); the ModList check runs once when this class initialises, and in
     * that case the entry is never added to EFFECTS.
     */
    public static final RegistryObject<Effect> avoidWatterEffect = EFFECTS.register("avoid_water_effect",
            () -> new AvoidWaterEffect(EffectType.BENEFICIAL, 134 << 16 | 64 << 8));

    public static final RegistryObject<Effect> continuousPurificationEffect = EFFECTS.register("continuous_purification_effect",
            () -> new ContinuousPurificationEffect(EffectType.BENEFICIAL, 134 << 16 | 64 << 8));
}
