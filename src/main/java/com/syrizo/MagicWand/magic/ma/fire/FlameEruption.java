/*
 * Ground-targeted fire spell. On activation the server takes the point the caster looks at, using
 * a reach of 25, and spawns there an eruption entity owned by the caster. The entity carries
 * damage from the spell damage, the power coefficient and the fire multiplier; the client does
 * nothing here.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.FlameEruptionEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlameEruption extends BaseMagic {
    public FlameEruption(){
        super("flame_eruption",MagicType.FIRE, MagicUseType.ONCE,3,100,10,50);
        setBaseDamage(12);
        handArrayList.add(HandArrays.fireLv3);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        Vector3d pos = TargetHelper.getPlayerLookPos(world,caster,25,true);
        FlameEruptionEntity flameEruptionEntity = new FlameEruptionEntity(EntityRegistry.flameEruptionEntity.get(),world);
        flameEruptionEntity.setOwner(caster);
        flameEruptionEntity.func_233576_c_(pos);
        // Life and max life are both set to 60 ticks, three seconds at 20 ticks per second, so the
        // entity starts at full life.
        flameEruptionEntity.setLifeTick(60);
        flameEruptionEntity.setMaxLifeTick(60);
        flameEruptionEntity.setDamage(powerCoe*getDamage()*AttributeHelper.getMagicEnchant(caster,MagicType.FIRE));
        world.func_217376_c(flameEruptionEntity);
    }
}
