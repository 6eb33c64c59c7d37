/*
 * Fire self-buff spell: while it charges, the client draws four particle rings around the caster's
 * feet, and after activation it draws them once more with a fixed particle. On the server,
 * activation grants a timed fire enchant effect whose amplifier follows the caster's magic
 * increase enchantment.
 */
package com.syrizo.MagicWand.magic.ma.fire;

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

public class FireEnchant extends BaseMagic {
    public FireEnchant(){
        super("fire_enchant",MagicType.FIRE, MagicUseType.ONCE,3,3600,20,80);
        // Arrays already in the list are dropped, so only the four rings added below are drawn for
        // this spell.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(80,30,3.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(80,30,3.0),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(150,0,2.5,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1));
        // This is the same spinning double ring as the line above, but it starts at a rotation
        // angle of 60, so it is drawn turned against the first.
        addArray(new SingleArray(new DWCircleXZArray(150,0,2.5,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe, int maxTick) {
        super.UseDurationActive(tick, caster, world, powerCoe, durationCoe,maxTick);
        // Particles are drawn only on the client; on the server only the base logic runs.
        if(world.func_201670_d()){
            for(int i = 0;i < arrayList.size();i++){
                // The particle type is looked up on each tick, and a null result means nothing is
                // drawn for that ring on that tick.
                IParticleData iParticleData = ParticleHelper.getMagicConBS(tick,0);
                if(iParticleData != null){
                    arrayList.get(i).print(tick,caster.func_213303_ch().func_72441_c(0,0.3,0),world,iParticleData,false,new Vector3d(0,0.1,0),1);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, caster, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            for(int i = 0;i < arrayList.size();i++){
                // Every ring is drawn with one fixed particle type and zero velocity, centred 0.3
                // above the caster's position.
                arrayList.get(i).print(tick,caster.func_213303_ch().func_72441_c(0,0.3,0),world, ParticleRegistry.magicConBParticle.get(),false,Vector3d.field_186680_a,1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        // The effect lasts 60*20*durationCoe ticks, truncated to int, which is 1200 ticks at
        // durationCoe 1. The amplifier is the caster's magic increase level capped at 4, so level
        // 6 gives 4 and no enchantment gives 0.
        caster.func_195064_c(new EffectInstance(EffectRegistry.fireMagicEnchant.get(),(int)(60*20*durationCoe), Math.min(EnchantmentHelper.func_185284_a(EnchantmentRegistry.magicIncreaseEN.get(),caster),4)));
        // without element fusion, the fire enchant replaces the other element enchants
        if(caster.func_70660_b(EffectRegistry.elementFusionEffect.get()) == null){
            caster.func_195063_d(EffectRegistry.iceMagicEnchant.get());
            caster.func_195063_d(EffectRegistry.thunderMagicEnchant.get());
        }
    }
}
