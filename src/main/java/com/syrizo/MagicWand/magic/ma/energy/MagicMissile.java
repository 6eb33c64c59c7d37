/*
 * Launches magic missiles from the caster's eye height, aimed from the caster's angle fields,
 * where world.func_201670_d() is false. While scatteringMissileEffect is active, level + 3
 * missiles fly with spread argument 3; otherwise one flies with 1.0. Every missile gets damage
 * getDamage() * powerCoefficient and the caster's ICE, FIRE and THUNDER enchant levels through
 * setEffect.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicMissileEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class MagicMissile extends BaseMagic {
    public MagicMissile() {
        super("magic_missile", MagicType.ENERGY, MagicUseType.ONCE, 1, 5, 5, 5);
        setBaseDamage(3.0f);
        handArrayList.add(HandArrays.energyLv3);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        if(world.func_201670_d()) return;

        if(caster.func_70644_a(EffectRegistry.scatteringMissileEffect.get())){
            // level is func_76458_c() plus one, so 0 gives 4 missiles and 2 gives 6.
            int level = caster.func_70660_b(EffectRegistry.scatteringMissileEffect.get()).func_76458_c() + 1;
            for (int i = 0 ; i <level+3 ; i++){
                MagicMissileEntity mm = new MagicMissileEntity(EntityRegistry.magicMissileEntity.get(), world);
                mm.setHurtDamage((float) (getDamage() * powerCoefficient));
                mm.func_212361_a(caster);
                mm.setEffect(AttributeHelper.getMagicEnchantLevel(caster, MagicType.ICE),
                        AttributeHelper.getMagicEnchantLevel(caster, MagicType.FIRE),
                        AttributeHelper.getMagicEnchantLevel(caster, MagicType.THUNDER));

                // The spawn height adds func_70047_e() to the caster's y.
                mm.func_225653_b_(caster.func_226277_ct_(), caster.func_226278_cu_() + caster.func_70047_e(), caster.func_226281_cx_());
                // The last argument, 3f, widens the spread for the scattered volley compared with
                // 1.0 for a single missile.
                mm.func_234612_a_(caster, caster.field_70125_A, caster.field_70177_z, 0f, 3f, 3f);
                world.func_217376_c(mm);
            }
        }else{
            // Without the effect, the same setup fires a single missile.
            MagicMissileEntity mm = new MagicMissileEntity(EntityRegistry.magicMissileEntity.get(), world);
            mm.setHurtDamage((float) (getDamage() * powerCoefficient));
            mm.func_212361_a(caster);
            mm.setEffect(AttributeHelper.getMagicEnchantLevel(caster, MagicType.ICE),
                    AttributeHelper.getMagicEnchantLevel(caster, MagicType.FIRE),
                    AttributeHelper.getMagicEnchantLevel(caster, MagicType.THUNDER));

            mm.func_225653_b_(caster.func_226277_ct_(), caster.func_226278_cu_() + caster.func_70047_e(), caster.func_226281_cx_());
            mm.func_234612_a_(caster, caster.field_70125_A, caster.field_70177_z, 0f, 3f, 1.0f);
            world.func_217376_c(mm);
        }
    }
}
