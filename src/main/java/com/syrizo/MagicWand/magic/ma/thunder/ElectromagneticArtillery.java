/*
 * Fires a straight beam. active draws a 71-step particle tunnel along the caster's look direction,
 * plays a sound and spawns a particle at the far end, then hits every enemy in a 43-block wide
 * ray. Each enemy hit gets an explosion at its position that breaks no blocks, plus magic damage
 * that grows the closer it stands to the caster. The three ring patterns are shared static arrays,
 * each printed all at once at a step.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ElectromagneticArtillery extends BaseMagic {
    public static final SingleArray arr = new SingleArray(new CircleXZArray(8, 0, 0.3)).setPrintAtOnce(true);
    public static final SingleArray arr1 = new SingleArray(new CircleXZArray(5, 0, 0.2)).setPrintAtOnce(true);
    public static final SingleArray arr2 = new SingleArray(new CircleXZArray(40, 0, 0.3)).
            setPrintAtOnce(true);

    public ElectromagneticArtillery() {
        super("electromagnetic_artillery", MagicType.THUNDER, MagicUseType.ONCE, 4,
                1200, 100, 240);
        setBaseDamage(45f);
        handArrayList.add(HandArrays.thunderLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe,
                       double durationCoe) {
        Vector3d look = entity.func_70676_i(1);
        Vector3d src = ParticleHelper.getRightSrc(entity, 1)
                .func_178787_e(look.func_72432_b().func_216372_d(0.2, 0.2, 0.2));

        double interval = 0.6;
        // The loop runs 71 steps of 0.6 blocks, so the tunnel reaches about 42.6 blocks, close to
        // the 43-block damage ray.
        for (int i = 0; i <= 70; i++){
            arr.
                    print(1, src, look, world, ParticleRegistry.flashParticle.get(),
                            true, Vector3d.field_186680_a);
            arr1.print(1, src, look, world, ParticleTypes.field_197613_f, true,
                    Vector3d.field_186680_a);
            // The outer ring appears at steps 0, 8, ... 64, which is 9 times. Its last argument
            // shrinks by 0.003 per step, from 0.2 down to 0.008 at step 64.
            if (i % 8 == 0) {
                arr2.print(1, src, look, world, ParticleTypes.field_197624_q,
                        true, true, 0.2 - i * 0.003);
            }
            src = src.func_178787_e(
                    look.func_72432_b().func_216372_d(interval, interval, interval));
        }

        world.func_184133_a(null, entity.func_233580_cy_(),
                SoundEvents.field_187539_bB, SoundCategory.AMBIENT, 1.0f, 1.0f);
        // After the loop, src is the tunnel's end point, so this particle appears at the beam's
        // tip.
        world.func_195590_a(ParticleTypes.field_197616_i,
                true, src.field_72450_a,
                src.field_72448_b, src.field_72449_c,
                look.field_72450_a, look.field_72448_b, look.field_72449_c);

        //hurt
        List<Entity> targets = TargetHelper.getWideRayTargets(world, entity, 43, 1);
        for (Entity target : targets) {
            if (target instanceof LivingEntity && HurtHelper.canMagicUseOnEnemy(entity, target)) {
                double dis = entity.func_70032_d(target);
                // Closer targets take more damage: the bonus is 35 at 10 blocks and only 5 at 40
                // blocks. Beyond 45 blocks it would turn negative, but the ray stops at 43.
                double disDamage = 45 - dis;

                // Explosion mode NONE means this strength-4 blast breaks no blocks.
                world.func_217385_a(entity, target.func_213303_ch().field_72450_a,
                        target.func_213303_ch().field_72448_b, target.func_213303_ch().field_72449_c,
                        4f, Explosion.Mode.NONE);

                HurtHelper.MagicHurt(entity, (LivingEntity) target,
                        (getDamage() + disDamage) * powerCoe * AttributeHelper.getMagicEnchant(entity,
                                MagicType.THUNDER));
            }
        }
    }
}
