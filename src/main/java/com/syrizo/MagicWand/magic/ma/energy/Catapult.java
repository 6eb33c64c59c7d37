/*
 * Pushes the caster along the look vector with the vertical part doubled and scaled by
 * powerCoefficient. While func_184613_cA() is true, a second push follows toward func_70040_Z().
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Catapult extends BaseMagic {
    private static final float power = 1.5f;

    public Catapult() {
        super("catapult", MagicType.ENERGY, MagicUseType.ONCE, 2, 200, 10, 30);
    }

    @Override
    public void active(int tick, LivingEntity caster, World world, double powerCoefficient, double durationCoefficient) {
        Vector3d vec = caster.func_70676_i(1.0f);
        float p = power * (float) powerCoefficient;
        // p = 1.5 * powerCoefficient. With a coefficient of 2 and look (0, 0.5, 0.866), the push
        // is (0, 3, 2.6).
        vec = vec.func_216372_d(p, p * 2, p);
        caster.func_70024_g(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
        // extra push along the look direction while gliding with elytra
        if(caster.func_184613_cA()) {
            Vector3d look = caster.func_70040_Z();
            double pullScale = 1.5;
            Vector3d motion = caster.func_213322_ci();
            // Per axis this adds look + (1.5 * look - motion) / 2, so the new motion is 0.5 *
            // motion + 1.75 * look.
            caster.func_213317_d(motion.func_72441_c(look.field_72450_a + (look.field_72450_a * pullScale - motion.field_72450_a) * 0.5, look.field_72448_b + (look.field_72448_b * pullScale - motion.field_72448_b) * 0.5, look.field_72449_c + (look.field_72449_c * pullScale - motion.field_72449_c) * 0.5));
        }
    }
}
