/*
 * Accumulates element build-up on a living entity in two attributes per element, a count and a
 * last-update stamp, and turns the count into a tiered element effect once it passes thresholds.
 * The Fire, Ice and Thunder Add wrappers fetch that element's attribute pair and effect and hand
 * them to EffectAdd. The Sub wrappers lower only the count, through EffectSub. Entities without
 * the attributes are skipped.
 */
package com.syrizo.MagicWand.magic.helper;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ElementAdderHelper {

    /**
     * Gap compared against the world's func_82737_E value minus the stored stamp; a larger gap
     * discards the previous count.
     */
    public static final int elementCool = 200;

    /**
     * The three Add wrappers differ only in the attribute pair and effect they pass, and a null
     * instance is ignored by EffectAdd.
     */
    public static void FireEffectAdd(World world, LivingEntity living, int n) {
        ModifiableAttributeInstance count = living.func_110148_a(AttributesRegistry.FIRE_EFFECT_COUNT.get());
        ModifiableAttributeInstance last = living.func_110148_a(AttributesRegistry.FIRE_EFFECT_LAST_TIME.get());
        net.minecraft.potion.Effect eff = EffectRegistry.fireEffect.get();
        EffectAdd(world, living, n, count, last, eff);
    }

    public static void IceEffectAdd(World world, LivingEntity living, int n) {
        ModifiableAttributeInstance count = living.func_110148_a(AttributesRegistry.ICE_EFFECT_COUNT.get());
        ModifiableAttributeInstance last = living.func_110148_a(AttributesRegistry.ICE_EFFECT_LAST_TIME.get());
        Effect eff = EffectRegistry.iceEffect.get();
        EffectAdd(world, living, n, count, last, eff);
    }

    public static void ThunderEffectAdd(World world, LivingEntity living, int n) {
        ModifiableAttributeInstance count = living.func_110148_a(AttributesRegistry.THUNDER_EFFECT_COUNT.get());
        ModifiableAttributeInstance last = living.func_110148_a(AttributesRegistry.THUNDER_EFFECT_LAST_TIME.get());
        net.minecraft.potion.Effect eff = EffectRegistry.thunderEffect.get();
        EffectAdd(world, living, n, count, last, eff);
    }

    /**
     * Both attribute instances must be present; otherwise nothing changes and no effect is
     * applied.
     */
    public static void EffectAdd(World world, LivingEntity living, int n, ModifiableAttributeInstance count, ModifiableAttributeInstance last, Effect eff) {
        if (last == null || count == null)
            return;
        long lastT = (long) last.func_111126_e();
        // Example with n = 150: after a gap above 200 the count becomes 150. Within 200 and with a
        // stored 900, it becomes min(1050, 1010) = 1010. Either way the stamp is refreshed, so
        // steady hits keep the window open.
        if (world.func_82737_E() - lastT > elementCool) {
            //重置
            count.func_111128_a(Math.min(n, 1010));
            last.func_111128_a((double) world.func_82737_E());
        } else {
            count.func_111128_a(Math.min(n + count.func_111125_b(), 1010));
            last.func_111128_a((double) world.func_82737_E());
        }
        // The count is read back after the update. amp stays -1 when the entity has no instance of
        // the effect, which lets any tier apply.
        double c = count.func_111126_e();
        int amp = -1;
        if (living.func_70660_b(eff) != null) {
            amp = living.func_70660_b(eff).func_76458_c();
        }

        // Tiers are checked from the top, and a tier applies only if the current amplifier is not
        // above it. A stronger running effect is therefore never downgraded, while an equal one is
        // removed and re-added with a fresh duration. Example: count 450 with no effect gives
        // amplifier 2 for 160 ticks, but count 450 with amplifier 3 running changes nothing.
        if (c > 1000 && amp <= 4) {
            living.func_195063_d(eff);
            living.func_195064_c(new EffectInstance(eff, 100, 4));
        } else if (c > 600 && amp <= 3) {
            living.func_195063_d(eff);
            living.func_195064_c(new EffectInstance(eff, 100, 3));
        } else if (c > 400 && amp <= 2) {
            living.func_195063_d(eff);
            living.func_195064_c(new EffectInstance(eff, 160, 2));
        } else if (c > 200 && amp <= 1) {
            living.func_195063_d(eff);
            living.func_195064_c(new EffectInstance(eff, 160, 1));
        } else if (c > 100 && amp <= 0) {
            living.func_195063_d(eff);
            living.func_195064_c(new EffectInstance(eff, 160, 0));
        }
    }

    public static void FireEffectSub(LivingEntity entity, int n) {
        ModifiableAttributeInstance count = entity.func_110148_a(AttributesRegistry.FIRE_EFFECT_COUNT.get());
        if (count != null) EffectSub(entity, n, count);
    }

    public static void IceEffectSub(LivingEntity entity, int n) {
        ModifiableAttributeInstance count = entity.func_110148_a(AttributesRegistry.ICE_EFFECT_COUNT.get());
        if (count != null) EffectSub(entity, n, count);
    }

    public static void ThunderEffectSub(LivingEntity entity, int n) {
        ModifiableAttributeInstance count = entity.func_110148_a(AttributesRegistry.THUNDER_EFFECT_COUNT.get());
        if (count != null) EffectSub(entity, n, count);
    }

    /**
     * Lowers the count's base value by n but not below 0. The caller must pass a non-null
     * instance, and the stamp is left untouched.
     */
    public static void EffectSub(LivingEntity entity, int n, ModifiableAttributeInstance count) {
        double v = count.func_111125_b();
        count.func_111128_a(Math.max((v - n), 0));
    }


}
