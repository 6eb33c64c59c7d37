/*
 * Summons a wither owned by the caster near a point ahead of their gaze, with a rare second one at
 * a high summon-number enchantment level, and draws its magic circles. While the spell is held,
 * UseDurationActive draws four layered particle arrays and two rising rings on the client.
 * afterActive draws the arrays in a fixed particle. active removes the caster's existing withers
 * on the server and spawns new ones with scaled lifetime, max health and attack damage. Both
 * particle methods place one circle from minNum, while active rolls its own count.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwitherEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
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
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonWither extends BaseMagic {

    /**
     * Range argument given to getSummonPos in all three methods.
     */
    private static final int range=4;
    /**
     * Serves as the circle count in the particle methods and as the offset added to the
     * enchantment level in active.
     */
    private static final int minNum=1;

    /**
     * Scale passed to every array print call in this spell.
     */
    private static final float arraySize=1.5f;

    public SummonWither() {
        super("summon_wither", MagicType.SUMMON, MagicUseType.ONCE, 5, 9600, 200,1200);
        // Clears any arrays already in the list, so only the four layers added below are drawn.
        this.arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(40,30,1.5),20)
                .setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(30,0,1.1),20)
                .setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(80,0,1,2,3.6,-0.5),30)
                .setPrintAtOnce(true)
                .setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(50,0,0.5,2,3.6,-0.5),30)
                .setPrintAtOnce(true)
                .setRotateSpeedY(1)
                .setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe,int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Drawn only on the client.
        if (world.func_201670_d()){
            // The preview draws one circle for the wither that active() always spawns; the chance
            // of a second wither is not shown.
            int num = minNum;

            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // Anchor is the caster's position plus twice the look's x and z at the same height; a
            // look of (0,0,-1) moves it 2 blocks toward -z.
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // With num fixed at 1, this loop runs once.
            for (int j = 0; j < num; j++) {

                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    // A null from the helper skips this layer for the tick.
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if (p != null) {
                        arrayList.get(i).print(tick, pos, world,p,
                                false, new Vector3d(0,0.1,0), arraySize);
                    }
                }
                // rising rings of particles
                for (int v=0;v<2;v++){
                    // The two rings sit half a cycle apart, each rising 0.4 per tick to 3.6 and
                    // wrapping every 10 ticks: at tick 12 they are at 0.8 and 2.8.
                    double up1 = (tick+v*5) % 10 * 0.4;
                    arrayList.get(0).print(tick, pos.func_72441_c(0,up1,0), world, ParticleRegistry.magicOnceBParticle.get(),
                            false, new Vector3d(0,0.1,0), arraySize);}

            }
        }
    }
    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()){
            int num = minNum;

            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for (int j = 0; j < num; j++) {
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    // The closing draw uses magicConBParticle and the zero vector across all four
                    // layers.
                    arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(),
                            false, Vector3d.field_186680_a, arraySize);
                }
            }
        }

    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        // Level 0 gives numL 1; only a level of 4 or more reaches 5.
        int numL = AttributeHelper.getSummonNumENLevel(entity) + minNum;
        int num = 1;
        // Math.random exceeds 0.99 about one time in a hundred, so a second wither is rare even at
        // high level, and below numL 5 num is always 1. The roll also happens on the client, where
        // nothing is spawned.
        if (numL>=5 && Math.random()>0.99) num++;

        // remove this caster's previously summoned withers
        if (!world.func_201670_d()) {
            // Gathered with 80 as the search argument, before spawning, so the fresh wither is not
            // removed.
            List<Entity> targets =
                    TargetHelper.getNearbyTargets(world,entity,80);
            for (Entity target : targets) {
                if (target instanceof SUMwitherEntity) {
                    // The owner is null-checked first; only withers owned by this caster are
                    // removed.
                    if (((SummonedMob) target).sumGetOwner() != null &&((SummonedMob) target).sumGetOwner().equals(entity))
                        target.func_70106_y();
                }
            }
        }

        // The loop runs on both sides, but only the server branch creates entities.
        for (int i=0;i<num;i++) {
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2, 0, 0).field_72450_a, 0, entity.func_70676_i(1.0F).func_216372_d(0, 0, 2).field_72449_c);
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i,src,forward,range,num);

            if (!world.func_201670_d()) {
                SUMwitherEntity sum = new SUMwitherEntity(EntityRegistry.sUMwitherEntity.get(), world);
                sum.func_233576_c_(pos);
                // The cast truncates: durationCoe 0.5 gives 1800 ticks.
                sum.setLifeTick((int)(3600*durationCoe));
                sum.sumSetOwner(entity);
                if (sum.func_110148_a(Attributes.field_233818_a_)!=null) {
                    // Max health is multiplied by 1 + valueAdd; a value of 0.2 raises a maximum of
                    // 300 to 360.
                    sum.func_110148_a(Attributes.field_233818_a_)
                            .func_233769_c_( new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // setHealth is clamped to the raised maximum, so this fills the wither's
                    // health.
                    sum.func_70606_j(1000);
                }
                if (sum.func_110148_a(Attributes.field_233823_f_)!=null) {
                    // Attack damage gets the same multiplier, applied only when the entity has
                    // that attribute.
                    sum.func_110148_a(Attributes.field_233823_f_)
                            .func_233769_c_( new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
                // Adds the configured wither to the world.
                world.func_217376_c(sum);
            }
        }
    }
}
