/*
 * Continuous fire breath. Every tenth tick the server damages every entity in a sector in front of
 * the caster and adds fire element build-up to it. On every call, two batches of flame particles
 * spray from just below the caster's eyes along the look direction.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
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

public class FlameDragonBreath extends BaseMagic {
    private static final int PNum = 15;
    private static final int range = 20;
    private static final int halfAngle = 70;
    private static final float tickChance = 1;
    private static final int fireEffect = 70;
    private static final int arrayNum = 14;
    private static final Random r = new Random();
    public FlameDragonBreath(){
        super("flame_dragon_breath",MagicType.FIRE,MagicUseType.CONTINUOUS,4,16*50,12*5,30*5,200*50,35);
        setBaseDamage(6);
        handArrayList.add(HandArrays.fireLv4);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe ,double durationCoe) {
        // Hits land every 10 ticks, which is twice a second at 20 ticks per second, and each hit
        // is scaled by the power coefficient and the fire multiplier.
        if(tick % 10 ==0 && !world.func_201670_d()){
            List<Entity> targets = TargetHelper.getSectorTargets(world,caster,halfAngle,range);
            for(Entity e : targets) {
                // Each target is cast to LivingEntity, so the sector helper must return only
                // living entities.
                HurtHelper.MagicHurt(caster,(LivingEntity) e,getDamage()*powerCoe*AttributeHelper.getMagicEnchant(caster,MagicType.FIRE));
                HurtHelper.ElementEffectAdd(world,caster,(LivingEntity)e, ElementEffect.FIRE,fireEffect);
            }
        }
        // nextFloat always returns a value below 1, so with tickChance 1 this never returns early
        // and particles spawn on every call; a lower tickChance would thin them out.
        if(r.nextFloat() >= tickChance)return;
        Vector3d view = caster.func_70676_i(1);
        for(int i = 0;i < 11;i++){
            // The look vector is jittered, then normalised and scaled to length 1.2, so every
            // particle has the same speed and only its direction varies.
            Vector3d v = new Vector3d(view.field_72450_a+ RandomHelper.nextDouble(r,0.3,0),view.field_72448_b+RandomHelper.nextDouble(r,0.06,0),view.field_72449_c+ RandomHelper.nextDouble(r,0.3,0));
            v = v.func_72432_b().func_216372_d(1.2,1.2,1.2);
            world.func_195594_a(ParticleRegistry.bigFlameParticle.get(),caster.func_226277_ct_(),caster.func_226280_cw_()-0.25,caster.func_226281_cx_(),v.field_72450_a,v.field_72448_b,v.field_72449_c);
        }
        // This batch passes twice the horizontal jitter argument of the first, so its 19 plain
        // flames spread wider than the 11 big flames.
        for(int i = 0;i < 19;i++){
            Vector3d v = new Vector3d(view.field_72450_a+ RandomHelper.nextDouble(r,0.6,0),view.field_72448_b+RandomHelper.nextDouble(r,0.06,0),view.field_72449_c+ RandomHelper.nextDouble(r,0.6,0));
            v = v.func_72432_b().func_216372_d(1.2,1.2,1.2);
            world.func_195594_a(ParticleTypes.field_197631_x,caster.func_226277_ct_(),caster.func_226280_cw_()-0.25,caster.func_226281_cx_(),v.field_72450_a,v.field_72448_b,v.field_72449_c);
        }
    }
}
