/*
 * Summons ravagers owned by the caster in front of them, after removing ravagers the caster
 * already owns from the nearby entities, so each cast replaces the previous set. On the client,
 * UseDurationActive draws a pulsing magic-circle preview each cast tick and afterActive draws one
 * closing set. Both place the circles with TargetHelper.getSummonPos, using the guaranteed count
 * from certainNum. Only the server removes and spawns entities. Spawned ravagers get a lifetime
 * scaled by durationCoe, and their health and attack are scaled by the caster's summon value
 * bonus.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMravagerEntity;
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

public class SummonRavager extends BaseMagic {
    /**
     * Shared by the BaseMagic constructor and each getSummonPos call; changing it moves both the
     * circles and the spawn spots.
     */
    private static final int range = 4;
    private static final int minNum = 1;
    private static final float arraySize = 1.5F;

    public SummonRavager() {
        super("summon_ravager", MagicType.SUMMON, MagicUseType.ONCE, range, 60*60, 80, 200);
        // Drops any arrays BaseMagic set up so only the four below are drawn; the preview relies
        // on the first of them being at index 0.
        arrayList.clear();
        // 生成魔法阵
        addArray(new SingleArray(new CircleXZArray(40,30,1.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(30,0,1.1),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(50, 0, 0.5, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    /**
     * Client-side preview drawn each cast tick, with one circle per ravager that active always
     * spawns; the chance of a third ravager is not shown.
     */
    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            // 解析召唤数量
            int num = certainNum(entity);
            // 获取玩家面前物块座标
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // Two blocks ahead along the look direction, ignoring its y; e.g. at (0, 70, 0)
            // looking along -z with look (0, 0, -1), src is (0, 70, -2).
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // 粒子特效
            for (int s = 0; s < num; s++) {
                Vector3d pos = TargetHelper.getSummonPos(s, src, forward, range, num).func_72441_c(0,0.1,0);
                for (int i = 0; i < arrayList.size(); i++) {
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if(p!=null) arrayList.get(i).print(tick, pos, world, p, false, new Vector3d(0,0.1,0), arraySize);
                }
                for (int i = 0; i < 2; i++) {
                    // The modulo wraps every 10 ticks, so each copy climbs from 0 to 3.6 and
                    // restarts; at tick 12 the copies sit at 0.8 and 2.8.
                    double up = (tick+i*5)%10*0.4;
                    arrayList.get(0).print(tick, pos.func_72441_c(0, up, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0,0.1,0), arraySize);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        // Client-only closing effect: every array is drawn once at each summon spot with
        // magicConBParticle and zero velocity.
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
     * Ravagers always spawned: one below level 2 and two from level 2. At level 4 or above active
     * adds a roughly 10% chance of a third.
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
        // A possible third ravager at numL 5 or above, on about a 10% roll; the client rolls
        // independently, but only the server's roll spawns anything.
        if(numL >= 5 && Math.random()>0.9) num++;
        // 移除指定实体
        if (!world.func_201670_d()) {
            // Removal comes before spawning and is limited to the server and to whatever
            // getNearbyTargets returns for 80.
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity target : targets) {
                if(target instanceof SUMravagerEntity){
                    // Only ravagers whose owner is non-null and equals the caster are removed; the
                    // null check avoids calling equals on a missing owner.
                    if (((SummonedMob)target).sumGetOwner()!=null&&((SummonedMob)target).sumGetOwner().equals(entity)) {
                        target.func_70106_y();
                    }
                }
            }
        }
        // 召唤实体
        for (int i = 0; i < num; i++) {
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // Full look vector including y, whereas the particle methods zero y before calling
            // getSummonPos.
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i, src, forward, range, num);
            // 确保仅在服务端生成实体
            if (!world.func_201670_d()) {
                SUMravagerEntity sum = new SUMravagerEntity(EntityRegistry.sUMravagerEntity.get(), world);
                sum.func_233576_c_(pos);
                // e.g. durationCoe 2.0 gives a life tick of 7200; the cast to int truncates toward
                // zero.
                sum.setLifeTick((int)(durationCoe*60*60));
                sum.sumSetOwner(entity);
                // 生命值 * (1 + valueAdd)
                if(sum.func_110148_a(Attributes.field_233818_a_)!=null){
                    // MULTIPLY_TOTAL gives max health times (1 + valueAdd); valueAdd 0.25 on a
                    // base of 80 gives 100.
                    sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // Must follow the modifier, because current health is not raised with the max;
                    // setHealth clamps 1000 down to the new maximum when that maximum is lower.
                    sum.func_70606_j(1000);
                }
                // 攻击力
                if(sum.func_110148_a(Attributes.field_233823_f_)!=null)sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                // Spawned only after position, owner, lifetime and both attribute modifiers are
                // set; attack damage gets the same multiplier as health.
                world.func_217376_c(sum);
            }
        }
    }
}
