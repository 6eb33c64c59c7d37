/*
 * Continuous ice breath that damages and chills everything in a cone in front of the caster and
 * sprays particles along the caster's view. On ticks divisible by 4, the server gathers sector
 * targets and applies damage and ice element buildup to each of them. On the client, those same
 * ticks return before any particles are spawned, so particles appear only on the other three of
 * every four ticks.
 */
package com.syrizo.MagicWand.magic.ma.ice;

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

public class IceDragonBreath extends BaseMagic {
    private static final int PNum = 15;
    private static final int range = 20;
    private static final int halfAngle = 70;
    /**
     * Random.nextFloat is always below 1, so with 1F the chance check further down never returns
     * early.
     */
    private static final float tickChance = 1F;
    /**
     * Amount of ice element buildup passed to ElementEffectAdd for each target on every damage
     * pulse.
     */
    private static final int iceEffect = 70;
    private static final float particleSpeed = 1.8F;
    private static final Random r = new Random();

    public IceDragonBreath() {
        super("ice_dragon_breath", MagicType.ICE, MagicUseType.CONTINUOUS, 4, 800, 60, 150, 10000, 35);
        // With base damage 7, a caster with powerCoe 1.0 and an ice enchant multiplier of 1.0
        // deals 7 per pulse, or 5 pulses a second at 20 ticks a second.
        this.setBaseDamage(7F);
        //粒子设置
        arrayList.clear();
        handArrayList.add(HandArrays.iceLv4);
    }

    @Override
    public void active(int tick, LivingEntity player, World world, double powerCoe, double durationCoe) {
        //效果设置
        if (tick % 4 == 0) {
            if (world.func_201670_d())
                return;
            // The cast below assumes the helper returns only living entities; any other entity
            // would throw a ClassCastException.
            List<Entity> targets = TargetHelper.getSectorTargets(world, player, halfAngle, range);
            for (Entity target : targets) {
                HurtHelper.MagicHurt(player, (LivingEntity) target, this.getDamage() * powerCoe * AttributeHelper.getMagicEnchant(player, MagicType.ICE));
                HurtHelper.ElementEffectAdd(world, player, (LivingEntity) target, ElementEffect.ICE, iceEffect);
            }
        }
        if (r.nextFloat() >= tickChance)
            return;
        Vector3d view = player.func_70676_i(1F);
        // particles start half a block below eye height
        Vector3d pos = new Vector3d(player.func_226277_ct_(), player.func_226280_cw_() - 0.5, player.func_226281_cx_());
        // Moves the emitter 0.1 blocks forward along the normalized look vector, so the spray
        // begins just in front of the face.
        pos = pos.func_178787_e(view.func_72432_b().func_216372_d(0.1, 0.1, 0.1));
        for (int i = 0; i < 20; i++) {
            // The horizontal jitter uses a spread of 0.6 but the vertical uses only 0.06, so the
            // breath fans out sideways far more than up and down.
            Vector3d v = new Vector3d(view.field_72450_a + RandomHelper.nextDouble(r, 0.6, 0)
                    , view.field_72448_b + RandomHelper.nextDouble(r, 0.06, 0)
                    , view.field_72449_c + RandomHelper.nextDouble(r, 0.6, 0));
            // Normalizing before scaling gives every particle the same speed of 1.8, however large
            // its random jitter was.
            v = v.func_72432_b().func_216372_d(particleSpeed, particleSpeed, particleSpeed);
            world.func_195594_a(ParticleTypes.field_197613_f, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, v.field_72450_a, v.field_72448_b, v.field_72449_c);
        }
        // A second batch of 13 custom snow particles uses the same jitter and speed as the 20
        // particles above.
        for (int i = 0; i < 13; i++) {
            Vector3d v = new Vector3d(view.field_72450_a + RandomHelper.nextDouble(r, 0.6, 0)
                    , view.field_72448_b + RandomHelper.nextDouble(r, 0.06, 0)
                    , view.field_72449_c + RandomHelper.nextDouble(r, 0.6, 0));
            v = v.func_72432_b().func_216372_d(particleSpeed, particleSpeed, particleSpeed);
            world.func_195594_a(ParticleRegistry.snowParticle.get(), pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, v.field_72450_a, v.field_72448_b, v.field_72449_c);
        }
    }


}
