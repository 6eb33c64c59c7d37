/*
 * Heavy continuous fire beam. Every tenth tick the server damages every entity in a wide ray of
 * length 20, adds 50 fire element build-up and pushes it along the look direction. Every call also
 * draws a burst of flame particles 1.5 blocks ahead of the caster's right-hand source, moving at
 * speed 2 along the view.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FlameStrike extends BaseMagic {
    private static final int range = 20;
    private static final int printNum = 20;
    private static final int effect = 50;
    private static final Random r = new Random();
    public FlameStrike(){
        // printNum also goes to the base constructor, so changing it changes both that setting and
        // the particle count below.
        super("flame_strike",MagicType.FIRE,MagicUseType.CONTINUOUS,4,40*60,40,150,10000,printNum);
        setBaseDamage(10);
        handArrayList.add(HandArrays.fireLv4);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        if(!world.func_201670_d() && tick% 10 == 0){
            List<Entity> targets = TargetHelper.getWideRayTargets(world,caster,range,1);
            Vector3d vec = caster.func_70676_i(1);
            // No enemy check is made here: every entity the ray helper returns is cast to
            // LivingEntity and hit.
            for(Entity en : targets){
                HurtHelper.MagicHurt(caster,(LivingEntity) en,getDamage()*powerCoe*AttributeHelper.getMagicEnchant(caster,MagicType.FIRE));
                HurtHelper.ElementEffectAdd(world,caster,(LivingEntity) en, ElementEffect.FIRE,effect);
                // The look vector has length 1, so each hit adds a velocity of magnitude 1 in the
                // look direction.
                en.func_70024_g(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
            }
        }
        Vector3d p = ParticleHelper.getRightSrc(caster,1);
        p = p.func_178787_e(caster.func_70676_i(1).func_216372_d(1.5,1.5,1.5));
        Vector3d vec = caster.func_70676_i(1).func_72432_b().func_216372_d(2,2,2);
        for(int i = 0;i < printNum;i++){
            Vector3d pos = p.func_72441_c(RandomHelper.nextDouble(r,0.5,0),RandomHelper.nextDouble(r,0.5,0),RandomHelper.nextDouble(r,0.5,0));
            world.func_195594_a(ParticleTypes.field_197631_x,pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
            // Big flames are added on even indices only, so 20 iterations give 20 flames and 10
            // big flames.
            if(i % 2 ==0){
                world.func_195594_a(ParticleRegistry.bigFlameParticle.get(),pos.field_72450_a,pos.field_72448_b,pos.field_72449_c,vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
            }
        }
    }
}
