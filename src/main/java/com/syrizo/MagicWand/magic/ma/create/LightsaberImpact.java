/*
 * Defines a continuous create spell that spawns one LightsaberEntity on each active call when
 * world.func_201670_d() is false. The entity starts at a random offset from the caster's eyes and
 * is launched using the caster's field_70125_A and field_70177_z angles. Its damage is the base 7
 * times powerCoe.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberImpact extends BaseMagic {

	public LightsaberImpact() {
		super("lightsaber_impact", MagicType.CREATE, MagicUseType.CONTINUOUS, 4, 800, 80,
				200,100000,30);
		this.setBaseDamage(7f);
		this.arrayList.clear();
		this.handArrayList.add(HandArrays.energyLv4);
	}

	/**
	 * One Random shared by all casts, used only for the spawn offsets.
	 */
	private static final Random r = new Random();

	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		if (!world.func_201670_d()) {
			// random spawn point around and above the caster's eyes
			Vector3d src = entity.func_174824_e(1).func_72441_c(RandomHelper.nextDouble(r, 2, 0.5), 1 + RandomHelper.nextDouble(r, 2, 0.5),
					RandomHelper.nextDouble(r, 2, 0.5));
			// A new entity is made on every call, so the number of sabers equals the number of
			// active calls.
			LightsaberEntity li = new LightsaberEntity(EntityRegistry.lightsaberEntity.get(), world);
			li.func_233576_c_(src);
			li.func_212361_a(entity);
			// Base 7 with powerCoe 2 gives 14.
			li.setHurtDamage(getDamage() * powerCoe);
			li.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0F, 4F, 1F);
			// Same hit power as LightsaberStrike.
			li.setHitPower(0.5F);
			world.func_217376_c(li);
		}
	}
}
