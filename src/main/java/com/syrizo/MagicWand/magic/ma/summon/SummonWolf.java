/*
 * Summons a group of SUMwolfEntity creatures for the caster as a SUMMON-type BaseMagic. The
 * constructor builds four particle circles. UseDurationActive and afterActive draw those circles
 * at each summon point, but only when world.func_201670_d() is true. In the opposite branch,
 * active first removes wolves this caster already owns and then creates num new ones. Every method
 * gets num from AttributeHelper and places points with TargetHelper.getSummonPos around a centre
 * src that is computed the same way each time.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwolfEntity;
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

public class SummonWolf extends BaseMagic {

    // 常量
    private static final int range = 3;           // 每两个生物之间位置的间隔，设置4的话那么每次召唤时，两个僵尸之间的距离是4m
    /**
     * The total count is minNum plus AttributeHelper.getSummonNumENLevel(entity), so a level of 2
     * gives 5 wolves in every method below.
     */
    private static final int minNum = 3;          // 法术基础召唤的数量，如果想要更多数量的召唤，就通过EN来控制
    /**
     * Scale handed to every print call of the circles, both while channeling and afterwards.
     */
    private static final float arraySize = 1.2f;

    public SummonWolf() {
        super("summon_wolf", MagicType.SUMMON, MagicUseType.ONCE, 1, 3 * 100, 40, 40);

        // Empties whatever the base class left in arrayList, so only the four circles added below
        // get drawn. Index 0 is reused for the rising rings in UseDurationActive, so it must stay
        // first.
        arrayList.clear();
        this.addArray(new SingleArray(new CircleXZArray(40, 30, 1.5),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(30, 0, 1.1),20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.0, 2.0, 3.6, -0.5),30)
                .setPrintAtOnce(true).setRotateSpeedY(1.0));
        this.addArray(new SingleArray(new DWCircleXZArray(50, 0, 0.5, 2.0, 3.6, -0.5),30)
                .setPrintAtOnce(true).setRotateSpeedY(1.0).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        // Drawing only happens when world.func_201670_d() is true; spawning is done by active in
        // the opposite branch.
        if (world.func_201670_d()) {
            int num = AttributeHelper.getSummonNumENLevel(entity) + minNum;

            Vector3d forward = entity.func_70676_i(1).func_216372_d(1.0, 0, 1.0);
            // src offsets func_213303_ch() by the x and z parts of func_70676_i(1), each scaled by
            // 2, and leaves y unchanged. getSummonPos then spreads num points from src, range
            // apart along forward.
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1).func_216372_d(2.0, 0, 0).field_72450_a, 0.0, entity.func_70676_i(1).func_216372_d(0, 0, 2.0).field_72449_c);

            for (int j = 0; j < num; j++) {
                // Lifted by 0.1 so the circles print just above each point.
                Vector3d pos = TargetHelper.getSummonPos(j, src, forward, range, num).func_72441_c(0, 0.1, 0);

                for (int i = 0; i < this.arrayList.size(); i ++) {
                    // The particle is fetched again for every circle on every tick. When
                    // getMagicConBS returns null, that circle is skipped for this tick only.
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if (p != null) {
                        this.arrayList.get(i).print(tick, pos, world, p, false, new Vector3d(0.0, 0.1, 0.0), arraySize);
                    }
                }

                for (int v = 0; v < 2; v++) {
                    // Two copies of circle 0 climb and wrap every 10 ticks, half a cycle apart. At
                    // tick 3, v=0 gives 3*0.4=1.2 and v=1 gives 8*0.4=3.2, so heights stay between
                    // 0 and 3.6.
                    double up1 = ((tick + v * 5) % 10 * 0.4);
                    this.arrayList.get(0).print(tick, pos.func_72441_c(0, up1, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0.0, 0.1, 0.0), arraySize);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (world.func_201670_d()) {
            int num = AttributeHelper.getSummonNumENLevel(entity) + minNum;

            Vector3d forward = entity.func_70676_i(1).func_216372_d(1.0, 0, 1.0);
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1).func_216372_d(2.0, 0, 0).field_72450_a, 0.0, entity.func_70676_i(1).func_216372_d(0, 0, 2.0).field_72449_c);

            for (int j = 0; j < num; j++) {
                Vector3d pos = TargetHelper.getSummonPos(j, src, forward, range, num).func_72441_c(0, 0.1, 0);

                for (int i = 0; i < this.arrayList.size(); i ++) {
                    // Unlike the channeling pass, every circle here uses magicConBParticle and
                    // Vector3d.field_186680_a in place of the (0, 0.1, 0) vector, and no null
                    // check is needed.
                    this.arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, arraySize);
                }
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        int num = AttributeHelper.getSummonNumENLevel(entity) + minNum;

        // Old wolves are cleared first, so recasting replaces the group instead of adding to it.
        // Among the targets returned for 80, only SUMwolfEntity instances owned by this caster are
        // removed.
        if (!world.func_201670_d()) {
            // 先把之前召唤的都给kill
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity target : targets) {
                if (target instanceof SUMwolfEntity) {
                    // The owner is checked for null first because equals is called on it.
                    if (((SummonedMob) target).sumGetOwner() != null && ((SummonedMob) target).sumGetOwner().equals(entity)) {
                        target.func_70106_y();
                    }
                }
            }
        }

        for (int i = 0; i < num; i++) {
            // 法术的中心
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1).func_216372_d(2.0, 0, 0).field_72450_a, 0.0, entity.func_70676_i(1).func_216372_d(0, 0, 2.0).field_72449_c);
            Vector3d forward = entity.func_70676_i(1);

            Vector3d pos = TargetHelper.getSummonPos(i, src, forward, range, num);

            if (!world.func_201670_d()) {
                SUMwolfEntity sum = new SUMwolfEntity(EntityRegistry.sUMwolfEntity.get(), world);
                sum.func_233576_c_(pos);

                // Life is 3600 times durationCoe, truncated by the int cast: 1.5 gives 5400 and
                // 0.5 gives 1800.
                sum.setLifeTick((int)(3600 * durationCoe));
                sum.sumSetOwner(entity);

                if (sum.func_110148_a(Attributes.field_233818_a_) != null) { // 增加生物的生命值
                    // MULTIPLY_TOTAL scales the final value by 1 + valueAdd, so a valueAdd of 0.5
                    // yields 1.5 times the base. The same modifier goes on attack below.
                    sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // A fixed 1000.0f is passed to func_70606_j here, rather than a value read
                    // back from the creature.
                    sum.func_70606_j(1000.0f);
                }

                if (sum.func_110148_a(Attributes.field_233823_f_) != null) {   // 增加生物的攻击力
                    sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
                // Each wolf is added to the world only after its owner, life and modifiers are
                // set.
                world.func_217376_c(sum);
            }
        }
    }
}
