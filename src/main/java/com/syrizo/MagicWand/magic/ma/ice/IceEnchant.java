/*
 * One-shot ice buff. On the server it gives the caster the ice magic enchant effect and, unless
 * the caster has element fusion, strips the fire and thunder enchant effects so that only one
 * element enchant is kept. On the client, four particle rings around the caster's feet are drawn
 * while the spell charges and again after it fires.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceEnchant extends BaseMagic {

    public IceEnchant() {
        super("ice_enchant", MagicType.ICE, MagicUseType.ONCE, 3, 3600, 20, 80);
        arrayList.clear();
        // Two flat circles with radii of 3.5 and 3 are shown all at once.
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 3), 20).setPrintAtOnce(true));
        // This array and the next have the same shape, but the second is turned 60 degrees, so
        // together they make a six-pointed pattern that spins about Y.
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.2, 2, 3.8, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.2, 2, 3.8, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity player, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, player, world, powerCoe, durationCoe, finishTick);

        //粒子效果
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                // The particle is fetched anew for each ring, and a null result skips that ring
                // for this tick.
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                if (p != null)
                    arrayList.get(i).print(tick, player.func_213303_ch().func_72441_c(0, 0.3, 0), world, p, false, new Vector3d(0, 0.1, 0), 1);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity player, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, player, world, powerCoe, durationCoe);
        //粒子效果
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                // After casting, the rings use a fixed particle with zero velocity, unlike the
                // charge phase, where particles drift up at 0.1.
                arrayList.get(i).print(tick, player.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, 1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity player, World world, double powerCoe, double durationCoe) {
        if (world.func_201670_d())//客户端
            return;
        // The duration is 20*60*durationCoe ticks, truncated: 1200 ticks (one minute) at a
        // coefficient of 1.0, or 1800 at 1.5. The amplifier is the caster's magic increase enchant
        // level capped at 4, so level 0 gives 0 and level 6 gives 4.
        player.func_195064_c(new EffectInstance(EffectRegistry.iceMagicEnchant.get(), (int) (20 * 60 * durationCoe), Math.min(EnchantmentHelper.func_185284_a(EnchantmentRegistry.magicIncreaseEN.get(), player), 4)));
        // Element fusion is the only case in which the other element enchants are allowed to
        // remain alongside ice.
        if (player.func_70660_b(EffectRegistry.elementFusionEffect.get()) == null) {
            player.func_195063_d(EffectRegistry.fireMagicEnchant.get());
            player.func_195063_d(EffectRegistry.thunderMagicEnchant.get());
        }

    }
}
