/*
 * Keeps a MagicFieldEntity alive around the caster. beforeActive spawns one at the caster's
 * position only when no nearby friendly field exists and func_225608_bj_() is false. active then
 * finds that field every tick, extends its life every 5 ticks, and draws a 30-particle line from
 * the caster's eye point to 7.5 above the field.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicFieldEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicField extends BaseMagic {
    private static final int addLifeTick = 15;
    private static final int printNum = 30;

    public MagicField() {
        super("magic_field", MagicType.ENERGY, MagicUseType.CONTINUOUS, 4, 20 * 120, 40, 100, 100000, 30);
        setCanShift(true);
        handArrayList.add(HandArrays.energyLv4);
    }

    @Override
    public void beforeActive(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        super.beforeActive(tick, caster, world, powerCoefficient, durationCoefficient);
        if(world.func_201670_d())    return;
        // The lookup happens before the func_225608_bj_() return, but its result is used only when
        // spawning.
        MagicFieldEntity m = MagicFieldEntity.getNearbyMagicFieldFriendly(caster);
        if(caster.func_225608_bj_())   return;
        if(m == null){
            m = new MagicFieldEntity(EntityRegistry.magicFieldEntity.get(), world);
            m.setOwner(caster);
            // A new field starts with 600 life ticks and a setMaxLifeTickWithoutLife value of
            // 6000.
            m.setMaxLifeTickWithoutLife(6000);
            m.setLifeTick(600);
            m.func_233576_c_(caster.func_213303_ch());
            world.func_217376_c(m);
        }

    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        MagicFieldEntity m = MagicFieldEntity.getNearbyMagicFieldFriendly(caster);
        if(m != null){
            // Adds addLifeTick (15) every 5 ticks, which is 60 life ticks per 20 ticks, only where
            // world.func_201670_d() is false.
            if(tick % 5 == 0){
                if(!world.func_201670_d())    m.addLifeTick(addLifeTick);
            }
            if(tick % 2 == 0){
                Vector3d pos = m.func_213303_ch().func_72441_c(0, 7.5, 0);
                Vector3d sp = pos.func_178788_d(caster.func_174824_e(1.0f)).func_72432_b();
                double l =  pos.func_72438_d(caster.func_174824_e(1.0f));
                // step = l / 30 and r starts at step, so points run from step to l and the last
                // one lands on the target. A distance of 15 gives 0.5, 1.0 and so on up to 15.0,
                // each moving back toward the caster.
                double step = l / printNum;
                double r = step;
                for (int i = 0; i < printNum; i++) {
                    Vector3d now = caster.func_174824_e(1.0f).func_178787_e(sp.func_216372_d(r, r, r));
                    r += step;
                    world.func_195594_a(ParticleTypes.field_197607_R, now.field_72450_a, now.field_72448_b,now.field_72449_c, -sp.field_72450_a, -sp.field_72448_b, -sp.field_72449_c);
                }
            }
        }
    }
}
