/*
 * Defines a once-use create spell that gives an earthLadderEffect to the caster, or when sneaking
 * to a looked-at entity, and draws rising particles at whoever receives it. active returns at once
 * when world.func_201670_d() is true, so the effect and the particles come only from the other
 * side.
 */
package com.syrizo.MagicWand.magic.ma.create;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class EarthLadder extends BaseMagic {

	/**
	 * Base effect length before it is scaled by durationCoe.
	 */
	private final static int duration = 2400;
	
	public EarthLadder() {
		super("earth_ladder", MagicType.CREATE, MagicUseType.ONCE, 3, 3600, 30, 100);
		this.arrayList.clear();
		this.setCanShift(true);
		this.handArrayList.add(HandArrays.destoryLv3);
	} 
	
	private final static int range = 15;
	
	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		if (world.func_201670_d()) {
			return;
		}
		// The cast truncates; durationCoe 1.5 gives 3600, and 0.5 gives 1200.
		int dur = (int) (duration * durationCoe);
		// sneaking applies the effect to the targeted entity, otherwise to the caster
		if (entity.func_225608_bj_()) {
			Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
			// A null target skips both the effect and the particles.
			if (e != null) {
				((LivingEntity) e)
						.func_195064_c(new EffectInstance(EffectRegistry.earthLadderEffect.get(), dur, 0));
				// Twenty particles start one block above the receiver's position.
				ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
						e.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
			}
		} else {
			entity.func_195064_c(new EffectInstance(EffectRegistry.earthLadderEffect.get(), dur, 0));
			ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20,
					entity.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
		}
	}

}
