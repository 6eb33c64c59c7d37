/*
 * Fire projectile spell. On activation the server spawns a fireball entity owned by the caster,
 * just right of and in front of the eyes, and fires it along the caster's facing. Its damage comes
 * from the spell damage, the power coefficient and the caster's fire enchant multiplier. The
 * charge and after-activation hooks draw particle arrays on the client at a point one block ahead
 * of the right-hand source along the view.
 */
package com.syrizo.MagicWand.magic.ma.fire;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.FireballEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Fireball extends BaseMagic {
    public Fireball(){
        super("fireball",MagicType.FIRE, MagicUseType.ONCE,3,120,20,60);
        setBaseDamage(15);
        // The base arrays are removed, and the spell adds the fireLv3 hand array to its separate
        // hand list instead.
        arrayList.clear();
        handArrayList.add(HandArrays.fireLv3);
    }

    @Override
    public void initMagic(Entity caster, World world) {
        super.initMagic(caster, world);
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe, int maxTick) {
        super.UseDurationActive(tick, caster, world, powerCoe, durationCoe,maxTick);
        if(world.func_201670_d()){
            Vector3d view = caster.func_70676_i(1);
            Vector3d p = ParticleHelper.getRightSrc(caster,1);
            // The view is normalised and scaled by 1 before being added, so the draw point sits
            // exactly one block ahead of the right-hand source.
            p = p.func_178787_e(view.func_72432_b().func_216372_d(1,1,1));
            for(int i = 0;i < arrayList.size();i++){
                // The second argument grows with the array index as maxTick*i*0.3, so with maxTick
                // 20 array 1 gets 6 and array 2 gets 12. A null result skips that array for the
                // tick.
                IParticleData iParticleData = ParticleHelper.getMagicConS(tick,maxTick*i*0.3);
                if(iParticleData != null){
                    arrayList.get(i).print(tick,p,view,world,iParticleData,false,Vector3d.field_186680_a);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, caster, world, powerCoe, durationCoe);
        if(world.func_201670_d()){
            Vector3d view = caster.func_70676_i(1);
            Vector3d p = ParticleHelper.getRightSrc(caster,1);
            p = p.func_178787_e(view.func_72432_b().func_216372_d(1,1,1));
            for(int i = 0;i < arrayList.size();i++){
                arrayList.get(i).print(tick,p,view,world,ParticleRegistry.magicConParticle.get(),false,Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        FireballEntity fireball = new FireballEntity(EntityRegistry.fireballEntity.get(),world);
        fireball.func_212361_a(caster);
        // The spawn point starts at the eye position moved 0.3 along the look vector, and the
        // helper then shifts it to the caster's right.
        Vector3d p = ParticleHelper.getRightSrc(caster.func_70676_i(1),caster.func_174824_e(1).func_178787_e(caster.func_70676_i(1).func_216372_d(0.3,0.3,0.3)),1);
        fireball.func_233576_c_(new Vector3d(p.field_72450_a,p.field_72448_b,p.field_72449_c));
        // The fireball is launched from the caster's pitch and yaw with speed 2.5 and inaccuracy
        // 1, after the position has been set.
        fireball.func_234612_a_(caster,caster.field_70125_A,caster.field_70177_z,0,2.5F,1);
        // For example, a powerCoe of 1.2 and a fire multiplier of 1.5 give 1.8 times getDamage().
        fireball.setHurtDamage(powerCoe*getDamage()*AttributeHelper.getMagicEnchant(caster,MagicType.FIRE));
        world.func_217376_c(fireball);
    }
}
