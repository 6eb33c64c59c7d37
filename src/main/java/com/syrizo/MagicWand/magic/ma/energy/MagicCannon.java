/*
 * Fires one MagicCannonEntity per cast, where world.func_201670_d() is false. The shell is placed
 * at the caster's right-side source and aimed from the caster's angle fields, with damage
 * getDamage() * powerCoefficient.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicCannonEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicCannon extends BaseMagic {
    private static final int arrayNum = 3;
    public MagicCannon() {
        super("magic_cannon", MagicType.ENERGY, MagicUseType.ONCE, 3, 60, 12, 50);
        setBaseDamage(5f);
        handArrayList.add(HandArrays.energyLv3);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        if(world.func_201670_d()) return;
        MagicCannonEntity mm = new MagicCannonEntity(EntityRegistry.magicCannonEntity.get(), world);
        mm.setHurtDamage((float) (getDamage() * powerCoefficient));
        mm.func_212361_a(caster);

        // The spawn point is ParticleHelper.getRightSrc at 2 rather than the caster's own
        // position.
        Vector3d src = ParticleHelper.getRightSrc(caster, 2);
        mm.func_225653_b_(src.field_72450_a, src.field_72448_b, src.field_72449_c);
        // The shot uses field_70125_A and field_70177_z with a 0 offset, 2.5 and 1.0.
        // MagicCannon's spread argument is 1.0.
        mm.func_234612_a_(caster, caster.field_70125_A, caster.field_70177_z, 0f, 2.5f, 1.0f);
        world.func_217376_c(mm);
    }
}
