/*
 * Volcano is a level-5 fire spell: the server spawns a volcano entity, and the client draws a
 * layered particle magic circle around the caster. The constructor fixes the order of eleven
 * arrays, and both drawing methods pick them by index: 0–3 form the octahedron, 4–5 the outer
 * rings, 6–7 the thin fire columns driven by traces, and 8–10 the thick columns. UseDurationActive
 * draws while the spell is held and skips a group whenever its particle is null. afterActive
 * redraws the same groups with one fixed particle and no null checks.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.VolcanoEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

//火山形状的魔法阵包括：
//
//正八面体
//外环，大圆周运动
//小圆，点源方式
//
//从中心吐出火苗
public class Volcano extends BaseMagic {
    public Volcano() {
        super("volcano", MagicType.FIRE, MagicUseType.ONCE,5,7200,140,700);
        this.setBaseDamage(20f);
        // Clearing first makes the arrays added below sit at indices 0–10, which are the fixed
        // indices the drawing loops use.
        this.arrayList.clear();
        //8面体
        this.addArray(new SingleArray(new CircleXZArray(100,30,4.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100,30,3.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180,0,3,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180,0,3,2,2,-0.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
        //外环
        this.addArray(new SingleArray(new CircleXZArray(60,30,2),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(60,30,2),20).setPrintAtOnce(true));

        //小圆：从中心向外吐
        this.addArray(new SingleArray(new CircleXZArray(20,0,1)).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5)));
        this.addArray(new SingleArray(new CircleXZArray(15,0,0.6)).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5)));
        this.addArray(new SingleArray(new CircleXZArray(60,0,2),20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
        this.addArray(new SingleArray(new CircleXZArray(60,0,2),20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
        this.addArray(new SingleArray(new DWCircleXZArray(80,0,1.5,2,1.5,1.5),9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70,0,5)));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        // The base behaviour runs before the client-only drawing, on both sides.
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        //客户端完成特效
        if(world.func_201670_d()){
            // The scale grows linearly to 1.2 over the first 40 ticks. For example, tick 20 gives
            // 0.6, and tick 40 or later gives 1.2.
            float size = tick < 40 ? tick * 1.2f / 40 : 1.2f;
            // The lift matches the scale timing. Tick 20 gives 2.0, and from tick 40 on it stays
            // at 4, so the value never jumps at the switch.
            double up=tick< 40? tick*0.1:4;
            //八面体
            for (int i = 0; i < 4; i++) {
                IParticleData particle=ParticleHelper.getMagicConBS(tick,0);
                if(particle!=null) {
                    // Each octahedron array is drawn twice: once lifted up+1 above the caster, and
                    // once near the feet at 1.3 times the scale.
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, up+1, 0), world, particle, false,
                                    new Vector3d(0, 0.1, 0), size);
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, particle, false,
                                    new Vector3d(0, 0.1, 0), size * 1.3f);
                }
            }
            //外环
            for (int i = 4; i < 6; i++) {
                // The offset i*5 puts the two rings half a 10-tick cycle apart, and each ring's
                // height climbs from 0 to 3.6 and then drops back. At tick 3, ring 4 is at
                // 3*0.4=1.2 and ring 5 is at 8*0.4=3.2.
                double up1=(tick+i*5)%10*0.4;
                // A null particle skips this ring for this tick. Each group passes a different
                // second argument (0, 0.2, 0.5 or 0.8 of useTime).
                IParticleData particle=ParticleHelper.getMagicConBS(tick,useTime*0.2);
                if(particle!=null) {
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, up1, 0), world, particle, false,
                                    new Vector3d(0, 0.1, 0), size);
                }
            }
            //细长的火柱
            for (int i = 6; i < 8; i++) {
                float size1 =1;
                SingleArray arr=arrayList.get(i);
                // Only array 7 pulses. Its scale falls each 20-tick cycle and then resets: tick%20
                // of 0 gives 1.0, and 19 gives (20-15.2)/20=0.24.
                if(i==7){
                    //重新生长·
                    size1 = (20-tick%20*0.8f)/20;
                }
                IParticleData particle=ParticleHelper.getMagicConBS(tick,useTime*0.5);
                if(particle!=null) {
                    // Four copies of the column read the trace 25 ticks apart, so each one sits at
                    // a different point on its circle.
                    for (int j = 0; j < 4; j++) {
                        //始终朝向中心生长·
                        Vector3d tracePos=entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick+25*j));
                        //tracePos 是火柱的端点，朝向tracePos生成火柱并向外飞出
                        Vector3d vecA = (tracePos.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3,0))).func_72432_b();
                        // The direction is normalized from a point 3 below the caster toward the
                        // trace point, so each column starts 2 above the caster and leans outward
                        // along that line.
                        arr.printTraceNoChange(tick+25*j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world, particle, true, Vector3d.field_186680_a, size1);
                    }
                }
            }
            //粗大的火柱
            for (int i = 8; i < 11; i++) {
                IParticleData particle=ParticleHelper.getMagicConBS(tick,useTime*0.8);

                if(particle!=null) {
                    // The thick columns are drawn at a fixed height of 5 above the caster, unlike
                    // afterActive, which uses up+1.
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 5, 0), world, particle, false,
                            new Vector3d(0, 0.1, 0), size);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The super call runs first, as in UseDurationActive.
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        // 客户端完成特效
        if(world.func_201670_d()){
            float size = tick < 40 ? tick * 1.2f / 40 : 1.2f;
            double up=tick< 40? tick*0.1:4;
            //八面体
            for (int i = 0; i < 4; i++) {
                    // There is no null check here, because the particle always comes from the
                    // registry. The lower octahedron copy uses zero velocity and the plain scale,
                    // not 1.3 times.
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, up+1, 0), world, ParticleRegistry.magicConBParticle.get(), false,
                                    new Vector3d(0, 0.1, 0), size);
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(),
                                    false, Vector3d.field_186680_a,size );
            }
            //外环
            for (int i = 4; i < 6; i++) {
                double up1=(tick+i*5)%10*0.4;
                    arrayList.get(i)
                            .print(tick, entity.func_213303_ch().func_72441_c(0, up1, 0), world, ParticleRegistry.magicConBParticle.get(),
                                    false, new Vector3d(0, 0.1, 0), size);
            }
            //细长的火柱
            for (int i = 6; i < 8; i++) {
                float size1 =1;
                SingleArray arr=arrayList.get(i);
                if(i==7){
                //重新生长·
                size1 = (20-tick%20*0.8f)/20;
                }
                for (int j = 0; j < 4; j++) {
                    //始终朝向中心生长·
                    Vector3d tracePos=entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick+25*j));
                    //tracePos 是火柱的端点，朝向tracePos生成火柱并向外飞出
                    Vector3d vecA = (tracePos.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3,0))).func_72432_b();
                    arr.printTraceNoChange(tick+25*j, entity.func_213303_ch().func_72441_c(0, 2, 0), vecA, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, size1);
                }
            }
            //粗大的火柱
            for (int i = 8; i < 11; i++) {
                    // These columns rise with up+1, reaching 5 after tick 40, which is the fixed
                    // height used while the spell is held.
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, up+1, 0), world,
                            ParticleRegistry.magicConBParticle.get(), false,
                            new Vector3d(0, 0.1, 0), size);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Only the server spawns the entity, so the client never creates a duplicate.
        if (!world.func_201670_d()) {
            // The aim point is the look position up to 50 blocks away. The entity is placed 1
            // block below it.
            Vector3d pos= TargetHelper.getPlayerLookPos(world,entity,50,true);
            VolcanoEntity volcano = new VolcanoEntity(EntityRegistry.volcanoEntity.get(),world);
            volcano.setOwner(entity);
            volcano.setLifeTick(600);
            volcano.setMaxLifeTick(600);
            // Damage is the product of power, spell damage and fire enchant. If getDamage returns
            // 20, powerCoe 1 and enchant 1.5 give 30.
            volcano.setDamage(powerCoe* getDamage()* AttributeHelper.getMagicEnchant(entity,MagicType.FIRE));
            volcano.func_233576_c_(pos.func_178786_a(0,1,0));
            world.func_217376_c(volcano);
        }
    }
}
