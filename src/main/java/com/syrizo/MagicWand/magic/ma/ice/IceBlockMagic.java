/*
 * IceBlockMagic is a level-2 ice spell. On the server it launches an ice block projectile from the
 * caster's eye along the caster's look rotation, with damage scaled by power and ice enchant.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.IceBlockEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class IceBlockMagic extends BaseMagic {
    public IceBlockMagic() {
        super("ice_block", MagicType.ICE, MagicUseType.ONCE,2,80,10,25);
        this.setBaseDamage(12f);
        this.handArrayList.add(HandArrays.iceLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (!world.func_201670_d()) {
            IceBlockEntity iceBlock = new IceBlockEntity(EntityRegistry.iceBlockEntity.get(),world);
            iceBlock.func_212361_a(entity);
            // Damage is getDamage times powerCoe times the ice enchant. For example, 12 × 1 × 1.5
            // = 18 if getDamage returns the base 12.
            iceBlock.setHurtDamage(getDamage()*powerCoe* AttributeHelper.getMagicEnchant(entity,MagicType.ICE));
            iceBlock.func_233576_c_(entity.func_174824_e(1));

            // The projectile uses the caster's pitch and yaw, with the last two values at 3 each.
            iceBlock.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3f, 3f);
            world.func_217376_c(iceBlock);
        }
    }
}
