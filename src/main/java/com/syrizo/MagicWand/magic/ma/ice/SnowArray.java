/*
 * Continuous spell that rains snow bombs around the point the caster is looking at. On each server
 * tick there is a 20% chance to launch two bombs, which is 0.4 bombs per tick or about 8 a second
 * on average. Each bomb starts 25 blocks above and 5 blocks back in x and z from a random target
 * near that point, then flies diagonally down toward it.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.SnowBombEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SnowArray extends BaseMagic {
    private static final int lenth = 25;
    private static final Random r = new Random();
    private static final int range = 7;

    public SnowArray() {
        super("snow_array", MagicType.ICE, MagicUseType.CONTINUOUS, 4, 1200, 60, 150, 10000, 30);
        //粒子设置
        arrayList.clear();
        this.setBaseDamage(20);
        handArrayList.add(HandArrays.iceLv4);
    }

    @Override
    public void initMagic(Entity entity, World world) {
        // Only delegates to the base setup and adds nothing of its own.
        super.initMagic(entity, world);

    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The look position, up to 25 blocks away, is computed on both sides before the client
        // returns, but only the server uses it.
        Vector3d lookPos = TargetHelper.getPlayerLookPos(world, entity, lenth, true);

        //效果设置
        if (world.func_201670_d())
            return;

        if (r.nextDouble() < 0.2) {
            for (int i = 0; i < 2; i++) {
                SnowBombEntity ib = new SnowBombEntity((EntityType) EntityRegistry.snowBombEntity.get(), world);
                // Sets the caster as the owner of the bomb.
                ib.func_212361_a(entity);
                // Each bomb carries 20 * powerCoe * the ice enchant multiplier, for example 20 at
                // coefficients of 1.0.
                ib.setHurtDamage((float) (this.getDamage() * powerCoe) * AttributeHelper.getMagicEnchant(entity, MagicType.ICE));
                //矢量
                Vector3d tpos = new Vector3d(lookPos.field_72450_a + RandomHelper.nextFloat(r, range, 0), lookPos.field_72448_b, lookPos.field_72449_c + RandomHelper.nextFloat(r, range, 0));
                // The spawn point is offset by (-5, +25, -5), so the direction toward the target
                // is (5,-25,5) before it is normalized.
                Vector3d pos = new Vector3d(tpos.field_72450_a - 5, tpos.field_72448_b + lenth, tpos.field_72449_c - 5);
                Vector3d vec = tpos.func_178788_d(pos);
                vec = vec.func_72432_b();
                ib.func_233576_c_(pos);
                // The bomb is launched at speed 1.5 with an inaccuracy of 1.0, so where it lands
                // varies slightly around the target.
                ib.func_70186_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 1.5F, 1.0F);
                world.func_217376_c(ib);
            }
        }

    }


}
