/*
 * Gives the summoned mobs that the caster owns, within the getNearbyTargets radius of 80, three
 * timed potion effects, and draws a layered particle circle around the caster. The constructor
 * fills arrayList with eleven SingleArray patterns. The drawing methods depend on their indices,
 * drawing groups 0–3, 4–5, 6–7 and 8–10 each in their own way. UseDurationActive first runs the
 * base version and then draws. afterActive draws the same groups with magicConBParticle, and
 * active applies the effects. Drawing happens only when world.func_201670_d() is true, and effects
 * are applied only when it is false.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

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
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DeificationOfSummoned extends BaseMagic {
    public DeificationOfSummoned() {
        super("deification_of_summoned", MagicType.SUMMON, MagicUseType.ONCE,   5, 240*20,  80,300);
        // Removes any arrays already in arrayList so that the eleven additions below land at
        // indices 0 to 10. The drawing loops address them by these fixed indices, so adding or
        // reordering an entry changes which group it falls into.
        arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(100,30,4.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100,30,3.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,  2,2,-0.66666666666666666666666666f)).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray  (1,0,2.3,  2,2,-0.5                          )).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));

        // Indices 4 and 5 are identical circles, and the drawing code gives them different heights
        // so they show as two separate rings.
        this.addArray(new SingleArray(new CircleXZArray(60,30,2),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(60,30,2),20).setPrintAtOnce(true));
        // Indices 6 and 7 carry a trace, which the drawing methods sample through getTracePoint
        // and printTraceNoChange instead of print.
        this.addArray(new SingleArray(new CircleXZArray(20,0,1)).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5)));
        this.addArray(new SingleArray(new CircleXZArray(15,0,0.6)).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5)));
        // Indices 8 to 10 are drawn together in the last loop of each drawing method.
        this.addArray(new SingleArray(new CircleXZArray(60,0,2),20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
        this.addArray(new SingleArray(new CircleXZArray(60,0,2),20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
        this.addArray(new SingleArray(new DWCircleXZArray(80,0,1.5,  2,1.5,1.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
    }


    @Override
    public void UseDurationActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration, int finishTime) {
        super.UseDurationActive(useTime,caster,world,parPower,parDuration,finishTime);
        if (world.func_201670_d()){
            // Size and lift grow linearly over the first 40 ticks and then hold. At useTime 20,
            // siz is 20*1.2/40 = 0.6 and up is 2.0, so the upper copy sits at y+3. From useTime 40
            // on they stay at 1.2 and 4.
            float siz=(useTime<40)?(float)useTime*1.2f/40f:1.2f;
            double up=(useTime<40)?useTime*0.1:4;
            for (int i=0;i<4;i++) {
                // When getMagicConBS returns null, both copies of that array are skipped for this
                // tick.
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, 0);
                if (bp != null) {
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, up + 1, 0), world, bp, false, new Vector3d(0, 0.1, 0), siz);
                    // The second copy of each array sits just above the caster's feet at 1.3 times
                    // the size, which is 1.56 at full growth.
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, bp, false, new Vector3d(0, 0.1, 0), siz*1.3f);
                }
            }
            for (int i=4;i<6;i++) {
                // The offset i*5 puts the two rings half a ten-tick cycle apart. At useTime 3,
                // index 4 gives (3+20)%10*0.4 = 1.2 and index 5 gives (3+25)%10*0.4 = 3.2. Each
                // ring climbs in steps of 0.4 up to 3.6 and then drops back to 0.
                double up2 = ((useTime+i*5)% 10) * 0.4;
                // The second argument reads the field this.useTime, not the useTime parameter. The
                // later groups do the same with factors 0.5 and 0.8.
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, this.useTime*0.2);
                if (bp != null) {
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, up2, 0), world, bp, false, new Vector3d(0, 0.1, 0),siz);
                }
            }
            for (int i=6;i<8;i++) {
                float siz2=1;
                SingleArray sa=arrayList.get(i);
                // Only index 7 pulses. Because % and * are evaluated before the subtraction,
                // useTime 10 gives (20-8)/20 = 0.6. The value falls from 1 toward 0.24 over each
                // 20 ticks.
                if (i==7) {siz2=(20-useTime % 20 * 0.8f)/20f;}
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, this.useTime*0.5);
                if (bp != null) {
                    // Four copies are drawn per array, sampled at trace indices useTime, +25, +50
                    // and +75.
                    for (int j=0;j<4;j++) {
                        Vector3d p1 = caster.func_213303_ch().func_178787_e(sa.getTracePoint(useTime+j*25));
                        // v1 is built from the trace point and a point 3 below the caster's
                        // position. It is passed to printTraceNoChange as the direction of that
                        // copy, which is drawn from 2 above the caster.
                        Vector3d v1=p1.func_178788_d(caster.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                        sa.printTraceNoChange(useTime+j*25, caster.func_213303_ch().func_72441_c(0, 2, 0),v1, world, bp, true, Vector3d.field_186680_a,siz2);
                    }
                }
            }
            for (int i=8;i<11;i++) {
                IParticleData bp = ParticleHelper.getMagicConBS(useTime, this.useTime*0.8);
                if (bp != null) {
                    // This group sits at a fixed height of 5 above the caster but still uses the
                    // growing siz.
                    arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, 5, 0), world, bp, false, new Vector3d(0, 0.1, 0),siz);
                }
            }
        }
    }


    @Override
    public void afterActive(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        super.afterActive(useTime,caster,world,parPower,parDuration);
        if (world.func_201670_d()){
            // This uses the same growth curve as UseDurationActive, so the picture continues at
            // the sizes reached there.
            float siz=(useTime<40)?(float)useTime*1.2f/40f:1.2f;
            double up=(useTime<40)?useTime*0.1:4;
            for (int i=0;i<4;i++) {
                // Unlike UseDurationActive, every group here uses magicConBParticle directly, so
                // no array is skipped. The lower copy keeps siz instead of 1.3 times it and uses a
                // zero vector.
                arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, up+1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0),siz);
                arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a,siz);
            }
            for (int i=4;i<6;i++) {
                double up2 = ((useTime+i*5)% 10) * 0.4;
                arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, up2, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0),siz);
            }
            for (int i=6;i<8;i++) {
                float siz2=1;
                SingleArray sa=arrayList.get(i);
                if (i==7) {siz2=(20-useTime % 20 * 0.8f)/20f;}
                for (int j=0;j<4;j++) {
                    Vector3d p1 = caster.func_213303_ch().func_178787_e(sa.getTracePoint(useTime + j * 25));
                    Vector3d v = p1.func_178788_d(caster.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    sa.printTraceNoChange(useTime + j * 25, caster.func_213303_ch().func_72441_c(0, 2, 0), v, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, siz2);
                }
            }
            for (int i=8;i<11;i++) {
                // Here indices 8 to 10 follow up+1 instead of the fixed 5. From useTime 40 on,
                // both give 5.
                arrayList.get(i).print(useTime, caster.func_213303_ch().func_72441_c(0, up+1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0),siz);
            }
        }
    }

    @Override
    public void active(int useTime, LivingEntity caster, World world, double parPower, double parDuration) {
        if (world.func_201670_d()) return;
        // The amplifier comes from power: parPower 1.5 gives (int)(15-10)+2 = 7, and parPower 1.0
        // gives 2.
        int lv=(int)(parPower*10-10)+2;
        List<Entity> entities=TargetHelper.getNearbyTargets(world,caster,80);
        for (Entity entity:entities) {
            // Only SummonedMob instances whose sumGetOwner is non-null and equals the caster are
            // affected. Summons with a different owner or none are skipped.
            if (entity instanceof SummonedMob) {
                // Each of the three effects lasts (int)(20*45*parDuration) ticks with amplifier
                // lv: 900 at parDuration 1.0 and 1350 at 1.5.
                if(((SummonedMob) entity).sumGetOwner()!=null&&((SummonedMob) entity).sumGetOwner().equals(caster)) {
                    ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76429_m, (int)( 20 * 45 * parDuration),lv));
                    ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76420_g, (int)( 20 * 45 * parDuration),lv));
                    ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76444_x, (int)( 20 * 45 * parDuration), lv));
                }
            }
        }
    }
}
