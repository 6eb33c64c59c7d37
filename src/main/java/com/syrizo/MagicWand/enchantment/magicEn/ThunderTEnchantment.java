/*
 * Temporary melee enchantment for swords and axes. Each hit on a living target counts a use on the
 * user's main-hand stack and adds a THUNDER element effect of 50 through HurtHelper. It refuses to
 * combine with the fire and ice variants.
 */
package com.syrizo.MagicWand.enchantment.magicEn;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import net.minecraft.enchantment.Enchantment;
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

public class ThunderTEnchantment extends BaseTemporaryEnchantment{

    private static final int effectNum=50;
    public ThunderTEnchantment() {
        super(Rarity.RARE, EnchantmentType.create("weapons", (item)->{
            return item instanceof SwordItem||item instanceof AxeItem;
        }), new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
        TemporaryEnchantmentId="thunder_temporary_enchantment";
        setUseTime(15);
    }

    @Override
    public void func_151368_a(LivingEntity pUser, Entity pTarget, int pLevel) {
        if(!(pTarget instanceof LivingEntity)){return;}
        ItemStack stack=pUser.func_184586_b(Hand.MAIN_HAND);
        // Checks the registered thunder instance on the held stack. The element effect below runs
        // even on the hit that strips the enchantment, or when the main hand lacks it.
        if(EnchantmentHelper.func_77506_a(EnchantmentRegistry.thunderTEN.get(),stack)>0){super.subUseTimeOnStack(stack);}
        HurtHelper.ElementEffectAdd(pTarget.field_70170_p,pUser,(LivingEntity) pTarget, ElementEffect.THUNDER,effectNum);
    }

    @Override
    public float func_152376_a(int pLevel, CreatureAttribute pCreatureType) {
        // Same curve as fire: level 1 gives 1, and level 3 gives 1 + 2 × 0.5 = 2. Levels below 1
        // clamp to 1.
        return 1 + (float) Math.max(0,pLevel - 1) *0.5f;
    }

    @Override
    //兼容性
    protected boolean func_77326_a(Enchantment pEnch) {
        // Completes the three-way exclusion with fire and ice, so one weapon holds at most one
        // elemental variant.
        return super.func_77326_a(pEnch)&&pEnch!=EnchantmentRegistry.fireTEN.get()&&pEnch!=EnchantmentRegistry.iceTEN.get();
    }
}
