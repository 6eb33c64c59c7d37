/*
 * Single lightning strike. When the world is not the client side, active spawns a lightning entity
 * on the entity the caster looks at within 40 blocks, or at the looked-at point if there is none.
 * The bolt carries the caster as its source, damage scaled by power and thunder enchant, and a
 * thunder effect of 8.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.entity.magicEntity.entity.MagicLightingEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Lightning extends BaseMagic {
    private final int len = 40;
    private final int thunderEffect = 8;

    public Lightning() {
        super("lightning", MagicType.THUNDER, MagicUseType.ONCE, 2,
                40, 10, 25);
        setBaseDamage(10f);
        handArrayList.add(HandArrays.thunderLv1or2);
    }

    @Override
    public void initMagic(Entity entity, World world) {
        super.initMagic(entity, world);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        if (world.func_201670_d()) {
            return;
        }
        // This uses the narrow look target rather than the wide look search used by the other
        // single-target thunder spells here, so aim must be closer.
        Entity target = TargetHelper.getPlayerLookTarget(world, entity, len);

        MagicLightingEntity lightingEntity = new MagicLightingEntity(EntityType.field_200728_aG, world);

        lightingEntity.setSourceEntity(entity);
        lightingEntity.setDamage((float) (getDamage() * powerCoe * AttributeHelper
                .getMagicEnchant(entity, MagicType.THUNDER)));
        lightingEntity.setThunderEffect(thunderEffect);
        // The bolt is placed at the target's position coordinates.
        if (target != null) {
            lightingEntity.func_70107_b(target.func_226277_ct_(),
                    target.func_226278_cu_(),
                    target.func_226281_cx_());
        } else {
            Vector3d pos = TargetHelper.getPlayerLookPos(world, entity, len, true);
            lightingEntity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        }

        world.func_217376_c(lightingEntity);
    }
}
