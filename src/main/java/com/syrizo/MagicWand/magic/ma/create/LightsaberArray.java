/*
 * Defines a once-use create spell that spawns a LightsaberArrayEntity 25 blocks above a target
 * point, only when world.func_201670_d() is false. The point is the position of the entity found
 * within 20 by getPlayerWideLookTarget, or the look position within 20 when no entity is found.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberArrayEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class LightsaberArray extends BaseMagic {

	public LightsaberArray() {
		super("lightsaber_array", MagicType.CREATE, MagicUseType.ONCE, 4, 800, 80, 300);
		this.setBaseDamage(15f);
		this.handArrayList.add(HandArrays.energyLv4);
	}
	
	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		if (!world.func_201670_d()) {
			Entity en = TargetHelper.getPlayerWideLookTarget(world, entity, 20, 1);
			Vector3d v;
			if (en != null) {
				v = en.func_213303_ch();
			} else {
				v = TargetHelper.getPlayerLookPos(world, entity, 20, true);
			}
			// the array spawns high above the target point
			v = v.func_72441_c(0,25,0);
			LightsaberArrayEntity s = new LightsaberArrayEntity(EntityRegistry.lightsaberArrayEntity.get(), world);
			s.setMaxLifeTick(160);
			// Life tick and max life tick both start at 160.
			s.setLifeTick(160);
			// A constant 5 is passed here; neither powerCoe nor the base damage set in the
			// constructor enters this value.
			s.setDamage(5);
			s.func_233576_c_(v);
			s.setOwner(entity);
			world.func_217376_c(s);
		}
	}
}
