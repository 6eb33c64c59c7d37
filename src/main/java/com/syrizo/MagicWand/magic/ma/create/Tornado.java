/*
 * Once-cast create spell that spawns a tornado entity just below the caster and launches it
 * horizontally along the view. The entity gets the caster as owner, the fixed lifetime in
 * lifeTick, damage scaled by powerCoe, and the caster's ice, fire and thunder enchant levels.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.TornadoEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Tornado extends BaseMagic {
    /**
     * Lifetime given to every tornado, 120 ticks.
     */
    private static int lifeTick = 40 * 3;

    public Tornado() {
        super("tornado", MagicType.CREATE, MagicUseType.ONCE, 3,
                40 * 4, 15, 60);
        setBaseDamage(10);
        handArrayList.add(HandArrays.destoryLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (world.func_201670_d()) return;
        Vector3d vec = entity.func_70676_i(1);
        // Zeroing y keeps the launch horizontal; x and z are not normalised again, so the vector
        // is zero when looking straight up or down.
        vec = vec.func_72432_b().func_216372_d(1, 0, 1);
        TornadoEntity to = new TornadoEntity(EntityRegistry.tornadoEntity.get(), world);
        to.func_212361_a(entity);
        to.setMaxLifeTick(lifeTick);
        to.setHurtDamage(getDamage() * powerCoe);
        to.setEffect(AttributeHelper.getMagicEnchantLevel(entity, MagicType.ICE), AttributeHelper.getMagicEnchantLevel(entity, MagicType.FIRE), AttributeHelper.getMagicEnchantLevel(entity, MagicType.THUNDER));
        // Spawn point is the caster's position with y lowered by 0.2.
        to.func_225653_b_(entity.func_226277_ct_(), entity.func_226278_cu_() - 0.2, entity.func_226281_cx_());
        to.func_70186_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 0.8f, 1);
        world.func_217376_c(to);
    }

}
