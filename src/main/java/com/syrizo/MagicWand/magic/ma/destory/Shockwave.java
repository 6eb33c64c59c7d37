/*
 * Casts once, on the server only, a line of four earthquake entities that step 10 blocks at a time
 * along the caster's horizontal look direction. The line starts at the entity found by
 * getPlayerWideLookTarget within 5 when there is one, and otherwise at the look position from
 * getPlayerLookPos. Each later quake waits longer and lasts longer, so the quakes go off from near
 * to far.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.EarthQuakeEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 冲击波
 * 在目标地面生成多个连续的地震，对范围内实体造成伤害
 * 间距10
 * 逐渐生成地震，由近及远
 *每个持续15，随距离+5，延时随距离+5
 */
public class Shockwave extends BaseMagic {

    public Shockwave() {
        super("shockwave", MagicType.DESTROY, MagicUseType.ONCE, 3,
                240, 40,85);
        setBaseDamage(10.0F);
        handArrayList.add(HandArrays.destoryLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d()){
            Vector3d look = entity.func_70676_i(1);
            Vector3d lookPos = TargetHelper.getPlayerLookPos(world,entity, 5, true);
            Entity lookEntity = TargetHelper.getPlayerWideLookTarget(world,entity, 5, 1);
            if(lookEntity != null){
                lookPos = lookEntity.func_213303_ch();
            }
            for(int i = 0; i <= 3; i++){
                EarthQuakeEntity eq = new EarthQuakeEntity(EntityRegistry.earthQuakeEntity.get(),world);
                eq.func_233576_c_(lookPos);
                eq.setOwner(entity);
                eq.setDamage(getDamage()*powerCoe);
                // Quake i waits i*5 and lives 15+i*5. The first starts at once and lasts 15; the
                // last (i=3) waits 15 and lasts 30.
                eq.setDelay(i * 5);
                eq.setMaxLifeTick(15 + i * 5);
                world.func_217376_c(eq);
                // The vertical part is dropped before normalizing, so spacing is 10 at any pitch;
                // only looking straight up or down, with no horizontal direction, stacks all four.
                lookPos = lookPos.func_178787_e(look.func_216372_d(1,0,1).func_72432_b().func_186678_a(10));
            }
        }
    }
}
