/*
 * Summons SUMzombieEntity creatures for the caster as a SUMMON-type BaseMagic. It uses the same
 * four-circle particle setup and the same drawing passes as the wolf spell, but with a smaller
 * base count. In active, all work sits inside the branch where world.func_201670_d() is false:
 * first the caster's existing zombies are removed, then num new ones are created. Here forward is
 * scaled by (1.0, 0, 1.0) in all three methods, so spawn points line up with the drawn circles,
 * which sit 0.1 higher.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMzombieEntity;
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

public class SummonZombie extends BaseMagic {

    // 常量
    private static final int range = 3;           // 每两个生物之间位置的间隔，设置4的话那么每次召唤时，两个僵尸之间的距离是4m
    /**
     * With this base of 2, a summon-number level of 2 from AttributeHelper gives 4 zombies.
     */
    private static final int minNum = 2;          // 法术基础召唤的数量，如果想要更多数量的召唤，就通过EN来控制
    /**
     * Scale passed to every circle print in both drawing passes.
     */
    private static final float arraySize = 1.2f;

    public SummonZombie() {
        super("summon_zombie", MagicType.SUMMON, MagicUseType.ONCE, 1, 3 * 100, 40, 40);

        // Clears any circles the base class added, leaving exactly the four below. Circle 0
        // doubles as the rising ring during channeling, so its position in the list matters.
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

        // Only draws when world.func_201670_d() is true; active handles the other side.
        if (world.func_201670_d()) {
            int num = AttributeHelper.getSummonNumENLevel(entity) + minNum;

            Vector3d forward = entity.func_70676_i(1).func_216372_d(1.0, 0, 1.0);
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1).func_216372_d(2.0, 0, 0).field_72450_a, 0.0, entity.func_70676_i(1).func_216372_d(0, 0, 2.0).field_72449_c);

            for (int j = 0; j < num; j++) {
                // The 0.1 lift keeps the circles just above the spawn points that active computes
                // without it.
                Vector3d pos = TargetHelper.getSummonPos(j, src, forward, range, num).func_72441_c(0, 0.1, 0);

                for (int i = 0; i < this.arrayList.size(); i ++) {
                    // A null particle from getMagicConBS skips that circle for this tick, leaving
                    // the others unaffected.
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if (p != null) {
                        this.arrayList.get(i).print(tick, pos, world, p, false, new Vector3d(0.0, 0.1, 0.0), arraySize);
                    }
                }

                for (int v = 0; v < 2; v++) {
                    // The two rings are offset by 5 ticks within a 10-tick cycle. At tick 7, v=0
                    // gives 7*0.4=2.8 and v=1 gives (12%10)*0.4=0.8.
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
                    // The finishing pass prints all circles with magicConBParticle and
                    // Vector3d.field_186680_a instead of the (0, 0.1, 0) vector used while
                    // channeling.
                    this.arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, arraySize);
                }
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Removal runs before spawning so a recast replaces the caster's zombies rather than
        // stacking them. Only SUMzombieEntity targets whose non-null sumGetOwner() equals the
        // caster are removed.
        if (!world.func_201670_d()) {
            // 先把之前召唤的都给kill
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity target : targets) {
                if (target instanceof SUMzombieEntity) {
                    if (((SummonedMob) target).sumGetOwner() != null && ((SummonedMob) target).sumGetOwner().equals(entity)) {
                        target.func_70106_y();
                    }
                }
            }

            float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
            int num = AttributeHelper.getSummonNumENLevel(entity) + minNum;

            // Computed once, outside the loop, and scaled the same way as in the drawing methods.
            Vector3d forward = entity.func_70676_i(1).func_216372_d(1.0, 0, 1.0);

            for (int i = 0; i < num; i++) {
                // 法术的中心
                Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1).func_216372_d(2.0, 0, 0).field_72450_a, 0.0, entity.func_70676_i(1).func_216372_d(0, 0, 2.0).field_72449_c);

                Vector3d pos = TargetHelper.getSummonPos(i, src, forward, range, num);

                if (!world.func_201670_d()) {
                    SUMzombieEntity sum = new SUMzombieEntity(EntityRegistry.sUMzombieEntity.get(), world);
                    sum.func_233576_c_(pos);

                    // Lifetime is 3600 scaled by durationCoe and truncated: a durationCoe of 2.0
                    // gives 7200.
                    sum.setLifeTick((int)(3600 * durationCoe));
                    sum.sumSetOwner(entity);

                    if (sum.func_110148_a(Attributes.field_233818_a_) != null) { // 增加生物的生命值
                        // MULTIPLY_TOTAL scales the final value by 1 + valueAdd; for example, 0.25
                        // yields 1.25 times the base.
                        sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                        // func_110138_aP() is read only after the modifier above is applied,
                        // instead of a fixed number like the wolf spell uses.
                        sum.func_70606_j(sum.func_110138_aP());
                    }

                    if (sum.func_110148_a(Attributes.field_233823_f_) != null) {   // 增加生物的攻击力
                        sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                    // The zombie is added only after its position, owner, life and both modifiers
                    // are set.
                    world.func_217376_c(sum);
                }
            }
        }
    }
}
