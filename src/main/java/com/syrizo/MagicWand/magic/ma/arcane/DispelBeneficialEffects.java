/*
 * Removes from the caster every active effect whose type passes func_188408_i(), and draws a
 * particle display during and after the cast. The constructor replaces the inherited arrays with
 * two circles and one rotating DWCircleXZArray. While the cast is held, UseDurationActive prints
 * each array with a particle that varies by tick. afterActive prints them once more with the fixed
 * magicConBParticle. Both only draw when func_201670_d() is true, while active itself runs only
 * when field_72995_K is false, so drawing and effect removal happen on opposite sides.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DispelBeneficialEffects extends BaseMagic {
    public DispelBeneficialEffects() {
        super("dispel_beneficial_effects", MagicType.ARCANE, MagicUseType.ONCE, 1, 20, 5, 10);
        // Drops the base constructor's arrays so only the three below are drawn.
        arrayList.clear();
        addArray(new SingleArray( new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray( new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        // The rotating shape has no second SingleArray argument, unlike the two circles that pass
        // 20.
        addArray(new SingleArray( new DWCircleXZArray(180, 0, 2.3, 2 , 2 , -2f/3)).setPrintAtOnce(true).setRotateSpeedY(1));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        // Base behaviour runs first; the custom drawing below only adds to it.
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            for(int i = 0; i < arrayList.size(); i++){
                // The particle is chosen per tick, and a null result skips that array for this
                // tick.
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                if( p != null){
                    // Arrays are drawn 0.3 above the caster's position with an upward vector of
                    // 0.1.
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0,0.3,0), world,
                            p, false, new Vector3d(0,0.1,0), 1f);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            for(int i = 0; i < arrayList.size(); i++){
                // The final print uses the zero vector instead of the 0.1 upward one used during
                // the cast.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0,0.3,0), world,
                        ParticleRegistry.magicConBParticle.get() , false, Vector3d.field_186680_a, 1f);
            }
        }


    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.field_72995_K){return;}

        // Matching effects are gathered first so the live effect collection is not modified while
        // its iterator is in use.
        List<EffectInstance> li = new ArrayList<>();
        Iterator<EffectInstance> itr = entity.func_70651_bq().iterator();
        while (itr.hasNext()){
            EffectInstance effect =itr.next();
            if(effect != null){
                // Only effects whose type passes func_188408_i() are collected; any others stay on
                // the entity.
                if(effect.func_188419_a().func_188408_i()){
                    li.add(effect);
                }
            }
        }
        if(li.size() > 0){
            // Removal is by effect type, walking the gathered list backwards.
            for(int i = li.size()-1; i >= 0; i--){
                entity.func_195063_d(li.get(i).func_188419_a());
            }
            // Particles appear only if at least one effect was removed.
            ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 12, entity.func_213303_ch().func_72441_c(0,1,0), 0.6f, 0.2f, 0.8);
        }
    }

}
