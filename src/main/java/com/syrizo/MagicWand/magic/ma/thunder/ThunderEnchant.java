/*
 * On the server, this one-shot spell gives the caster the thunder magic enchant effect. Unless
 * element fusion is active, it also strips the fire and ice enchant effects, so thunder is left as
 * the only element enchant.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ThunderEnchant extends BaseMagic{
    public ThunderEnchant(){
        super("thunder_enchant",MagicType.THUNDER, MagicUseType.ONCE,3,3600,20,80);
        handArrayList.add(HandArrays.thunderLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world,double powerCoe,double durationCoe) {
        if(world.func_201670_d()) return;//客户端直接退出

        // Lasts 1200 ticks scaled by durationCoe, so 1.5 gives 1800. The amplifier is the caster's
        // highest magic-increase enchantment level capped at 4, so level 6 still yields 4.
        entity.func_195064_c(new EffectInstance(EffectRegistry.thunderMagicEnchant.get(),(int)(1200*durationCoe),
                Math.min(EnchantmentHelper.func_185284_a(EnchantmentRegistry.magicIncreaseEN.get(), entity),4)
                )
        );
        if(entity.func_70660_b(EffectRegistry.elementFusionEffect.get())==null){
            entity.func_195063_d(EffectRegistry.fireMagicEnchant.get());
            entity.func_195063_d(EffectRegistry.iceMagicEnchant.get());
        }
    }
}
