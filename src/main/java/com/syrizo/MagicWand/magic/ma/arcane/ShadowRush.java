/*
 * Implements a CONTINUOUS ARCANE magic that, on each active call, pushes the caster horizontally
 * along its look direction at a speed that grows with the ticks since useTime. It then knocks back
 * and damages every LivingEntity returned for the caster's bounding box. When func_184613_cA is
 * true, it also steers the caster's motion toward the look vector scaled by 1.5. The base damage
 * is 3, and the hit damage scales with the same speed.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ShadowRush extends BaseMagic {
    public ShadowRush() {
        super("shadow_rush", MagicType.ARCANE, MagicUseType.CONTINUOUS, 4, 400, 40, 50,10000,10);
        setBaseDamage(3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        Vector3d vec= entity.func_70676_i(1);
        // speed ramps up over the first 100 ticks of the cast
        double speed = tick-useTime>=100?3:3*(0.3+(tick-useTime)/100.0*0.7);
        // Only the x and z parts of the view vector are used, so the push is horizontal and, at
        // full speed, equals 0.3 times those parts on each call.
        entity.func_70024_g(vec.field_72450_a*0.1*speed,0,vec.field_72449_c*0.1*speed);
        AxisAlignedBB box = entity.func_174813_aQ();
        List<Entity> targets = world.func_72839_b(entity,box);
        targets.removeIf((f)-> !(f instanceof LivingEntity));
        // Y is zeroed for both caster and target so the knockback direction computed below is
        // horizontal.
        Vector3d entityPos = new Vector3d(entity.func_226277_ct_(),0,entity.func_226281_cx_());
        for(Entity target:targets){
            Vector3d dir = new Vector3d(target.func_226277_ct_(),0,target.func_226281_cx_());
            dir = dir.func_178788_d(entityPos).func_72432_b();
            // Adds a fixed 0.6 upward plus a horizontal shove of 0.3*speed along dir, reaching 0.9
            // at full speed.
            target.func_70024_g(dir.field_72450_a*speed*0.3,0.6,dir.field_72449_c*speed*0.3);
            // If getDamage() returns the base 3, full speed gives 3*3*3 = 27 per call for each
            // target in the box.
            HurtHelper.MagicHurt(entity, (LivingEntity) target,getDamage()*speed*3);
        }
        if(entity.func_184613_cA()){
            Vector3d look = entity.func_70040_Z();
            double factor = 1.5;
            Vector3d motion = entity.func_213322_ci();
            // Each axis moves halfway from the current motion toward look*1.5 and also adds the
            // look component once more; e.g. look.x 1 and motion.x 0 add 1+0.75 = 1.75 to x.
            entity.func_213317_d(motion.func_72441_c(look.field_72450_a+(look.field_72450_a*factor-motion.field_72450_a)*0.5,look.field_72448_b+(look.field_72448_b*factor-motion.field_72448_b)*0.5,look.field_72449_c+(look.field_72449_c*factor-motion.field_72449_c)*0.5));
        }
    }
}
