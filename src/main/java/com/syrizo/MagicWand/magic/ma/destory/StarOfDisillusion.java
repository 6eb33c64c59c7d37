/*
 * Casts once, on the server, a single chaotic meteorite. It spawns 50 along x, 50 along z and 150
 * up from the point the caster looks at (searched up to 100 away) and is launched straight at that
 * point.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.ChaoticMeteoriteEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 世界消灭
 *      在目标位置的斜上方生成混沌陨石，落向目标位置
 */
public class StarOfDisillusion extends BaseMagic {
    public StarOfDisillusion() {
        super("star_of_disillusion", MagicType.DESTROY, MagicUseType.ONCE, 5,
                6000, 300, 1600);
        handArrayList.add(HandArrays.destoryLv5);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d()){
            Vector3d lookPos = TargetHelper.getPlayerLookPos(world,entity,100,true);
            ChaoticMeteoriteEntity c = new ChaoticMeteoriteEntity(EntityRegistry.chaoticMeteoriteEntity.get(),world);
            Vector3d pos = new Vector3d(lookPos.field_72450_a+50,lookPos.field_72448_b+150,lookPos.field_72449_c+50);
            // The target-minus-spawn vector is normalized, so the direction is the same whatever
            // the distance and the launch speed is set only by 3.3f.
            Vector3d vec = lookPos.func_178788_d(pos);
            vec = vec.func_72432_b();

            c.func_212361_a(entity);
            // The hurt value rises with powerCoe but is capped at 1.3. For example, powerCoe 1
            // gives 1 + 0.5 - 0.5 = 1.0, powerCoe 1.4 gives 1.2, and powerCoe 1.6 or more gives
            // 1.3.
            c.setHurtDamage(Math.min(1 + powerCoe/2-0.5,1.3));

            c.func_233576_c_(pos);      //移动位置
            c.func_70186_c(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c,3.3f,1);   //开始时设置Motion
            world.func_217376_c(c);
        }

    }
}
