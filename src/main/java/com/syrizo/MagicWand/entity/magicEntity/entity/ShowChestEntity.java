/*
 * Declares a continuous magic entity that adds only its own LIFE_TICK data key, created against
 * TornadoEntity.class, and otherwise takes all its behavior from MagicContinuous.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;

import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ShowChestEntity extends MagicContinuous {
	private static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(TornadoEntity.class,
			DataSerializers.field_187192_b);
	public ShowChestEntity(EntityType<?> pType, World pLevel) {
		super(pType, pLevel);

	}

}
