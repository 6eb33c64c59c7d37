/*
 * Defines a continuous create spell that spawns one HurricaneEntity when casting starts and
 * extends its life while the spell is held. beforeActive creates the entity at the caster's look
 * point, with the caster as owner and with its life and damage values set. active then, every
 * fifth tick, uses getNearBy to find the caster's own hurricane within 80 and adds life ticks to
 * it. Both steps run only when world.func_201670_d() is false.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.HurricaneEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Hurricane extends BaseMagic {
	
	public Hurricane() {
		super("hurricane", MagicType.CREATE, MagicUseType.CONTINUOUS, 5, 8400, 200, 800, 100000, 100);
		this.setBaseDamage(4f);
		this.handArrayList.add(HandArrays.arcaneLv4);
	}
	
	@Override
	public void beforeActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {

		super.beforeActive(tick, entity, world, powerCoe, durationCoe);
		if (!world.func_201670_d()) {
			HurricaneEntity hurricaneEntity = new HurricaneEntity(EntityRegistry.hurricaneEntity.get(), world);
			hurricaneEntity.setOwner(entity);
			hurricaneEntity.setMaxLifeTick(1200);
			// Starts at life tick 300 with a max life tick of 1200; the extensions from active add
			// to this.
			hurricaneEntity.setLifeTick(300);
			// Damage scales with power: base 4 with powerCoe 1.5 gives 6.
			hurricaneEntity.setDamage(getDamage() * (float)powerCoe);
			// Placed at the look point found within 60.
			Vector3d pos = TargetHelper.getPlayerLookPos(world, entity, 60, true);
			hurricaneEntity.func_233576_c_(pos);
			world.func_217376_c(hurricaneEntity);
		}
	}

	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		if (!world.func_201670_d()) {
			// keep the caster's hurricane alive while channelling
			if (tick % 5 == 0) {
				// 7 life ticks are added every 5 ticks, i.e. 1.4 per tick of channelling; if no
				// owned hurricane is found, nothing happens.
				HurricaneEntity hu = getNearBy(entity);
				if (hu != null) {
					hu.addLifeTick(7);
				}
			}
		}
	}
	
	/**
	 * Scans a cube of half-width 80 centred on the entity and returns the first HurricaneEntity
	 * whose owner equals it, or null; when there are several, the list order decides.
	 */
	private HurricaneEntity getNearBy(Entity entity) {
		double range = 80;
		AxisAlignedBB box= new AxisAlignedBB(-range, -range, -range, range, range, range).func_72317_d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		List<HurricaneEntity> targets = entity.field_70170_p.func_217357_a(HurricaneEntity.class, box);
		for (HurricaneEntity target : targets) {
			if (target.getOwner().equals(entity))
				return target;
		}
		return null;
	}
}
