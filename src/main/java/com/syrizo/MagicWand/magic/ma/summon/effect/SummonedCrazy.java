/*
 * Applies crazyEffect from EffectRegistry to summoned mobs the caster owns within radius 80, with
 * level set by power and length by duration. It draws the same four-array particle circle as
 * SummonedArmed around the caster. UseDurationActive and afterActive only draw, and only when
 * world.func_201670_d() is true. active only applies the effect, and only when it is false.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonedCrazy extends BaseMagic {
    public SummonedCrazy() {
        super("summoned_crazy", MagicType.SUMMON, MagicUseType.ONCE, 3, 20 * 120, 30,100);
        // Clears arrayList so that the two drawing loops cover exactly these four arrays.
        arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(80,30,3.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(80,30,3),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,  2,2,-0.66666666666666666666666666f)).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray  (1,0,2.3,  2,2,-0.5                          )).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration, int finishTime) {
        super.UseDurationActive(useTime,caster,world,parPower,parDuration,finishTime);
        if (world.func_201670_d()){
            for (int i=0;i<arrayList.size();i++) {
                // When getMagicConBS returns null, that array is left undrawn for this tick.
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, 0);
                if (bp != null) {
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, bp, false, new Vector3d(0, 0.1, 0), 1);
                }
            }

        }
    }


    @Override
    public void afterActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        super.afterActive(useTime,caster,world,parPower,parDuration);
        if (world.func_201670_d()){
            for (int i=0;i<arrayList.size();i++) {
                // This draws with magicConBParticle directly and a zero vector, so no array is
                // skipped.
                arrayList.get(i).print(useTime,caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a,1);
            }
        }
    }

    @Override
    public void active(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        if (world.func_201670_d()) return;
        // The level comes from power with no offset: parPower 1.0 gives 0, and parPower 1.5 gives
        // 5.
        int level=(int)(parPower*10-10);
        List<Entity> entities=TargetHelper.getNearbyTargets(world,caster,80);
        for (Entity entity:entities) {
            // Only summons whose sumGetOwner is non-null and equals the caster are affected.
            if (entity instanceof SummonedMob) {
                // The effect lasts (int)(20*60*parDuration) ticks: 1200 at parDuration 1.0 and 600
                // at 0.5.
                if(((SummonedMob) entity).sumGetOwner()!=null&&((SummonedMob) entity).sumGetOwner().equals(caster)) {
                    ((LivingEntity) entity).func_195064_c(new EffectInstance(EffectRegistry.crazyEffect.get(),(int) (20 * 60 * parDuration),level));
                }
            }
        }
    }
}
