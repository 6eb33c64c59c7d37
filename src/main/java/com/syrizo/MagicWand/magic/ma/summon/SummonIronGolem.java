/*
 * Casting summons iron golems owned by the caster in front of them, and first removes golems the
 * caster already owns among nearby targets, so a recast replaces the old set instead of adding to
 * it. On the client, UseDurationActive draws a pulsing magic-circle preview each cast tick and
 * afterActive draws a final set of circles. Both place the circles with TargetHelper.getSummonPos,
 * using the count from certainNum. active runs on both sides, but only the server removes and
 * spawns entities. Both drawing methods share the four SingleArray patterns set up in the
 * constructor.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMironGolem;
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

public class SummonIronGolem extends BaseMagic {
    /**
     * Used both as the BaseMagic range argument and as the range given to every getSummonPos call.
     */
    private static final int range = 4;
    private static final int minNum = 1;
    private static final float arraySize = 1.5F;

    public SummonIronGolem() {
        super("summon_iron_golem", MagicType.SUMMON, MagicUseType.ONCE, range, 60*60, 80, 200);
        // Empties whatever BaseMagic put in arrayList, so the list holds exactly the four arrays
        // added below and the preview's index 0 is the first of them.
        arrayList.clear();
        // 生成魔法阵
        addArray(new SingleArray(new CircleXZArray(40,30,1.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(30,0,1.1),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(50, 0, 0.5, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    /**
     * Client-only preview, run on each tick of the cast. It shows one circle per golem that
     * active always spawns; the chance of a third golem is not shown.
     */
    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            // 解析召唤数量
            int num = certainNum(entity);
            // 获取玩家面前物块座标
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // Starts two blocks ahead of the caster along the horizontal look direction; e.g.
            // standing at (10, 64, 5) looking along +x with look (1, 0, 0) gives src (12, 64, 5).
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // 粒子特效
            for (int s = 0; s < num; s++) {
                // Slot s of num around src, lifted 0.1 above the spawn point's y.
                Vector3d pos = TargetHelper.getSummonPos(s, src, forward, range, num).func_72441_c(0,0.1,0);
                for (int i = 0; i < arrayList.size(); i++) {
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if(p!=null) arrayList.get(i).print(tick, pos, world, p, false, new Vector3d(0,0.1,0), arraySize);
                }
                for (int i = 0; i < 2; i++) {
                    // Height cycles from 0 to 3.6 every 10 ticks, with the two copies half a cycle
                    // apart; at tick 7 they sit at 2.8 and 0.8.
                    double up = (tick+i*5)%10*0.4;
                    // Only array 0, the first added in the constructor, is lifted, so reordering
                    // the addArray calls changes which pattern rises.
                    arrayList.get(0).print(tick, pos.func_72441_c(0, up, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0,0.1,0), arraySize);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            // 解析召唤数量
            int num = certainNum(entity);
            // 获取玩家面前物块座标
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // 粒子特效
            for (int s = 0; s < num; s++) {
                Vector3d pos = TargetHelper.getSummonPos(s, src, forward, range, num).func_72441_c(0,0.1,0);
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, arraySize);
                }
            }
        }
    }



    /**
     * Golems always spawned: level 0-1 gives one golem and level 2-3 gives two. Level 4 and up
     * gives two, and active adds a roughly 10% chance of a third.
     */
    private static int certainNum(LivingEntity entity) {
        int numL = AttributeHelper.getSummonNumENLevel(entity) + 1;
        int num = minNum;
        if(numL >= 3) num++;
        return num;
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        // 解析召唤数量
        int numL = AttributeHelper.getSummonNumENLevel(entity) + 1;
        int num = certainNum(entity);
        // Only at numL 5 or above (level 4+); Math.random is rolled separately on client and
        // server, and only the server's result decides how many golems spawn.
        if(numL >= 5 && Math.random()>0.9) num++;
        // 移除指定实体
        if (!world.func_201670_d()) {
            // Existing golems are removed before new ones spawn, only on the server, and only
            // among the entities getNearbyTargets returns for 80.
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity target : targets) {
                if(target instanceof SUMironGolem){
                    // The null check keeps an ownerless golem from throwing on equals; golems
                    // owned by anyone else are left alone.
                    if (((SummonedMob)target).sumGetOwner()!=null&&((SummonedMob)target).sumGetOwner().equals(entity)) {
                        target.func_70106_y();
                    }
                }
            }
        }
        // 召唤实体
        for (int i = 0; i < num; i++) {
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // Full look vector here, while the particle methods zero its y before calling
            // getSummonPos.
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i, src, forward, range, num);
            // 确保仅在服务端生成实体
            if (!world.func_201670_d()) {
                SUMironGolem sum = new SUMironGolem(EntityRegistry.sUMironGolem.get(), world);
                sum.func_233576_c_(pos);
                // Lifetime scales with durationCoe: 1.0 gives 3600 and 1.5 gives 5400.
                sum.setLifeTick((int)(durationCoe*60*60));
                sum.sumSetOwner(entity);
                // 生命值 * (1 + valueAdd)
                if(sum.func_110148_a(Attributes.field_233818_a_)!=null){
                    // MULTIPLY_TOTAL scales max health by (1 + valueAdd); e.g. a base of 100 with
                    // valueAdd 0.5 becomes 150.
                    sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // Raising the max does not raise current health, so health is set after the
                    // modifier; setHealth clamps 1000 to the new maximum, filling it unless that
                    // maximum is above 1000.
                    sum.func_70606_j(1000);
                }
                // 攻击力
                if(sum.func_110148_a(Attributes.field_233823_f_)!=null)sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                world.func_217376_c(sum);
            }
        }
    }
}
