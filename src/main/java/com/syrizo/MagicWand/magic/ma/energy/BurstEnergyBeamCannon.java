/*
 * Draws layered rotating particle circles in front of the caster, and in active also draws a beam
 * of particle rings toward the looked-at point and sets off an explosion there on even ticks.
 * UseDurationActive, afterActive and active each rebuild the same anchor and print every
 * SingleArray in arrayList there; only the particle choice differs between them. The beam and the
 * four single-point circles use a second anchor further out. The static SingleArrays are shared by
 * every instance.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BurstEnergyBeamCannon extends BaseMagic {
    /**
     * The four 20-point circles of radius 1.0 differ only in their second argument. Active reads
     * one point from each per tick, which gives four particles per tick.
     */
    private static final SingleArray sa1 = new SingleArray(new CircleXZArray(20, 0, 1.0)).setRotateSpeedY(0.3);
    private static final SingleArray sa2 = new SingleArray(new CircleXZArray(20, 5, 1.0)).setRotateSpeedY(0.3);
    private static final SingleArray sa21 = new SingleArray(new CircleXZArray(20, 10, 1.0)).setRotateSpeedY(0.3);
    private static final SingleArray sa22 = new SingleArray(new CircleXZArray(20, 15, 1.0)).setRotateSpeedY(0.3);
    /**
     * This 10-point ring of radius 0.5 is sampled at j = 0..9 around each beam step.
     */
    private static final SingleArray sa3 = new SingleArray(new CircleXZArray(10, 0, 0.5)).setRotateSpeedY(0.3);



    public BurstEnergyBeamCannon() {
        super("burst_energy_beam_cannon", MagicType.ENERGY, MagicUseType.CONTINUOUS, 4, 20 * 60, 60, 250, 10000, 20);
        setBaseDamage(3.0f);
        // arrayList is cleared first so the print loops walk exactly the nine arrays below, in
        // this order. Order matters because UseDurationActive derives each particle from the
        // array's index.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100,30,0.45),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(70,0,0.3),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180,0,0.21,2.0, 2.0, -2.0f / 3.0f),30).setPrintAtOnce(true).setRotateSpeedY(1.0));
        addArray(new SingleArray(new CircleXZArray(100,30,0.6),20).setPrintAtOnce(true));
        // These five arrays differ only in the trace circle's second argument, which runs from 0
        // to 80 in steps of 20. They spin at -1.0, against the 1.0 above.
        addArray(new SingleArray(new CircleXZArray(40,0,0.1),20).setPrintAtOnce(true).setRotateSpeedY(-1.0).setTrace(new CircleXZArray(100,0,0.5)));
        addArray(new SingleArray(new CircleXZArray(40,0,0.1),20).setPrintAtOnce(true).setRotateSpeedY(-1.0).setTrace(new CircleXZArray(100,20,0.5)));
        addArray(new SingleArray(new CircleXZArray(40,0,0.1),20).setPrintAtOnce(true).setRotateSpeedY(-1.0).setTrace(new CircleXZArray(100,40,0.5)));
        addArray(new SingleArray(new CircleXZArray(40,0,0.1),20).setPrintAtOnce(true).setRotateSpeedY(-1.0).setTrace(new CircleXZArray(100,60,0.5)));
        addArray(new SingleArray(new CircleXZArray(40,0,0.1),20).setPrintAtOnce(true).setRotateSpeedY(-1.0).setTrace(new CircleXZArray(100,80,0.5)));
    }

    /**
     * Prints each array with a particle from ParticleHelper.getMagicConS, keyed on tick and on
     * finishedTick * 0.32 * i. With finishedTick 100, array 3 gets 96.0. An array whose particle
     * is null is skipped for that tick only.
     */
    @Override
    public void UseDurationActive(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient, int finishedTick) {
        super.UseDurationActive(tick, caster, world, powerCoefficient, durationCoefficient, finishedTick);
        if(world.func_201670_d()){
            Vector3d look = caster.func_70676_i(1.0f);
            Vector3d pos = ParticleHelper.getRightSrc(caster, 1.5);
            // The anchor is the 1.5 right-side source plus the normalized look scaled by 1. All
            // three draw methods repeat this sum, so they draw in the same spot.
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (int i = 0; i < arrayList.size(); i++) {
                IParticleData p = ParticleHelper.getMagicConS(tick,finishedTick*0.32*i);
                if(p == null) continue;
                arrayList.get(i).print(tick, pos, look, world, p, false,Vector3d.field_186680_a);
            }
        }
    }

    /**
     * Prints all nine arrays with magicConParticle instead of choosing a particle per index.
     */
    @Override
    public void afterActive(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        super.afterActive(tick, caster, world, powerCoefficient, durationCoefficient);
        if(world.func_201670_d()){
            Vector3d look = caster.func_70676_i(1.0f);
            Vector3d pos = ParticleHelper.getRightSrc(caster, 1.5);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false,Vector3d.field_186680_a);
            }
        }
    }

    /**
     * The beam and circle particles below run outside any world.func_201670_d() check. The
     * explosion runs only where that call is false.
     */
    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        if(world.func_201670_d()){
            Vector3d look = caster.func_70676_i(1.0f);
            Vector3d pos = ParticleHelper.getRightSrc(caster, 1.5);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1,1,1));
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicOnceParticle.get(), false,Vector3d.field_186680_a);
            }
        }




        // burst
        Vector3d look = caster.func_70676_i(1.0f);
        // The second anchor is 2.5 to the side and two units along the look, further out than the
        // arrays' 1.5 and one unit.
        Vector3d rightPos = ParticleHelper.getRightSrc(caster, 2.5).func_178787_e(look.func_72432_b().func_216372_d(2,2,2));
        Entity target = TargetHelper.getPlayerWideLookTarget(world, caster, 20.0, 1.0);

        if(target instanceof LivingEntity){

        }


        // Beam length is the distance from rightPos to the hit within 27.0. When the hit is null,
        // 27.0 is kept and no explosion follows.
        Vector3d tarVec = TargetHelper.getLookPosition(world, caster, rightPos, look, 27.0, true);

        double length = 27.0;
        if(tarVec != null)  length = rightPos.func_72438_d(tarVec);

        Vector3d lv = look.func_72432_b();

        Vector3d pos1 = Vector3d.field_186680_a;

        double l = 0.3, bp = 0.02;

        // Step i moves pos1 by 0.3 * i, so rings sit at 0.15 * i * (i + 1): 0, 0.3, 0.9, 1.8 and
        // so on. The check therefore tests the next ring's distance. For length 27.0, ring 12 is
        // at 23.4 and ring 13 would be at 27.3, so 13 rings are drawn and the 90 cap is not
        // reached.
        for (int i = 0 ; i < 90 ; i++){
            if(pos1.func_72433_c() + l * i > length) break;
            pos1 = pos1.func_178787_e(lv.func_216372_d(l*i,l*i,l*i));
            for (int j = 0; j < 10; j++) {
                Vector3d pos = sa3.getPos(j, rightPos, look).func_178787_e(pos1);
                Vector3d sp = look.func_72432_b();
                // Each particle moves along the unit look plus 0.02 of the unit vector from the
                // ring centre (rightPos + pos1) to its point. This spreads the beam slightly
                // outward.
                sp = sp.func_178787_e(pos.func_178788_d(rightPos.func_178787_e(pos1)).func_72432_b().func_216372_d(bp, bp, bp));

                world.func_195594_a(ParticleRegistry.cloudBlueParticle.get(),
                        pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                        sp.field_72450_a, sp.field_72448_b,sp.field_72449_c);
                world.func_195594_a(ParticleRegistry.cloudShallowBlueParticle.get(),
                        pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                        sp.field_72450_a, sp.field_72448_b,sp.field_72449_c);
            }
        }

        // magic Array
        Vector3d pos = sa1.getPos(tick, rightPos, look);
        IParticleData par = ParticleRegistry.magicConBNoFlashParticle.get();
        Vector3d sp = look.func_72432_b().func_216372_d(3, 3, 3);

        world.func_195594_a(par,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                sp.field_72450_a,  sp.field_72448_b,  sp.field_72449_c);

        pos = sa2.getPos(tick, rightPos, look);

        world.func_195594_a(par,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                sp.field_72450_a,  sp.field_72448_b,  sp.field_72449_c);
        pos = sa21.getPos(tick, rightPos, look);

        world.func_195594_a(par,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                sp.field_72450_a,  sp.field_72448_b,  sp.field_72449_c);
        pos = sa22.getPos(tick, rightPos, look);
        world.func_195594_a(par,
                pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                sp.field_72450_a,  sp.field_72448_b,  sp.field_72449_c);


        // The explosion strength is getDamage() * powerCoefficient; for example, getDamage() at
        // 3.0 and a coefficient of 2.0 give 6.0. Explosion.Mode.BREAK is used only when
        // Config.getCanBreakLandform() is true.
        if(!world.func_201670_d() && tick % 2 == 0){
            // burst
            if(tarVec != null){
                Explosion.Mode m = Explosion.Mode.NONE;
                if(Config.getCanBreakLandform())
                    m = Explosion.Mode.BREAK;
                if(!world.func_201670_d())
                    world.func_217385_a(caster, tarVec.field_72450_a, tarVec.field_72448_b, tarVec.field_72449_c, (float) ( getDamage() * powerCoefficient), m);
            }
        }



    }
}
