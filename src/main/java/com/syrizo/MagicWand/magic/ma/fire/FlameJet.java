/*
 * Low-level continuous fire stream. Every tenth tick the server hits enemies along a wide ray of
 * length 20 in front of the caster. Every call also emits one flame particle from the caster's
 * right-hand source, moving along the look vector at twice its length.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlameJet extends BaseMagic {
    public FlameJet(){
        super("flame_jet",MagicType.FIRE, MagicUseType.CONTINUOUS,2,80,15,10,9999,4);
        setBaseDamage(3);
        handArrayList.add(HandArrays.fireLv1or2);
    }
    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        Vector3d vec = caster.func_70676_i(1);
        if(!world.func_201670_d()){
            if(tick % 10 == 0){
                List<Entity> list = TargetHelper.getWideRayTargets(world,caster,20,1);
                for(Entity en : list){
                    // Only entities that pass the enemy check are affected, and each is cast to
                    // LivingEntity only after that check.
                    if(HurtHelper.canMagicUseOnEnemy(caster,en)){
                        HurtHelper.ElementEffectAdd(world,caster,(LivingEntity) en, ElementEffect.FIRE,10);
                        // The damage is cast to float, so a damage of 3 with powerCoe 1 and a
                        // multiplier of 1 deals 3.0f.
                        HurtHelper.MagicHurt(caster,(LivingEntity) en,(float)(getDamage()*powerCoe* AttributeHelper.getMagicEnchant(caster,MagicType.FIRE)));
                        // This sets the target alight for 2 seconds, on top of the fire element
                        // build-up of 10.
                        en.func_70015_d(2);
                    }
                }
            }
        }
        Vector3d p = ParticleHelper.getRightSrc(caster,1);
        world.func_195594_a(ParticleTypes.field_197631_x,p.field_72450_a,p.field_72448_b,p.field_72449_c,vec.field_72450_a*2,vec.field_72448_b*2,vec.field_72449_c*2);
    }
}
