/*
 * Armor form of the temporary enchantment. Each hit on the wearer counts a use on the stack in the
 * slot chosen by the subclass. The level is returned as protection, except for sources that
 * func_76357_e flags, which get 0. Subclasses must call setType and setSelf in their constructors,
 * because both fields start null.
 */
package com.syrizo.MagicWand.enchantment.magicEn.protect;

import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

//用于盔甲的私用附魔
public abstract class  ProtectedTEnchantment extends BaseTemporaryEnchantment {
    /**
     * Decides which of the wearer's slots func_151367_b reads.
     */
    protected EquipmentSlotType type = null;
    protected Enchantment self = null;
    public ProtectedTEnchantment(Rarity pRarity, EnchantmentType pCategory, EquipmentSlotType[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }
    public void setType(EquipmentSlotType type) {
        this.type = type;
    }
    public void setSelf(Enchantment self) {
        this.self = self;
    }

    @Override
    //兼容性
    protected boolean func_77326_a(Enchantment pEnch) {
        // Adds no exclusions beyond the base check.
        return super.func_77326_a(pEnch);
    }

    @Override
    //伤害减免
    public int func_77318_a(int pLevel, DamageSource pSource) {
        if (pSource.func_76357_e()) {
            return 0;
        }
        // Level 3 returns 3.
        return pLevel;
    }
    @Override
    //受到攻击时消耗对应部位盔甲的使用次数
    public void func_151367_b(LivingEntity pUser, Entity pAttacker, int pLevel) {
        ItemStack stack = pUser.func_184582_a(type);
        // Empty slots are skipped. The level is looked up for self, so a hit spends the counter
        // only on a piece that carries this slot's enchantment.
        if(!stack.func_190926_b()&&EnchantmentHelper.func_77506_a(self,stack)>0){
            subUseTimeOnStack(stack);
        }
    }
}
