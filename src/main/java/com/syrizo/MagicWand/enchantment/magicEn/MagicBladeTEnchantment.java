/*
 * Temporary melee enchantment for swords and axes whose only work on hit is counting a use on the
 * main-hand stack. Its effect is the damage bonus. It keeps the base compatibility check, so it
 * excludes none of the elemental variants.
 */
package com.syrizo.MagicWand.enchantment.magicEn;

import com.syrizo.MagicWand.EnchantmentRegistry;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.Hand;

public class MagicBladeTEnchantment extends BaseTemporaryEnchantment {
    public MagicBladeTEnchantment() {
        super(Rarity.RARE, EnchantmentType.create("weapons", (item)->{
            return item instanceof SwordItem||item instanceof AxeItem;
        }), new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
        TemporaryEnchantmentId="magic_blade_temporary_enchantment";
        setUseTime(15);
    }

    @Override
    public void func_151368_a(LivingEntity pUser, Entity pTarget, int pLevel) {
        if(!(pTarget  instanceof LivingEntity)){return;}
        ItemStack stack=pUser.func_184586_b(Hand.MAIN_HAND);
        // Only living targets reach this point, and the count is spent only if the held stack
        // carries bladeTEN.
        if(EnchantmentHelper.func_77506_a(EnchantmentRegistry.bladeTEN.get(),stack)>0){super.subUseTimeOnStack(stack);}
    }

    @Override
    public float func_152376_a(int pLevel, CreatureAttribute pCreatureType) {
        // Grows by 1 per level: level 1 gives 1, and level 3 gives 1 + 2 = 3. Level 0 still gives
        // 1.
        return 1 + (float) Math.max(0,pLevel - 1);//+1伤害每级
    }
}
