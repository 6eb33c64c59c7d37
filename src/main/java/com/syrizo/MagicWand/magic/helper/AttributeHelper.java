/*
 * Reads a living entity's per-element enchant attributes (ice, fire, thunder) either as a
 * multiplier or as a raw level. It also reads two enchantment levels from a BaseWand found in the
 * stack returned by func_184614_ca, and maps a magic level to an RGB int or to a TextFormatting
 * colour. All methods are static and keep no state between calls.
 */
package com.syrizo.MagicWand.magic.helper;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.wand.BaseWand;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

public class AttributeHelper {

    /**
     * Returns 1 plus a tenth of the attribute value, so a value of 5 gives 1.5. A non-living
     * entity, a MagicType without a case below, or an entity lacking the attribute gives exactly
     * 1.
     */
    public static float getMagicEnchant(Entity entity, MagicType type) {
        float base = 1.0f;
        Attribute attr = null;
        switch (type) {
            case ICE:
                attr = AttributesRegistry.ICE_MAGIC_ENCHANT.get();
                break;
            case FIRE:
                attr = AttributesRegistry.FIRE_MAGIC_ENCHANT.get();
                break;
            case THUNDER:
                attr = AttributesRegistry.THUNDER_MAGIC_ENCHANT.get();
                break;
        }

        // The attribute instance is fetched twice, and the null check on the first fetch guards
        // the second.
        if (entity instanceof LivingEntity && attr != null && ((LivingEntity) entity).func_110148_a(attr) != null)
            base += (float) (((LivingEntity) entity).func_110148_a(attr).func_111126_e() / 10.0d);
        return base;
    }

    /**
     * Uses the same lookup as getMagicEnchant but returns the attribute value itself. The compound
     * += casts the double to int, so 2.9 becomes 2, and every fallback case gives 0.
     */
    public static int getMagicEnchantLevel(Entity entity, MagicType type) {
        int base = 0;
        Attribute attr = null;
        switch (type) {
            case ICE:
                attr = AttributesRegistry.ICE_MAGIC_ENCHANT.get();
                break;
            case FIRE:
                attr = AttributesRegistry.FIRE_MAGIC_ENCHANT.get();
                break;
            case THUNDER:
                attr = AttributesRegistry.THUNDER_MAGIC_ENCHANT.get();
                break;
        }

        if (entity instanceof LivingEntity && attr != null && ((LivingEntity) entity).func_110148_a(attr) != null)
            base += ((LivingEntity) entity).func_110148_a(attr).func_111126_e();
        return base;
    }

    /**
     * Returns 0 when the stack is not a BaseWand, whatever enchantments it carries.
     */
    public static int getSummonNumENLevel(LivingEntity entity) {
        ItemStack wand = entity.func_184614_ca();
        if (wand.func_77973_b() instanceof BaseWand) {
            return EnchantmentHelper.func_77506_a(EnchantmentRegistry.summonNumAddedEN.get(), wand);
        }
        return 0;
    }

    /**
     * Maps the enchantment level to (level + 1) / 10, so level 0 gives 0.1 and level 2 gives 0.3.
     * A non-wand stack gives 0, not 0.1.
     */
    public static float getSummonValueAddedEN(LivingEntity entity) {
        ItemStack wand = entity.func_184614_ca();
        if (wand.func_77973_b() instanceof BaseWand) {
            int i = EnchantmentHelper.func_77506_a(EnchantmentRegistry.summonValueAddedEN.get(), wand) + 1;
            float v = (float) i / 10f;
            return v;
        }
        return 0f;
    }

    public enum MagicColor {
        ;

    }

    /**
     * Levels below 3, including 0 and negatives, stay white, and every level from 6 up shares one
     * colour.
     */
    public static int getMagicColor(int level) {
        int color = 0xFFFFFF;
        if (level == 3)
            color = 0x55FF55;
        else if (level == 4)
            color = 0x5555FF;
        else if (level == 5)
            color = 0xAA00AA;
        else if (level >= 6)
            color = 0xff5555;
        return color;
    }

    //字符颜色
    public static TextFormatting getMagicColorTF(int level) {
        // Uses the same level bands as getMagicColor, so the int colour and the text colour only
        // agree while both methods are edited together.
        TextFormatting color = TextFormatting.WHITE;
        if (level == 3)
            color = TextFormatting.GREEN;
        else if (level == 4)
            color = TextFormatting.BLUE;
        else if (level == 5)
            color = TextFormatting.DARK_PURPLE;
        else if (level >= 6)
            color = TextFormatting.RED;
        return color;
    }
}
