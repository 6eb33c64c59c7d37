/*
 * Casts a summon spell that spawns SUMdrownedEntity mobs owned by the caster, each holding an item
 * in its main hand, and draws magic-circle particles at each spot. The count comes from summonNum
 * in all three overrides, so the charging circles, the final flash and the spawned mobs agree.
 * UseDurationActive and afterActive print only when world.func_201670_d() is true, and active
 * creates mobs only when it is false. active first clears this caster's earlier drowned, so a
 * recast replaces the group.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.SUMdrownedEntity;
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

/**
 * 溺尸
 */
public class SummonDrowned extends BaseMagic {
    /** 范围 */
    private static final int range = 3;
    /** 最小数量 */
    private static final int minNum = 3;
    /** 魔法阵大小 */
    private static final float arraySize = 1.2f;

    public SummonDrowned(){
        super("summon_drowned", MagicType.SUMMON, MagicUseType.ONCE,3,1200,80,150);
        // After clear, index 0 is the CircleXZArray(40, 30, 1.5) layer that UseDurationActive
        // reuses for its two rising rings, so it has to stay first.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(40, 30, 1.5),20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(30,0,1.1),20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1,2,3.6,-0.5),30).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new DWCircleXZArray(50, 0, 0.5,2,3.6,-0.5),30).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        if(world.func_201670_d()) {
            // Spot count here is the stepped count active() spawns, so level 1 gives 4 spots.
            int num = summonNum(entity);
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for(int j = 0;j<num;j++) {
                Vector3d pos = TargetHelper.getSummonPos(j,src,forward,range,num).func_72441_c(0,0.1,0);
                for(int i = 0; i < arrayList.size(); i++)
                {
                    // A null particle skips that layer for this tick.
                    IParticleData p =  ParticleHelper.getMagicConBS(tick,0);
                    if(p!=null)
                        arrayList.get(i).print(tick, pos, world, p,false,new Vector3d(0,0.1,0),arraySize);
                }
                for(int v=0;v<2;v++)
                {
                    // Ring height is ((tick + v*5) % 10) * 0.4, from 0 to 3.6; at tick 3 the rings
                    // are at 1.2 and 3.2, half a cycle apart.
                    double t1 = ((tick+v*5)%10);
                    double up1 =(t1*0.4);
                    arrayList.get(0).print(tick, pos.func_72441_c(0,up1,0), world, ParticleRegistry.magicOnceBParticle.get(),false,new Vector3d(0,0.1,0),arraySize);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if(world.func_201670_d()) {
            int num = summonNum(entity);
            Vector3d forward = entity.func_70676_i(1.0F).func_216372_d(1,0,1);
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            for(int j = 0;j<num;j++) {
                Vector3d pos = TargetHelper.getSummonPos(j, src, forward, range, num).func_72441_c(0, 0.1, 0);
                for (int i = 0; i < arrayList.size(); i++) {
                    // Each layer is printed once with magicConBParticle and
                    // Vector3d.field_186680_a instead of the charging (0, 0.1, 0) vector.
                    arrayList.get(i).print(tick, pos, world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, arraySize);
                }
            }
        }
    }

    /**
     * Stepped count starting at 3: numL = level + 1, then one more at numL 2, 4 and 5. Level 0
     * gives 3, levels 1 and 2 give 4, level 3 gives 5, level 4 and above give 6, and a negative
     * level still gives 3.
     */
    private static int summonNum(LivingEntity entity) {
        int numL= AttributeHelper.getSummonNumENLevel(entity)+1;
        int num = 3;
        if(numL>=2) num++;
        if(numL>=4) num++;
        if(numL>=5) num++;
        return num;
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        float valueAdd = AttributeHelper.getSummonValueAddedEN(entity);
        int num = summonNum(entity);
        if (!world.func_201670_d()) {
            //清除旧召唤物
            List<Entity> targets = TargetHelper.getNearbyTargets(world, entity, 80);
            for (Entity t : targets) {
                // The owner is null-checked before equals; only SUMdrownedEntity instances this
                // caster owns among the targets found with 80 are affected.
                if (t instanceof SUMdrownedEntity && ((SummonedMob) t).sumGetOwner() != null && ((SummonedMob) t).sumGetOwner().equals(entity)) {
                    t.func_70106_y();
                }
            }
        }
        // Positions are computed on both sides but only used when func_201670_d() is false;
        // forward here skips the (1,0,1) pass the particle methods use.
        for(int i = 0;i<num;i++)
        {
            Vector3d src = entity.func_213303_ch().func_72441_c(entity.func_70676_i(1.0F).func_216372_d(2,0,0).field_72450_a,0,entity.func_70676_i(1.0F).func_216372_d(0,0,2).field_72449_c);
            Vector3d forward = entity.func_70676_i(1.0F);
            Vector3d pos =TargetHelper.getSummonPos(i, src,forward,range,num);
            if (!world.func_201670_d()) {
                SUMdrownedEntity sum = new SUMdrownedEntity(EntityRegistry.sUMdrownedEntity.get(), world);
                sum.func_233576_c_(pos);
                // Lifetime is 3600 * durationCoe truncated to int, e.g. durationCoe 0.5 gives
                // 1800.
                sum.setLifeTick((int)(3600 * durationCoe));
                sum.sumSetOwner(entity);
                // Each drowned gets its own new ItemStack of Items.field_203184_eO in
                // EquipmentSlotType.MAINHAND before being added.
                sum.func_184201_a(EquipmentSlotType.MAINHAND,new ItemStack(Items.field_203184_eO));
                if(sum.func_110148_a(Attributes.field_233818_a_) != null) {
                    // MULTIPLY_TOTAL scales the final value by 1 + valueAdd, so 0.25 gives 1.25
                    // times; func_70606_j(1000) runs only when field_233818_a_ exists.
                    sum.func_110148_a(Attributes.field_233818_a_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    sum.func_70606_j(1000);
                }
                if(sum.func_110148_a(Attributes.field_233823_f_) != null){
                    // The same factor goes on field_233823_f_ when the entity has it.
                    sum.func_110148_a(Attributes.field_233823_f_).func_233769_c_(new AttributeModifier("sum", valueAdd, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
                world.func_217376_c(sum);
            }
        }
    }

    /**
     * Index 0 returns src itself; any other index adds c.getX(i) and c.getZ(i) from a
     * CircleXZArray built from maxNum, 0 and r to src, keeping src's y.
     */
    protected Vector3d getPos(int i, Vector3d src,double r,int maxNum)
    {
        if(i == 0)
        {
            return src;
        }else
        {
            CircleXZArray c = new CircleXZArray(maxNum, 0, r);
            double x = c.getX(i)+ src.field_72450_a;
            double z = c.getZ(i)+ src.field_72449_c;
            return new Vector3d(x, src.field_72448_b, z);
        }
    }
}
