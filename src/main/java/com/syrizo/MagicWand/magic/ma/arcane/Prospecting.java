/*
 * Implements a ONCE-use ARCANE magic whose active step, when world.func_201670_d() is false,
 * creates one ProspectingEntity owned by the caster and places it one block below the caster's eye
 * position. Its current and maximum life ticks are both set to 1800 before func_217376_c adds it
 * to the world.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.ProspectingEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class Prospecting extends BaseMagic {
    private static final int range = 30;
    public Prospecting() {
        super("prospecting", MagicType.ARCANE, MagicUseType.ONCE, 4, 3600, 60, 200);
        handArrayList.add(HandArrays.arcaneLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        ProspectingEntity p = new ProspectingEntity((EntityType) EntityRegistry.prospectingEntity.get(), world);
        // 30*60 = 1800 ticks; setting the maximum to the same value starts the entity at its full
        // life.
        p.setLifeTick(30*60);
        p.setMaxLifeTick(30*60);
        p.setOwner(entity);
        p.func_233576_c_(entity.func_174824_e(1).func_178786_a(0,1,0));
        world.func_217376_c(p);
    }
}
