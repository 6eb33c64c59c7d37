/*
 * Casts once, on the server, eight WitherAndBloom projectiles from just ahead of the caster's
 * right-hand source point. Each one starts slowly along a different point of a circle layout
 * oriented by the look direction. Each is then given a target: the entity found within 20 if it is
 * a LivingEntity, and otherwise the look position within 20.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.WitherAndBloomEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 凋零&花开
 * 进行延迟追踪伤害
 * 发射8朵，范围小
 */
public class WitherAndBloom extends BaseMagic {
    public WitherAndBloom() {
        super("wither_and_bloom", MagicType.DESTROY, MagicUseType.ONCE, 3,
                160, 20,60);
        setBaseDamage(20f);
        handArrayList.add(HandArrays.destoryLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d()){
            Vector3d look = entity.func_70676_i(1);
            // The spawn point is getRightSrc moved 1.5 along the normalized look direction, and
            // all eight projectiles share it.
            Vector3d rightPos = ParticleHelper.getRightSrc(entity,1).func_178787_e(look.func_72432_b().func_216372_d(1.5,1.5,1.5));
            Entity target = TargetHelper.getPlayerWideLookTarget(world,entity, 20, 1);
            Vector3d targetPos = TargetHelper.getPlayerLookPos(world,entity,20,false);
            SingleArray sa = new SingleArray(new CircleXZArray(8,0,1.5));
            for(int i = 0; i < 8; i++){
                WitherAndBloomEntity tr = new WitherAndBloomEntity(EntityRegistry.trackingMagicBulletEntity.get(), world);
                tr.func_233576_c_(rightPos);
                // Point i of the eight-point circle, taken relative to the origin and the look
                // vector, becomes projectile i's starting direction. That direction is normalized
                // and scaled to a speed of 0.2 below.
                Vector3d v = sa.getPos(i,Vector3d.field_186680_a,look);
                // The effect level is powerCoe*10-10, truncated and clamped to 0 to 3. For
                // example, powerCoe 1.0 or less gives 0, 1.25 gives (int)2.5 = 2, and 1.4 or more
                // gives 3.
                int lv = Math.min(3,Math.max(0,(int)(powerCoe * 10 - 10)));
                tr.func_212361_a(entity);
                tr.setEffectLevel(lv);
                tr.setHurtDamage(getDamage()*powerCoe);
                tr.func_213317_d(v.func_72432_b().func_216372_d(0.2,0.2,0.2));
                tr.setDelayTraceTime(20);
                tr.setTraceSpeedAddition(0.02d,0.2d);
                tr.setTraceSpeedCoe(5);
                // Only a LivingEntity can be tracked. If no entity is looked at, or it is not
                // living, the projectiles head for the looked-at position instead.
                if(target instanceof LivingEntity){
                    tr.setTargetEntity((LivingEntity) target);
                }else{
                    tr.setTargetPosition(targetPos);
                }
                tr.setMaxLifeTick(60);
                world.func_217376_c(tr);
            }
        }
    }
}
