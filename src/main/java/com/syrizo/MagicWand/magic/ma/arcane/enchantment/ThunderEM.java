/*
 * Defines a once-use thunder spell that puts the thunderTEN temporary enchantment on one held item
 * and draws two circle arrays and two square arrays ahead of the caster. The drawing methods run
 * only when world.func_201670_d() is true. active builds the level from powerCoe plus the caster's
 * bonus from AttributeHelper and picks the item through the sneaking branch. It adds the
 * enchantment only if it is missing, then writes 1 under the enchantment's TemporaryEnchantmentId
 * key.
 */
package com.syrizo.MagicWand.magic.ma.arcane.enchantment;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.SquareXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderEM extends BaseMagic {

	public ThunderEM() {
		super("thunder_enchantment_magic", MagicType.THUNDER, MagicUseType.ONCE, 3, 2400, 25, 60);
		this.setCanShift(true);
		// The inherited arrays are cleared, so the print loops see only these four.
		this.arrayList.clear();
		this.addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true));
		this.addArray(new SingleArray(new CircleXZArray(70, 0, 0.35), 20).setPrintAtOnce(true));
		this.addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1d));
		// The same square as the previous array, turned 45 relative to it.
		this.addArray(new SingleArray(new SquareXZArray(150, 0, 0.35), 9).setPrintAtOnce(true).setRotateSpeedY(1d).setRotateAngle(45));
	} 
	
	@Override
	public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {

		// The base behaviour runs before the particles are drawn.
		super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);		
		if (world.func_201670_d()) {
			Vector3d look = entity.func_70676_i(1);
			Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
			pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
			for (int i = 0;i < this.arrayList.size();i++) {
				// The stagger step is 0.35 here; with finishTick 60, arrays 0 to 3 get offsets 0,
				// 21, 42 and 63. A null particle skips that array for this tick.
				IParticleData p = ParticleHelper.getMagicConS(tick, finishTick * 0.35 * i);
				if (p != null) {
					this.arrayList.get(i).print(tick, pos, look, world, p, false, Vector3d.field_186680_a);
				}
			}
		}
	}

	@Override
	public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		super.afterActive(tick, entity, world, powerCoe, durationCoe);
		if (world.func_201670_d()) {
			Vector3d look = entity.func_70676_i(1);
			Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
			pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
			for (int i = 0;i < this.arrayList.size();i++) {
				// After activation, all four arrays use the fixed magicConParticle.
				this.arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
			}
		}
	}

	/**
	 * Reach for the sneaking-branch target lookup.
	 */
	private static final int range = 15;
	
	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		// powerCoe 1.25 gives (int)2.5+1 = 3; a bonus of 1 then makes 4, and a bonus of 3 would
		// reach 6 and be cut to 5.
		int level = (int) Math.min(powerCoe * 10 - 10, 4) + 1;
		// caster's enchant bonus is added, capped at level 5
		level = Math.min(5, level + AttributeHelper.getMagicEnchantLevel(entity, magicType));
		// sneaking enchants the targeted entity's main hand item, otherwise the caster's off hand item
		if (entity.func_225608_bj_()) {
			// Only a non-null LivingEntity target is enchanted.
			Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
			if (e != null && e instanceof LivingEntity) {
				ItemStack itemstack = ((LivingEntity) e).func_184614_ca();
				if (!itemstack.func_190926_b()) {
					Enchantment enchantment = EnchantmentRegistry.thunderTEN.get();
					// Assumes thunderTEN is registered as a BaseTemporaryEnchantment; any other
					// type throws ClassCastException.
					BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
					if (itemstack.canApplyAtEnchantingTable(enchantment)) {
						Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
						// An existing thunderTEN level is kept as is, even if the new level is
						// higher.
						if (ENlist.get(enchantment) == null) {
							ENlist.put(enchantment, level);
							EnchantmentHelper.func_82782_a(ENlist, itemstack);
						}
						// This runs whenever the item accepts the enchantment, including when it
						// already had it.
						itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
					}
				}
			}
		} else {
			// Same steps as the sneaking branch, applied to the caster's own item.
			ItemStack itemstack = entity.func_184592_cb();
			if (!itemstack.func_190926_b()) {
				Enchantment enchantment = EnchantmentRegistry.thunderTEN.get();
				BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
				if (itemstack.canApplyAtEnchantingTable(enchantment)) {
					Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
					if (ENlist.get(enchantment) == null) {
						ENlist.put(enchantment, level);
						EnchantmentHelper.func_82782_a(ENlist, itemstack);
					}
					itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
				}
			}
		}
	}
}
