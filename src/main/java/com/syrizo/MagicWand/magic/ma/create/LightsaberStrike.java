/*
 * Defines a once-use create spell that spawns a single LightsaberEntity, when
 * world.func_201670_d() is false, beside a point 0.3 along the look vector from the caster's eyes.
 * It is launched from the caster's angles and deals the base 9 times powerCoe.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberStrike extends BaseMagic {

	public LightsaberStrike() {
		super("lightsaber_strike", MagicType.CREATE, MagicUseType.ONCE, 2, 10, 5, 15);
		this.setBaseDamage(9f);
		this.handArrayList.add(HandArrays.arcaneLv1or2);
	}

	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		if (!world.func_201670_d()) {
			entity.func_70676_i(1);
			// spawn to the right of a point slightly in front of the eyes
			Vector3d src = ParticleHelper.getRightSrc(
					entity.func_70676_i(1),
					entity.func_174824_e(1).func_178787_e(entity.func_70676_i(1).func_216372_d(0.3, 0.3, 0.3)),
					1);
			LightsaberEntity li = new LightsaberEntity(EntityRegistry.lightsaberEntity.get(), world);
			// Placed at the offset point from getRightSrc, shifted by 1 from the point just in
			// front of the eyes.
			li.func_233576_c_(src);
			li.func_212361_a(entity);
			// Base 9 with powerCoe 1.5 gives 13.5.
			li.setHurtDamage(getDamage() * powerCoe);
			// Same launch arguments as LightsaberImpact, so both spells fire their sabers alike
			// and differ only in spawn point and damage.
			li.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0F, 4F, 1F);
			li.setHitPower(0.5F);
			world.func_217376_c(li);
		}
	}
}
