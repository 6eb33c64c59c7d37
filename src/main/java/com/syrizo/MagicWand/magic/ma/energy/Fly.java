/*
 * Gives continuous flight. Each active call, where world.func_201670_d() is false, pushes the
 * caster along the look, scaled by the caster's magicIncreaseEN level, and refreshes an effect
 * every 20 ticks.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Fly extends BaseMagic {

    public Fly() {
        super("fly", MagicType.ENERGY, MagicUseType.CONTINUOUS, 4, 200, 5, 50, 1000000, 3);
    }



    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        if(world.func_201670_d())    return;
        double speed = EnchantmentHelper.func_185284_a(EnchantmentRegistry.magicIncreaseEN.get(), caster);
        Vector3d vec = caster.func_70676_i(1.0f);
        // speed = 1 + level / 10, so level 5 gives 1.5 and horizontal factors of 0.105. The extra
        // 0.04 lifts the caster even when looking level.
        speed = 1 + speed / 10;
        caster.func_70024_g(vec.field_72450_a * 0.07 * speed, vec.field_72448_b * 0.15 * speed + 0.04, vec.field_72449_c * 0.07 * speed);
        // The 100-tick effect at amplifier 1 is renewed every 20 ticks, so it overlaps itself and
        // does not lapse while casting.
        if(tick % 20 == 0)  caster.func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1));
    }
}
