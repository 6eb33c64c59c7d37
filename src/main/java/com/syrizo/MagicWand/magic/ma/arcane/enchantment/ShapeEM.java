/*
 * Defines a once-use arcane spell that puts the bladeTEN temporary enchantment on one held item
 * and draws six particle arrays at a point ahead of the caster. UseDurationActive and afterActive
 * only draw particles, and only when world.func_201670_d() is true, while active holds the item
 * logic. active builds a level from powerCoe and picks the item through the sneaking branch. It
 * adds the enchantment only if the item lacks it, then writes 1 under the enchantment's
 * TemporaryEnchantmentId key even when the enchantment was already there.
 */
package com.syrizo.MagicWand.magic.ma.arcane.enchantment;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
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

public class ShapeEM extends BaseMagic {

	public ShapeEM() {
		super("shape_enchantment_magic", MagicType.ARCANE, MagicUseType.ONCE, 3, 2400, 25, 60);
		this.setCanShift(true);
		// The inherited arrayList is emptied so that only the six arrays added below exist; both
		// print loops walk this list by index.
		this.arrayList.clear();
		this.addArray(new SingleArray(new CircleXZArray(100, 30, 0.45), 20).setPrintAtOnce(true));
		this.addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true));
		// A DWCircleXZArray rather than a plain circle, spun about Y by setRotateSpeedY(1d).
		this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21,2,2,-0.666666666666666666666666666666f), 30).setPrintAtOnce(true).setRotateSpeedY(1d));
		// This and the next two arrays are the same small spinning circle and differ only in their
		// trace's second argument (0, 20, 40), which spaces them along the same trace.
		this.addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1d).setTrace(new CircleXZArray(60, 0, 0.5)));
		this.addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1d).setTrace(new CircleXZArray(60, 20, 0.5)));
		this.addArray(new SingleArray(new CircleXZArray(40, 0, 0.1), 20).setPrintAtOnce(true).setRotateSpeedY(1d).setTrace(new CircleXZArray(60, 40, 0.5)));
	} 
	
	@Override
	public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {

		// The base behaviour runs before any drawing.
		super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);		
		if (world.func_201670_d()) {
			Vector3d look = entity.func_70676_i(1);
			// The draw point starts at getRightSrc for the caster and is then pushed along the
			// normalised look vector.
			Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
			pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
			for (int i = 0;i < this.arrayList.size();i++) {
				// Each array i is staggered by finishTick * 0.5 * i; with finishTick 60, array 3
				// gets 90. A null particle skips that array for this tick only.
				IParticleData p = ParticleHelper.getMagicConS(tick, finishTick * 0.5 * i);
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
				// After activation, every array is drawn with the fixed magicConParticle instead
				// of the staggered getMagicConS choice.
				this.arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
			}
		}
	}
	
	/**
	 * Reach passed to getPlayerWideLookTarget in the sneaking branch.
	 */
	private final static int range = 15;
	
	/**
	 * Level trace: powerCoe 1.0 gives min(0,4)+1 = 1; 1.25 gives (int)2.5+1 = 3; 2.0 or more caps
	 * at 4+1 = 5.
	 */
	@Override
	public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
		// enchantment level grows with power, from 1 up to 5
		int level = (int) Math.min(powerCoe * 10 - 10, 4) + 1;
		// sneaking enchants the targeted entity's main hand item, otherwise the caster's off hand item
		if (entity.func_225608_bj_()) {
			// A null or non-living target leaves the cast with no effect.
			Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1);
			if (e != null && e instanceof LivingEntity) {
				ItemStack itemstack = ((LivingEntity) e).func_184614_ca();
				if (!itemstack.func_190926_b()) {
					Enchantment enchantment = EnchantmentRegistry.bladeTEN.get();
					// The cast expects the registered bladeTEN enchantment to be a
					// BaseTemporaryEnchantment and would throw ClassCastException otherwise.
					BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
					// Items that cannot take this enchantment at the table are left untouched,
					// with no key written.
					if (itemstack.canApplyAtEnchantingTable(enchantment)) {
						Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
						// An enchantment already on the item keeps its old level; a stronger cast
						// does not raise it.
						if (ENlist.get(enchantment) == null) {
							ENlist.put(enchantment, level);
							EnchantmentHelper.func_82782_a(ENlist, itemstack);
						}
						// Written on every successful cast, whether or not the enchantment was
						// newly added above.
						itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
					}
				}
			}
		} else {
			// Same steps as the sneaking branch, applied to the caster's own item.
			ItemStack itemstack = entity.func_184592_cb();
			if (!itemstack.func_190926_b()) {
				Enchantment enchantment = EnchantmentRegistry.bladeTEN.get();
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
