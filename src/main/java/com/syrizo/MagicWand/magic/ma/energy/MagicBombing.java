/*
 * Drops MagicCannonEntity shells from random points above and just behind the caster, fired along
 * the full view direction. Each shell's damage is getDamage() * powerCoefficient, and the shell is
 * tied to the caster through func_212361_a.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicCannonEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicBombing extends BaseMagic {
    private static final Random r  = new Random();
    private static final float tickChance = 0.3f;

    public MagicBombing() {
        super("magic_bombing", MagicType.ENERGY, MagicUseType.CONTINUOUS, 4, 20 * 25, 80, 200, 10000, 40);
        setBaseDamage(5f);
        handArrayList.add(HandArrays.energyLv4);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        // A shell is spawned only on odd ticks, and then only with 30% chance from the shared
        // Random, which is about 15% of ticks.
        if(tick % 2 == 0 || r.nextFloat() >= tickChance) return;
        float ran = 3f;
        Vector3d src = caster.func_213303_ch();
        Vector3d view = caster.func_70676_i(1.0f);
        // des is the caster's position moved half a block against the horizontal look, that is,
        // behind the caster.
        Vector3d des = new Vector3d(view.field_72450_a, 0, view.field_72449_c);
        des = des.func_72432_b();
        des = des.func_216372_d(0.5,0.5,0.5);
        des = src.func_178788_d(des);
        // xr and zr each fall in (-3, 3): a magnitude in [0, 3) with a random sign. The spawn
        // point is 3 blocks above des.
        float xr = r.nextBoolean() ? -(r.nextFloat() * ran) : r.nextFloat() * ran,
                zr = r.nextBoolean() ? -(r.nextFloat() * ran) : r.nextFloat() * ran;
        Vector3d p = new Vector3d(des.field_72450_a + xr, des.field_72448_b + 3, des.field_72449_c + zr);
        MagicCannonEntity mm = new MagicCannonEntity(EntityRegistry.magicCannonEntity.get(), world);
        mm.setHurtDamage((float) (getDamage() * powerCoefficient));
        mm.func_212361_a(caster);
        mm.func_233576_c_(p);
        mm.func_70186_c(view.field_72450_a, view.field_72448_b, view.field_72449_c, 3f, 1f);
        world.func_217376_c(mm);
    }
}
