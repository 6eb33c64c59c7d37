/*
 * Gives an enchantment a per-stack use counter. subUseTimeOnStack keeps an int tag on the stack,
 * keyed by TemporaryEnchantmentId, and strips the enchantment from that stack once the tag reaches
 * twice useTime. Subclasses set the key and useTime in their constructors and call the counter
 * from their hit hooks.
 */
package com.syrizo.MagicWand.enchantment.magicEn;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

//私用附魔，带有固定使用次数
public class BaseTemporaryEnchantment extends Enchantment {
    //附魔系统id（决定使用次数的字符串数据tag）
    public String TemporaryEnchantmentId="base_temporary_enchantment";
    /**
     * Removal comes at twice this value; subclasses here set 15 or 30.
     */
    public int useTime = 5;

    public String getTemporaryEnchantmentId() {
        return TemporaryEnchantmentId;
    }
    public int getUseTime() {
        return useTime;
    }
    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public BaseTemporaryEnchantment(Rarity pRarity, EnchantmentType pCategory, EquipmentSlotType[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }
    @Override
    public int func_77319_d() {
        return 1;
    }
    @Override
    public int func_77325_b() {
        return 5;
    }
    @Override
    public boolean func_230309_h_() {
        return false;
    }
    @Override
    public boolean func_230310_i_() {
        return false;
    }

    //使用物品时调用，累加使用次数，达到上限后移除该附魔
    public void subUseTimeOnStack(ItemStack stack){
        int n = stack.func_196082_o().func_74762_e(getTemporaryEnchantmentId());
        if(n<=0){
            stack.func_196082_o().func_74768_a(getTemporaryEnchantmentId(),1);
        }
        // Compares the n read before the first write, so when n is 0 both writes store 1. With
        // useTime 15 the limit is 30: calls one to thirty store 1 to 30, and the thirty-first
        // call, reading 30, removes the enchantment.
        if(n<getUseTime()*2) {
            stack.func_196082_o().func_74768_a(getTemporaryEnchantmentId(), n + 1);
        }
        else {
            // Drops only this instance from the stack's enchantment map and writes the map back;
            // other enchantments stay.
            Map<Enchantment, Integer> list = EnchantmentHelper.func_82781_a(stack);
            list.remove(this);
            EnchantmentHelper.func_82782_a(list, stack);
        }
    }
}
