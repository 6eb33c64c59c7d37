/*
 * Summons a group of skeletons owned by the caster: at least two, plus one more per summon-number
 * level. While the spell is cast, the client draws a pulsing magic-circle preview at each spawn
 * spot from TargetHelper.getSummonPos, and afterActive draws a closing set of circles there.
 * active first removes skeletons the caster already owns from the nearby entities. Then, on the
 * server only, it spawns the new ones, each with a main-hand item, a lifetime from durationCoe,
 * and health and attack scaled by the summon value bonus.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMskeletonEntity;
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

@SuppressWarnings("unused")
public class SummonSkeleton extends BaseMagic {
    private static final int range = 3;
    /**
     * Lowest skeleton count; both the preview and active add the summon-number level to it.
     */
    private static final int minNum = 2;
    private static final float arraySize = 1.2F;

    public SummonSkeleton() {
        // The BaseMagic range argument is 2, not the range field; only the getSummonPos calls use
        // range (3).
        super("summon_skeleton", MagicType.SUMMON, MagicUseType.ONCE, 2, 60*10, 60, 80);
        // Clears arrays from BaseMagic so exactly these four are drawn, with the first one added
        // becoming index 0 for the rising rings.
        arrayList.clear();
        // 生成魔法阵
        addArray(new SingleArray(new CircleXZArray(40,30,1.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(30,0,1.1),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(50, 0, 0.5, 2, 3.6, -0.5), 30).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()){
            // 解析召唤数量
            int num = minNum + AttributeHelper.getSummonNumENLevel(entity);
            // 获取玩家面前物块座标
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            // src is the caster's position plus twice the horizontal look; e.g. at (4, 64, 4) with
            // look (0.6, -0.8, 0) it is (5.2, 64, 4).
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // 粒子特效
            for (int s = 0; s < num; s++) {
                // Slot s of num, raised 0.1; at level 1 num is 3, so three circles are drawn.
                Vector3d pos = TargetHelper.getSummonPos(s, src, forward, range, num).func_72441_c(0,0.1,0);
                for (int i = 0; i < arrayList.size(); i++) {
                    IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                    if(p!=null) arrayList.get(i).print(tick, pos, world, p, false, new Vector3d(0,0.1,0), arraySize);
                }
                for (int i = 0; i < 2; i++) {
                    // Each copy rises 0.4 per tick up to 3.6, then drops back to 0, with the two
                    // half a cycle apart; at tick 3 they are at 1.2 and 3.2.
                    double up = (tick+i*5)%10*0.4;
                    arrayList.get(0).print(tick, pos.func_72441_c(0, up, 0), world, ParticleRegistry.magicOnceBParticle.get(), false, new Vector3d(0,0.1,0), arraySize);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        // Only the client draws the closing circles, and the count uses the same formula as the
        // preview.
        if(world.func_201670_d()){
            // 解析召唤数量
            int num = minNum + AttributeHelper.getSummonNumENLevel(entity);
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



    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        // 解析召唤数量
        int numL = AttributeHelper.getSummonNumENLevel(entity) + 2;
        // Same value as minNum plus the level in the particle methods, so the drawn circles and
        // the spawned skeletons match in number: level 0 gives 2, level 3 gives 5.
        int num = numL;
        // 移除指定实体
        if (!world.func_201670_d()) {
            // Before spawning, the server removes skeletons owned by this caster from
            // getNearbyTargets(world, entity, 80), so repeated casts do not pile up.
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity target : targets) {
                if(target instanceof SUMskeletonEntity){
                    // The owner must be non-null before equals is called; skeletons with other
                    // owners or with none are kept.
                    if (((SummonedMob)target).sumGetOwner()!=null&&((SummonedMob)target).sumGetOwner().equals(entity)) {
                        target.func_70106_y();
                    }
                }
            }
        }
        // 召唤实体
        for (int i = 0; i < num; i++) {
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            // Unflattened look vector, while the particle methods zero its y before calling
            // getSummonPos.
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos = TargetHelper.getSummonPos(i, src, forward, range, num);
            // 确保仅在服务端生成实体
            if (!world.func_201670_d()) {
                SUMskeletonEntity sum = new SUMskeletonEntity(EntityRegistry.sUMskeletonEntity.get(), world);
                sum.func_233576_c_(pos);
                // Lifetime is durationCoe times 3600, truncated; durationCoe 0.5 gives 1800.
                sum.setLifeTick((int)(durationCoe*60*60));
                sum.sumSetOwner(entity);
                // Equipped before the entity is added, so it spawns holding this item stack.
                sum.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
                // 生命值 * (1 + valueAdd)
                if(sum.func_110148_a(Attributes.field_233818_a_)!=null){
                    // MULTIPLY_TOTAL scales max health to base times (1 + valueAdd); valueAdd 0
                    // leaves it unchanged.
                    sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    // Set after the modifier so current health reaches the raised maximum;
                    // setHealth clamps 1000 down to the maximum when the maximum is lower.
                    sum.func_70606_j(1000);
                }
                // 攻击力
                if(sum.func_110148_a(Attributes.field_233823_f_)!=null)sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                // Added last, once the attack-damage modifier with the same multiplier has also
                // been applied.
                world.func_217376_c(sum);
            }
        }
    }
}
