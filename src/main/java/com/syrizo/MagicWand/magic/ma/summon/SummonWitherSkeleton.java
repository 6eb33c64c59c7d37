/*
 * Summons one to four wither skeletons owned by the caster near a point ahead of them, each with a
 * main-hand item and boosted health and attack damage, and marks their spawn points with magic
 * circles. summonNum turns the summon-number enchantment level into the count. The held preview
 * (UseDurationActive), the closing draw (afterActive) and the spawning step (active) each call it
 * the same way. Particle work runs only on the client. Removing the caster's earlier wither
 * skeletons and spawning new ones run only on the server.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwitherSkeletonEntity;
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
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonWitherSkeleton extends BaseMagic {

    /**
     * Range argument for getSummonPos in every method.
     */
    private static final int range=3;
    /**
     * Offset added to the enchantment level inside summonNum.
     */
    private static final int minNum=1;

    /**
     * Scale passed to every array print call.
     */
    private static final float arraySize=1.2f;

    public SummonWitherSkeleton() {
        super("summon_wither_skeleton", MagicType.SUMMON, MagicUseType.ONCE, 3, 1200, 80, 150);
        // Drops any arrays already present, so only the four layers below are drawn.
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
        // Particle drawing happens on the client only.
        if (world.func_201670_d()){
            // This count is the stepped count active() derives, one circle per skeleton.
            int num = summonNum(entity);

            // Look direction flattened to the horizontal plane for the circles.
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // Anchor is twice the look's x and z added to the caster's position: a look of
            // (0.6,0,0.8) shifts it by +1.2 in x and +1.6 in z.
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for (int j = 0; j < num; j++) {

                // Raised 0.1 so the circle sits just above the spawn point.
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    // Layers are skipped on ticks where the helper yields null.
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if (p != null) {
                        arrayList.get(i).print(tick, pos, world,p,
                                false, new Vector3d(0,0.1,0), arraySize);
                    }
                }
                // rising rings of particles
                for (int v=0;v<2;v++){
                    // The rings wrap every 10 ticks: at tick 9 the first is at 3.6 and the second
                    // at 1.6, and at tick 10 the first drops back to 0.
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
            // Recomputed from the caster at this call, in the same way active computes it.
            int num = summonNum(entity);

            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for (int j = 0; j < num; j++) {
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for (int i = 0; i < this.arrayList.size(); i++) {
                    arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(),
                            false, Vector3d.field_186680_a, arraySize);
                }
            }
        }

    }

    /**
     * Level 0 gives numL 1 and 1 skeleton, and level 1 gives numL 2 and 2. Level 2 gives numL 3,
     * which passes only the first check, so still 2. Level 3 gives numL 4 and 3, and level 4 or
     * more gives 4.
     */
    private static int summonNum(LivingEntity entity) {
        int numL = AttributeHelper.getSummonNumENLevel(entity) + minNum;
        int num = 1;
        if (numL>=2) num++;
        if (numL>=4) num++;
        if (numL>=5) num++;
        return num;
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Fraction used by both attribute modifiers below.
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        int num = summonNum(entity);

        // remove this caster's previously summoned wither skeletons
        if (!world.func_201670_d()) {
            // Collected with 80 as the search argument before any spawning, so the new skeletons
            // are never removed here.
            List<Entity> targets =
                    TargetHelper.getNearbyTargets(world,entity,80);
            for (Entity target : targets) {
                if (target instanceof SUMwitherSkeletonEntity) {
                    // The owner is null-checked; only this caster's skeletons are removed, while
                    // ownerless ones and those of other casters stay.
                    if (((SummonedMob) target).sumGetOwner() != null &&((SummonedMob) target).sumGetOwner().equals(entity))
                        target.func_70106_y();
                }
            }
        }

        // Runs on both sides, but entities are created only in the server branch.
        for (int i=0;i<num;i++) {
            Vector3d src = entity.func_213303_ch()
                    .func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2, 0, 0).field_72450_a, 0, entity.func_70676_i(1.0F).func_216372_d(0, 0, 2).field_72449_c);
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i,src,forward,range,num);

            if (!world.func_201670_d()) {
                SUMwitherSkeletonEntity sum = new SUMwitherSkeletonEntity(EntityRegistry.sUMwitherSkeletonEntity.get(), world);
                sum.func_233576_c_(pos);
                // Lifetime in ticks is 3600*durationCoe, truncated; 2.0 gives 7200.
                sum.setLifeTick((int)(3600*durationCoe));
                sum.sumSetOwner(entity);
                // Each skeleton gets its own new item stack in the main hand before spawning.
                sum.func_184201_a(EquipmentSlotType.MAINHAND,new ItemStack(Items.field_151052_q));
                if (sum.func_110148_a(Attributes.field_233818_a_)!=null) {
                    sum.func_110148_a(Attributes.field_233818_a_)
                            .func_233769_c_( new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // setHealth is clamped to the raised maximum, so this fills the skeleton's
                    // health.
                    sum.func_70606_j(1000);
                }
                if (sum.func_110148_a(Attributes.field_233823_f_)!=null) {
                    // Attack damage is scaled the same way, and skipped if the entity lacks the
                    // attribute.
                    sum.func_110148_a(Attributes.field_233823_f_)
                            .func_233769_c_( new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
                // Spawns the skeleton once its owner, gear and stats are set.
                world.func_217376_c(sum);
            }
        }
    }
}
