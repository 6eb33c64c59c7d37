/*
 * Once-cast destroy spell that places an earthquake entity where the caster aims, within 15
 * blocks. An entity found by the wide look search takes priority over the plain look position.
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
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Earthquake extends BaseMagic {

    public Earthquake() {
        super("earthquake", MagicType.DESTROY, MagicUseType.ONCE, 3,
                40 * 5, 30, 80);
        setBaseDamage(12);
        handArrayList.add(HandArrays.destoryLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (world.func_201670_d()) return;
        Vector3d look = entity.func_70676_i(1);
        Vector3d lookPos = TargetHelper.getPlayerLookPos(world, entity, 15, true);
        Entity lookEntity = TargetHelper.getPlayerWideLookTarget(world, entity, 15, 1);
        if (lookEntity != null) {
            lookPos = lookEntity.func_213303_ch();
        }
        // The body runs only for i = 0, so it spawns one entity owned by the caster, with no delay
        // and a 20-tick life.
        for (int i = 0; i <= 0; ++i) {
            EarthQuakeEntity eq = new EarthQuakeEntity(EntityRegistry.earthQuakeEntity.get(), world);
            eq.setDamage(getDamage() * powerCoe);
            eq.func_233576_c_(lookPos);
            eq.setOwner(entity);
            eq.setDelay(0);
            eq.setMaxLifeTick(20);
            world.func_217376_c(eq);
            // Shifts lookPos by the normalised look vector with y zeroed and x and z multiplied by
            // 10; looking level along +x moves it 10 blocks.
            lookPos = lookPos.func_178787_e(look.func_72432_b().func_216372_d(10, 0, 10));
        }
    }

}
