/*
 * Temporary melee enchantment for swords and axes. Each hit on a living target counts a use on the
 * user's main-hand stack, passes 60 to the target's func_241209_g_ and adds a FIRE element effect
 * of 50 through HurtHelper. It refuses to combine with the ice and thunder variants.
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

public class FireTEnchantment extends BaseTemporaryEnchantment{
    private static final int effectNum = 50;

    public FireTEnchantment() {
        super(Rarity.RARE, EnchantmentType.create("weapons", (item)->{
            return item instanceof SwordItem||item instanceof AxeItem;
        }), new EquipmentSlotType[]{EquipmentSlotType.MAINHAND});
        TemporaryEnchantmentId="fire_temporary_enchantment";
        setUseTime(15);
    }

    @Override
    //兼容性
    protected boolean func_77326_a(Enchantment pEnch) {
        // Combined with the matching checks in the ice and thunder classes, this keeps the three
        // elemental variants mutually exclusive. The blade variant is not excluded.
        return super.func_77326_a(pEnch)&&pEnch!= EnchantmentRegistry.iceTEN.get()&&pEnch!=EnchantmentRegistry.thunderTEN.get();
    }

    @Override
    public void func_151368_a(LivingEntity pUser, Entity pTarget, int pLevel) {
        if(!(pTarget  instanceof LivingEntity)){return;}
        ItemStack stack=pUser.func_184586_b(Hand.MAIN_HAND);
        // The level check uses the registered fire instance on the held stack. The two calls below
        // still run on the hit that strips the enchantment, and also when the main hand lacks it.
        if(EnchantmentHelper.func_77506_a(EnchantmentRegistry.fireTEN.get(),stack)>0){super.subUseTimeOnStack(stack);}
        pTarget.func_241209_g_(60);
        HurtHelper.ElementEffectAdd(pTarget.field_70170_p,pUser,(LivingEntity) pTarget, ElementEffect.FIRE, effectNum);
    }

    @Override
    public float func_152376_a(int pLevel, CreatureAttribute pCreatureType) {
        // Level 1 gives 1, and level 5 gives 1 + 4 × 0.5 = 3. Levels below 1 clamp to 1.
        return 1 + (float) Math.max(0,pLevel - 1) *0.5f;//+0.5伤害每级
    }
}
