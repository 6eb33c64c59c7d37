/*
 * Runs a tracing projectile that leaves a trail of two cloud particles on each call where
 * func_201670_d is true. When it touches a living entity that canMagicUseOnEnemy accepts, it hurts
 * it through HurtHelper and adds Effects.field_82731_v. The effect's amplifier comes from
 * effectLevel, which setEffectLevel can change before firing.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.entity.magicEntity.TraceEntity;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class WitherAndBloomEntity extends TraceEntity {
	/**
	 * Amplifier for the effect; the default 0 means the lowest level.
	 */
	private int effectLevel = 0;
	// 接触敌人后造成伤害并给予凋零效果，击中任何物体后消失
	
	public WitherAndBloomEntity(EntityType<? extends MagicProjectile> type, World world) {
		super(type, world);
	}
	
	public WitherAndBloomEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
		super(type, x, y, z, world);
	}
	
	public WitherAndBloomEntity(EntityType<? extends MagicProjectile> type, LivingEntity owner, World world) {
		super(type, owner, world);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Both particles spawn at the current position with zero velocity.
		if (field_70170_p.func_201670_d()) {
			field_70170_p.func_195594_a(
						ParticleRegistry.cloudGreyParticle.get(),
						func_213303_ch().field_72450_a,
						func_213303_ch().field_72448_b,
						func_213303_ch().field_72449_c,
						0,0,0
			);
			field_70170_p.func_195594_a(
						ParticleRegistry.cloudShallowGreyParticle.get(),
						func_213303_ch().field_72450_a,
						func_213303_ch().field_72448_b,
						func_213303_ch().field_72449_c,
						0,0,0
			);
		}
	}
	
	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		// Damage and the effect are applied only where func_201670_d is false and the hit is a
		// LivingEntity.
		if (!field_70170_p.func_201670_d() && result.func_216348_a() instanceof LivingEntity) {
			LivingEntity en = (LivingEntity) result.func_216348_a();
			if (HurtHelper.canMagicUseOnEnemy(this.func_234616_v_(), en)) {
				HurtHelper.MagicHurt(this.func_234616_v_(),en, this.getHurtDamage());
				// 8*20 gives a duration of 160.
				en.func_195064_c(new EffectInstance(Effects.field_82731_v,8*20,effectLevel));
			}
		}
	}
	
	@Override
	protected void func_70227_a(RayTraceResult result) {
		// super runs before func_70106_y, so whatever the parent does with the hit finishes before
		// the projectile is removed, whatever it hit.
		super.func_70227_a(result);
		this.func_70106_y();
	}
	
	public void setEffectLevel(int effectLevel) {
		this.effectLevel = effectLevel;
	}
	
	@Override
	protected float func_70185_h() {
		return 0.0F;
	}
}
