/*
 * Defines a continuous destroy spell that, on the client, draws eleven layered particle rings
 * around the caster and, in active, may also drop meteorites. The constructor fills arrayList with
 * the ring layouts in a fixed order. UseDurationActive, afterActive and active then address those
 * rings by index 0 to 10, so reordering, inserting or removing an addArray call changes which ring
 * gets which height, particle and motion. The meteor part of active sits outside the client-only
 * block. It gives nearby valid enemies the first chance at a meteorite and drops any meteorites
 * left over at random spots around the caster.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MeteoriteEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 流星雨
 * 在一定范围内寻找生物，并在其上方生成流星造成伤害
 *      每次判定有一定概率生成流星，目标不足时在施法者周围随机生成
 */
public class MeteorShower extends BaseMagic {

    /**
     * Chance per active call that a meteor wave happens at all. active returns early when a random
     * float exceeds 0.2, so about one call in five goes on to spawn meteorites.
     */
    private static final float tickChance = 0.2f;
    /**
     * Per-target chance inside the target loop. With 0.05 and a single valid enemy nearby, a wave
     * aims at that enemy only about one time in twenty; otherwise all of its meteorites go to the
     * fallback spots.
     */
    private static final float meteChance = 0.05f;
    /**
     * Meteorites per wave. The target loop spends from this count and the fallback loop spawns
     * whatever is left, so every wave that passes tickChance spawns exactly three, however many
     * targets are found.
     */
    private static final int tickMeteNum = 3;

    private static final int range = 50;        //流星搜索范围
    private static final int makeHigh = 60;     //流星生成高度（y坐标+n）

    public MeteorShower() {
        super("meteor_shower", MagicType.DESTROY, MagicUseType.CONTINUOUS, 5,
                3000, 120, 450,10000,100);
        setBaseDamage(30.0F);
        // Clearing first makes the rings added below occupy indices 0 to 10 exactly as the render
        // methods expect; anything already in the list would shift every one of those indices.
        arrayList.clear();
        //外圈4层，其中两层双重转圈
        addArray(new SingleArray(new CircleXZArray(100,30,4.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100,30,3.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180,0,2.3,2.0,2.0,-2.0/3)).setPrintAtOnce(true)
                .setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(1,0,2.3,2.0,2.0,-1.0/2)).setPrintAtOnce(true)
                .setRotateSpeedY(1).setRotateAngle(60));
        //中圈2层，依次升高
        addArray(new SingleArray(new CircleXZArray(60,30,2.0),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(60,30,2.0),20).setPrintAtOnce(true));
        //中心的连续火花，每层4部分
        addArray(new SingleArray(new CircleXZArray(20,0,1.0)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100,0,3.5)));
        addArray(new SingleArray(new CircleXZArray(15,0,0.6)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100,0,3.5)));
        //较大球的两层，伪螺旋状
        addArray(new SingleArray(new CircleXZArray(60,0,2.0),20).setPrintAtOnce(true).setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70,0,5.0)));
        addArray(new SingleArray(new CircleXZArray(60,0,2.0),20).setPrintAtOnce(true).setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70,0,5.0)));
        //环绕粒子
        addArray(new SingleArray(new DWCircleXZArray(80,0,1.5,2.0,1.5,1.5),9).setPrintAtOnce(true).setRotateSpeedY(1)
                .setTrace(new CircleXZArray(70,0,5.0)));
    }


    //外圈1-4，中圈5-6 连续火花7-8 大球圈9-10 环绕粒子11
    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        // The base class runs first; everything after it here is client-side drawing only.
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            // Scales the rings up linearly over the first 40 ticks and then holds them. For
            // example, tick 10 gives 10*1.2/40 = 0.3, and tick 40 onward gives 1.2.
            float size = tick < 40? (tick*1.2f/40) : 1.2f;
            // The upper copy of the outer rings rises 0.1 per tick and stops at 4 from tick 40. It
            // is drawn at up+1, so at tick 20 it sits 2 + 1 = 3 above the caster.
            double up = tick < 40? (tick*0.1d):4d;
            for(int i = 0; i < 4;i++){
                // getMagicConBS can return null, and then that ring is simply not drawn this tick.
                // The second argument is 0 here, while the later groups pass 0.2, 0.5 and 0.8
                // times useTime.
                IParticleData p = ParticleHelper.getMagicConBS(tick,0);
                if(p != null){
                    // Each outer ring is drawn twice: once at the rising height, and once near the
                    // feet at 0.3 with 1.3 times the size.
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,up+1,0),world,
                            p,false,new Vector3d(0,0.1,0),size);
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,0.3,0),world,
                            p,false,new Vector3d(0,0.1,0),size * 1.3f);
                }
            }
            //依次升高的
            for(int i = 4; i < 6;i++){
                // Height steps through ten values of 0.4, from 0 to 3.6, and the i*5 term puts the
                // two middle rings half a cycle apart. At tick 0, ring 4 sits at (20%10)*0.4 = 0
                // and ring 5 at (25%10)*0.4 = 2.0.
                double height = (tick+i*5)%10 * 0.4;
                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime * 0.2);
                if(p != null){
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,height,0),world,
                            p,false,new Vector3d(0,0.1,0),size);
                }
            }

            for(int i = 6;i < 8; i++){
                float traceSize = 1;
                SingleArray arr = arrayList.get(i);
                if(i==7){
                    // Only ring 7 pulses. traceSize falls from 1 at tick%20 = 0 to (20 -
                    // 19*0.8)/20 = 0.24 at tick%20 = 19, and then jumps back to 1.
                    traceSize = (20 - tick%20*0.8f)/20;
                }
                IParticleData particle = ParticleHelper.getMagicConBS(tick,useTime * 0.5);
                if(particle != null){
                    // Four copies of the ring are drawn on the same trace, each 25 ticks of phase
                    // apart, so they circle together at even spacing.
                    for(int j = 0; j < 4; j++){
                        Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25*j));
                        // vecA is the normalized direction from a point 3 below the caster to the
                        // trace point, so each spark copy is tilted outward and upward from
                        // beneath the caster.
                        Vector3d vecA = p.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3,0)).func_72432_b();
                        arr.printTraceNoChange(tick + 25*j,entity.func_213303_ch().func_72441_c(0,2,0),vecA,world,
                                particle,true,Vector3d.field_186680_a, traceSize);
                    }
                }
            }
            //大球圈与环绕粒子
            for(int i = 8; i < 11; i++){
                IParticleData particle = ParticleHelper.getMagicConBS(tick,useTime * 0.8);
                if(particle != null){
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,5,0),world,
                            particle,false,new Vector3d(0,0.1,0),size);
                }
            }

        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Repeats the UseDurationActive drawing but passes magicConBParticle directly, so no ring
        // is ever skipped for a null particle. It also differs in two places: the feet copy of the
        // outer rings gets zero velocity, and rings 8 to 10 are drawn at up+1 instead of a fixed
        // height of 5.
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            float size = tick < 40? (tick*1.2f/40) : 1.2f;
            double up = tick < 40? (tick*0.1d):4d;
            for(int i = 0; i < 4;i++){
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,up+1,0),world,
                        ParticleRegistry.magicConBParticle.get(),false,new Vector3d(0,0.1,0),size);
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,0.3,0),world,
                        ParticleRegistry.magicConBParticle.get(),false,Vector3d.field_186680_a,size);
            }

            for(int i = 4; i < 6;i++){
                double height = (tick+i*5)%10 * 0.4;
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,height,0),world,
                        ParticleRegistry.magicConBParticle.get(),false,new Vector3d(0,0.1,0),size);
            }

            for(int i = 6;i < 8; i++){
                float traceSize = 1;
                SingleArray arr = arrayList.get(i);
                if(i==7){
                    traceSize = (20 - tick%20*0.8f)/20;
                }
                for(int j = 0; j < 4; j++){
                    Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25*j));
                    Vector3d vecA = p.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3,0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25*j,entity.func_213303_ch().func_72441_c(0,2,0),vecA,world,
                            ParticleRegistry.magicConBParticle.get(),true,Vector3d.field_186680_a,traceSize);
                }
            }

            for(int i = 8; i < 11; i++){
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,up+1,0),world,
                        ParticleRegistry.magicConBParticle.get(),false,new Vector3d(0,0.1,0),size);
            }

        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        //渲染代码
        if(world.func_201670_d()){
            // Same size and rise ramp as the other two render methods. Here rings 0 to 5 use
            // magicOnceBParticle, while rings 6 to 10 still go through getMagicConBS and its null
            // skip.
            float size = tick < 40? (tick*1.2f/40) : 1.2f;
            double up = tick < 40? (tick*0.1d):4d;
            //4个外圈
            for(int i = 0; i < 4;i++){
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,up+1,0),world,
                        ParticleRegistry.magicOnceBParticle.get(),false,new Vector3d(0,0.1,0),size);
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,0.3,0),world,
                        ParticleRegistry.magicOnceBParticle.get(),false,new Vector3d(0,0.1,0),size*1.3f);
            }
            //依次升高的
            for(int i = 4; i < 6;i++){
                double height = (tick+i*5)%10 * 0.4;
                arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,height,0),world,
                        ParticleRegistry.magicOnceBParticle.get(),false,new Vector3d(0,0.1,0),size);
            }
            for(int i = 6;i < 8; i++){
                float traceSize = 1;
                SingleArray arr = arrayList.get(i);
                if(i==7){
                    traceSize = (20 - tick%20*0.8f)/20;
                }
                IParticleData particle = ParticleHelper.getMagicConBS(tick,useTime * 0.5);
                if(particle != null){
                    for(int j = 0; j < 4; j++){
                        Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25*j));
                        Vector3d vecA = p.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3,0)).func_72432_b();
                        arr.printTraceNoChange(tick + 25*j,entity.func_213303_ch().func_72441_c(0,2,0),vecA,world,
                                particle,true,Vector3d.field_186680_a, traceSize);
                    }
                }
            }
            //大球圈与环绕粒子
            for(int i = 8; i < 11; i++){
                IParticleData particle = ParticleHelper.getMagicConBS(tick,useTime * 0.8);
                if(particle != null){
                    arrayList.get(i).print(tick,entity.func_213303_ch().func_72441_c(0,5,0),world,
                            particle,false,new Vector3d(0,0.1,0),size);
                }
            }
        }
        //主体效果
        Random r = new Random();
        // Ends the call for about four rolls in five, leaving only the particles drawn above.
        if(r.nextFloat() > tickChance) return;
        int Num = tickMeteNum;
        // Candidates are limited to range 50 and are further filtered by canMagicUseOnEnemy. The
        // list order decides which targets get the first rolls while meteorites remain.
        List<Entity> targets = TargetHelper.getNearbyTargets(world,entity, range);
        for(Entity target : targets){
            if(Num <= 0) break;
            if(!HurtHelper.canMagicUseOnEnemy(entity,target)) continue;
            if(r.nextFloat() < meteChance){
                MeteoriteEntity mete = new MeteoriteEntity(EntityRegistry.meteoriteEntity.get(),world);
                mete.func_212361_a(entity);
                // Damage is getDamage() times powerCoe. With getDamage() at 30 and powerCoe 1.5,
                // each meteorite carries 45.
                mete.setHurtDamage((float) (getDamage()*powerCoe));
                Vector3d tpos = new Vector3d(target.func_226277_ct_(),target.func_226278_cu_(),target.func_226281_cx_());
                // The meteorite spawns makeHigh (60) above the target, with a random horizontal
                // offset from RandomHelper.
                Vector3d pos = tpos.func_178787_e(new Vector3d(RandomHelper.nextFloat(r,5,0),makeHigh,
                        RandomHelper.nextFloat(r,5,0)));
                // Normalizing the spawn-to-target vector gives a unit direction, so the launch
                // speed comes only from the 1.5f argument and not from the drop distance.
                Vector3d vec = tpos.func_178788_d(pos);
                vec = vec.func_72432_b();
                mete.func_233576_c_(pos);
                mete.pNum = 3;
                mete.func_70186_c(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c,1.5f,1);
                world.func_217376_c(mete);
                Num--;
            }
        }
        //剩余数量在施法者周围随机生成
        for(;Num > 0; Num--){
            // Fallback meteorites pick a ground point around the caster at the caster's own y,
            // offset on x and z by RandomHelper.nextFloat(r,35,6). They then spawn 60 above that
            // point and are launched at it exactly like the targeted ones.
            MeteoriteEntity mete = new MeteoriteEntity(EntityRegistry.meteoriteEntity.get(),world);
            mete.func_212361_a(entity);
            mete.setHurtDamage((float) (getDamage()*powerCoe));
            Vector3d tpos = new Vector3d(entity.func_226277_ct_()+ RandomHelper.nextFloat(r,35,6),
                    entity.func_226278_cu_(),entity.func_226281_cx_()+ RandomHelper.nextFloat(r,35,6));
            Vector3d pos = tpos.func_178787_e(new Vector3d(RandomHelper.nextFloat(r,5,0),makeHigh,
                    RandomHelper.nextFloat(r,5,0)));
            Vector3d vec = tpos.func_178788_d(pos);
            vec = vec.func_72432_b();
            mete.func_233576_c_(pos);
            mete.pNum = 3;
            mete.func_70186_c(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c,1.5f,1);
            world.func_217376_c(mete);
        }
    }
}
