/*
 * Spawns a standalone lightning entity that carries the thunder damage. The spell does nothing
 * when the world is on the client side.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.ContinuousLightningEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * 残影雷电
 */
public class ContinuousLightning extends BaseMagic {
    public ContinuousLightning() {
        super("continuous_lightning", MagicType.THUNDER, MagicUseType.ONCE, 3,
                200, 30, 75);
        setBaseDamage(15f);
        handArrayList.add(HandArrays.thunderLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        if (world.func_201670_d()) {
            return;
        }

        ContinuousLightningEntity continuousLightning = new ContinuousLightningEntity(
                EntityRegistry.continuousLightningEntity.get(), world);
        // Damage is computed once, here, as base damage times the power coefficient times the
        // caster's thunder enchant multiplier.
        continuousLightning.setDamage((float) (getDamage() * powerCoe * AttributeHelper
                .getMagicEnchant(entity, MagicType.THUNDER)));
        continuousLightning.setOwner(entity);
        // The entity starts at the caster's position and takes the caster's current look direction
        // as its heading.
        continuousLightning.setDirection(entity.func_70676_i(1));
        continuousLightning.func_233576_c_(entity.func_213303_ch());
        // Life and maximum life are both 30 ticks, so the entity starts at full life.
        continuousLightning.setLifeTick(30);
        continuousLightning.setMaxLifeTick(30);
        world.func_217376_c(continuousLightning);
    }
}
