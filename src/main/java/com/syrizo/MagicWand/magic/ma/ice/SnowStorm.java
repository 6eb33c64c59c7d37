/*
 * Defines an ice spell of continuous use. On the client it draws eleven particle circle arrays
 * around the caster, and on the server it hurts nearby targets and rains snow bomb entities on
 * them. The constructor builds the arrays in a fixed order, and the three effect hooks reach them
 * by index in groups 0–3, 4–5, 6–7 and 8–10, so the constructor order and those index ranges must
 * change together. UseDurationActive and afterActive only draw. Active draws the same groups and,
 * on about half of its calls, runs the damage and bomb pass.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.SnowBombEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SnowStorm extends BaseMagic {

    private static final int effectSecondNum = 10;

    private static final int iceEffect = 120;

    /**
     * Radius passed to TargetHelper.getNearbyTargets when active picks who to hit.
     */
    private static final int range = 35;

    /**
     * Base count of snow bombs per damage pass, before the random scaling in active; each targeted
     * bomb then takes one off it.
     */
    private static final int iceNum = 35;

    /**
     * Per-target chance, rolled once per target per damage pass, of a bomb aimed straight at that
     * target; with ten targets, about four passes in ten get at least one such bomb (1 - 0.95^10 ≈
     * 0.40).
     */
    private static final float targetChance = 0.05f;


    public SnowStorm() {
        super("snow_storm",MagicType.ICE,MagicUseType.CONTINUOUS
        ,5,6000,140,450,10000,75
        );
        // Slot 0 is the direct damage each target takes in active, and slot 1 becomes the hurt
        // damage of every snow bomb; both are scaled by powerCoe and the caster's ice enchant
        // factor.
        this.setBaseDamage(0,4.0f);
        this.setBaseDamage(1,20.0f);

        // Empties the inherited list first so the eleven arrays added below land at indexes 0 to
        // 10, which the effect hooks rely on.
        arrayList.clear();

        // Indexes 0 and 1 are flat circles printed whole on each call; the hooks draw each of
        // arrays 0–3 twice, once raised above the caster and once near the feet.
        this.addArray(
                new SingleArray(
                        new CircleXZArray(100,30,4.5),20
                ).setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(
                        new CircleXZArray(100,30,3.5),20
                ).setPrintAtOnce(true)
        );
        // Indexes 2 and 3 share the same shape and Y rotation speed, with index 3 turned by 60
        // degrees so the two copies sit offset from each other.
        this.addArray(
                new SingleArray(
                        new DWCircleXZArray(180,0,3.0,2.0,3.8,-0.5)
                ).setPrintAtOnce(true).setRotateSpeedY(1.0)
        );
        this.addArray(
                new SingleArray(
                        new DWCircleXZArray(180,0,3.0,2.0,3.8,-0.5)
                ).setPrintAtOnce(true).setRotateSpeedY(1.0).setRotateAngle(60.0)
        );


        // Indexes 4 and 5 are identical circles; the hooks give them heights that cycle half a
        // period apart.
        this.addArray(
                new SingleArray(
                        new CircleXZArray(60,30,2.0),20
                ).setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(
                        new CircleXZArray(60,30,2.0),20
                ).setPrintAtOnce(true)
        );


        // Indexes 6 and 7 carry a trace circle; the hooks read points along that trace and print
        // the small circle with printTraceNoChange instead of print.
        this.addArray(
                new SingleArray(
                        new CircleXZArray(20,0,1.0)
                ).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5))
        );
        this.addArray(
                new SingleArray(
                        new CircleXZArray(15,0,0.6)
                ).setPrintAtOnce(true).setTrace(new CircleXZArray(100,0,3.5))
        );

        // Indexes 8 to 10 rotate about Y and follow a wider trace; the hooks print them high above
        // the caster.
        this.addArray(
                new SingleArray(
                        new CircleXZArray(60,0,2.0),20
                ).setPrintAtOnce(true).setRotateSpeedY(1.0).setTrace(new CircleXZArray(70,0,5.0))
        );
        this.addArray(
                new SingleArray(
                        new CircleXZArray(60,0,2.0),20
                ).setPrintAtOnce(true).setRotateSpeedY(1.0).setTrace(new CircleXZArray(70,0,5.0))
        );
        this.addArray(
                new SingleArray(
                        new DWCircleXZArray(80,0,1.5,2.0,1.5,1.5),9
                ).setPrintAtOnce(true).setRotateSpeedY(1.0).setTrace(new CircleXZArray(70,0,5.0))
        );
    }

    /**
     * Draws the four groups while the spell is held, taking each group's particle from
     * ParticleHelper.getMagicConBS; when that returns null, the group is skipped for that call.
     */
    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe,int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Only the client draws, so the server does nothing here beyond the base class call.
        if (world.func_201670_d()) {

            // Both values grow over the first 40 ticks and then hold. At tick 20, size is 0.6 and
            // up is 2.0, so the upper copy sits 3.0 above the caster; from tick 40 on, they stay
            // at 1.2 and 4.0.
            float size = tick<40?tick*1.2f/40:1.2f;
            double up = tick<40?tick*0.1:4.0;

            // Each of arrays 0–3 is drawn twice with the same particle: once at up+1.0 above the
            // caster, and once just above the feet at 1.3 times the size.
            for(int i=0;i<4;i++) {
                IParticleData p = ParticleHelper.getMagicConBS(tick,0);
                if (p != null) {
                    arrayList.get(i).print(tick,
                            entity.func_213303_ch().func_72441_c(0, up+1.0, 0),
                            world,
                            p,
                            false,
                            new Vector3d(0,0.1,0),
                            size);
                    arrayList.get(i).print(tick,
                            entity.func_213303_ch().func_72441_c(0, 0.3, 0),
                            world,
                            p,
                            false,
                            new Vector3d(0,0.1,0),
                            size*1.3f);
                }
            }
            for(int i=4;i<6;i++) {
                // The height loops every 10 ticks from 0 to 3.6. Because i*5 is 20 or 25, the two
                // rings run half a cycle apart: at tick 3, index 4 sits at 1.2 and index 5 at 3.2.
                double up_l = ((tick+i*5)%10)*0.4;
                // The second argument differs per group, being 0 for arrays 0–3 and then 0.2, 0.5
                // and 0.8 of useTime, so each group looks up its particle with its own value.
                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime*0.2);
                if (p != null) arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up_l, 0),
                        world,
                        p,
                        false,
                        new Vector3d(0,0.1,0),
                        size);
            }
            for(int i=6;i<8;i++) {
                float size_l = 1.0f;
                SingleArray arr = arrayList.get(i);
                // Only index 7 pulses in size, shrinking from 1.0 when tick%20 is 0 down to 0.24
                // at 19; at tick 10 it is (20-8)/20 = 0.6. Index 6 stays at 1.0.
                if(i==7)size_l=(20.0f-tick%20*0.8f)/20.0f;

                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime*0.5);
                if (p != null) {

                    // Four copies per array are read at trace positions 25 steps apart, so they
                    // move along the trace together as tick grows.
                    for(int j=0;j<4;j++) {
                        Vector3d p_ = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick+25*j));
                        // Each copy's orientation is the unit vector from a point 3 below the
                        // caster to its trace point, so the copies tilt outward and upward from
                        // the centre.
                        Vector3d vec = p_.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3.0,0)).func_72432_b();
                        // Each copy is printed from a fixed point 2 above the caster, using its
                        // trace index and the vector above, with a zero vector argument.
                        arr.printTraceNoChange(tick+25*j,
                                entity.func_213303_ch().func_72441_c(0, 2.0, 0),
                                vec,
                                world,
                                p,
                                true,
                                Vector3d.field_186680_a,
                                size_l);
                    }
                }

            }
            // Arrays 8 to 10 are printed at a fixed 5 blocks above the caster's position.
            for(int i=8;i<11;i++) {
                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime*0.8);
                if (p != null) arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, 5, 0),
                        world,
                        p,
                        false,
                        new Vector3d(0,0.1,0),
                        size);
            }
        }
    }

    /**
     * Draws the same groups after use ends, using the fixed magicConBParticle instead of a lookup,
     * so no group is skipped. The lower copy of arrays 0–3 gets a zero vector and plain size, and
     * arrays 8–10 follow up+1.0 instead of a fixed 5.
     */
    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()) {

            // Uses the same 40-tick ramp as UseDurationActive, computed from the tick this hook
            // receives.
            float size = tick<40?tick*1.2f/40:1.2f;
            double up = tick<40?tick*0.1:4.0;

            for(int i=0;i<4;i++) {

                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up+1.0, 0),
                        world,
                        ParticleRegistry.magicConBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size);
                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, 0.3, 0),
                        world,
                        ParticleRegistry.magicConBParticle.get(),
                        false,
                        Vector3d.field_186680_a,
                        size);

            }
            for(int i=4;i<6;i++) {
                double up_l = ((tick+i*5)%10)*0.4;
                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up_l, 0),
                        world,
                        ParticleRegistry.magicConBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size);
            }
            for(int i=6;i<8;i++) {
                float size_l = 1.0f;
                SingleArray arr = arrayList.get(i);
                if(i==7)size_l=(20.0f-tick%20*0.8f)/20.0f;
                for(int j=0;j<4;j++) {
                    Vector3d p = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick+25*j));
                    Vector3d vec = p.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3.0,0)).func_72432_b();
                    arr.printTraceNoChange(tick+25*j,
                            entity.func_213303_ch().func_72441_c(0, 2.0, 0),
                            vec,
                            world,
                            ParticleRegistry.magicConBParticle.get(),
                            true,
                            Vector3d.field_186680_a,
                            size_l);
                }
            }
            // The height follows up+1.0, so these arrays rise with the ramp and reach 5.0 from
            // tick 40, the fixed height the other two hooks use.
            for(int i=8;i<11;i++) {
                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up+1.0, 0),
                        world,
                        ParticleRegistry.magicConBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size);
            }
        }
    }

    /**
     * Draws the cast on the client, then rolls a coin per call on either side to decide whether
     * the damage pass runs.
     */
    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // A new Random is made per call; the coin, the bomb count, each aim roll and the bomb
        // offsets in this call all draw from it.
        Random r=new Random();

        if (world.func_201670_d()) {

            float size = tick<40?tick*1.2f/40:1.2f;
            double up = tick<40?tick*0.1:4.0;

            // Arrays 0–5 use magicOnceBParticle here, while arrays 6–10 still look up their
            // particle and are skipped when the lookup returns null.
            for(int i=0;i<4;i++) {

                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up+1.0, 0),
                        world,
                        ParticleRegistry.magicOnceBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size);
                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, 0.3, 0),
                        world,
                        ParticleRegistry.magicOnceBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size*1.3f);

            }
            for(int i=4;i<6;i++) {
                double up_l = ((tick+i*5)%10)*0.4;
                arrayList.get(i).print(tick,
                        entity.func_213303_ch().func_72441_c(0, up_l, 0),
                        world,
                        ParticleRegistry.magicOnceBParticle.get(),
                        false,
                        new Vector3d(0,0.1,0),
                        size);
            }
            for(int i=6;i<8;i++) {
                float size_l = 1.0f;
                SingleArray arr = arrayList.get(i);
                if(i==7)size_l=(20.0f-tick%20*0.8f)/20.0f;

                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime*0.5);
                if (p != null) {

                    for(int j=0;j<4;j++) {
                        Vector3d p_ = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick+25*j));
                        Vector3d vec = p_.func_178788_d(entity.func_213303_ch().func_72441_c(0,-3.0,0)).func_72432_b();
                        arr.printTraceNoChange(tick+25*j,
                                entity.func_213303_ch().func_72441_c(0, 2.0, 0),
                                vec,
                                world,
                                p,
                                true,
                                Vector3d.field_186680_a,
                                size_l);
                    }
                }

            }
            for(int i=8;i<11;i++) {
                IParticleData p = ParticleHelper.getMagicConBS(tick,useTime*0.8);
                if (p != null) {
                    arrayList.get(i).print(tick,
                            entity.func_213303_ch().func_72441_c(0, 5, 0),
                            world,
                            p,
                            false,
                            new Vector3d(0, 0.1, 0),
                            size);
                }
            }

            }
        // The damage pass runs on about half the calls. The target search and the targetChance
        // rolls run on both sides, but spawning and hurting happen only on the server.
        if(r.nextDouble()<0.5) {
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, range);

            // The bomb budget for this pass is 35 scaled by the RandomHelper.nextDouble result and
            // truncated toward zero, so a factor of 0.4 gives 14 bombs.
            int num=(int) (iceNum*RandomHelper.nextDouble(r,0.3,0.2));

            for(Entity target: targets) {

                // occasionally drop a snow bomb straight onto the target; it counts against the random bombs
                if(r.nextFloat()<targetChance&&!world.func_201670_d()){
                    // Each bomb is owned by the caster and carries the slot 1 damage times
                    // powerCoe times the ice enchant factor.
                    SnowBombEntity ib=new SnowBombEntity(EntityRegistry.snowBombEntity.get(),world);
                    ib.func_212361_a(entity);
                    ib.setHurtDamage((float)(getDamage(1)*powerCoe)* AttributeHelper.getMagicEnchant(entity,MagicType.ICE));
                    Vector3d tpos=new Vector3d(target.func_226277_ct_(),target.func_226278_cu_(),target.func_226281_cx_());
                    // The bomb starts 25 above the target and 5 back on X and Z, so the aim vector
                    // is (5,-25,5), or about (0.19,-0.96,0.19) after normalizing: a steep fall
                    // onto the target's position.
                    Vector3d pos=new Vector3d(tpos.field_72450_a-5,tpos.field_72448_b+25,tpos.field_72449_c-5);
                    Vector3d vec= tpos.func_178788_d(pos);
                    vec=vec.func_72432_b();
                    ib.func_233576_c_(pos);
                    // The bomb is launched along that unit vector at speed 1.5 with inaccuracy
                    // 1.0, then added to the world.
                    ib.func_70186_c(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c, 1.5F, 1.0F);
                    world.func_217376_c(ib);
                    // This can drive num to zero or below when many targets roll a bomb, and the
                    // random loop below then spawns none.
                    num-=1;
                }

                // Every target found gets the ice element effect and the slot 0 damage, whether or
                // not a bomb was aimed at it.
                if (!world.func_201670_d()) {
                    HurtHelper.ElementEffectAdd(world,entity,(LivingEntity)target, ElementEffect.ICE,12);
                    HurtHelper.MagicHurt(entity,(LivingEntity)target,getDamage(0)*powerCoe*AttributeHelper.getMagicEnchant(entity,MagicType.ICE));
                }
            }

            // remaining snow bombs fall at random spots around the caster
            if(!world.func_201670_d()) {
                for(int i=0;i<num;i++){
                    SnowBombEntity ib=new SnowBombEntity(EntityRegistry.snowBombEntity.get(),world);
                    ib.func_212361_a(entity);
                    ib.setHurtDamage((float)(getDamage(1)*powerCoe)*AttributeHelper.getMagicEnchant(entity,MagicType.ICE));
                    // The landing spot is at the caster's feet height, with X and Z moved by
                    // RandomHelper.nextFloat offsets; the bomb then uses the same 25-up, 5-back
                    // spawn point and aim as the targeted bombs.
                    Vector3d tpos=new Vector3d(entity.func_226277_ct_()+RandomHelper.nextFloat(r,30.0f,2.0f),entity.func_226278_cu_(),entity.func_226281_cx_()+RandomHelper.nextFloat(r,30.0f,2.0f));
                    Vector3d pos=new Vector3d(tpos.field_72450_a-5,tpos.field_72448_b+25,tpos.field_72449_c-5);
                    Vector3d vec=tpos.func_178788_d(pos);
                    vec=vec.func_72432_b();
                    ib.func_233576_c_(pos);
                    ib.func_70186_c(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c, 1.5F, 1.0F);
                    world.func_217376_c(ib);
                }
            }

        }

    }

}
