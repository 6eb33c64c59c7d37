/*
 * Defines a magic projectile whose ice, fire and thunder strengths live in synced entity data, go
 * to and from NBT, and drive both the damage and element effects it deals on the server and its
 * trail particles on the client. Construction sets hit power 0.5 and push on. The shooter
 * constructor places the missile at the shooter's x and z, with y lowered by 0.1, and then records
 * the shooter as owner. On hitting an entity or a block it removes itself, and every tick it asks
 * for particles, which only the client draws.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public class MagicMissileEntity extends MagicProjectile {
	private static final DataParameter<Integer> MAX_LIFE_TICK = EntityDataManager.func_187226_a(MagicMissileEntity.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(MagicMissileEntity.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> FIRE_EFFECT = EntityDataManager.func_187226_a(MagicMissileEntity.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> ICE_EFFECT = EntityDataManager.func_187226_a(MagicMissileEntity.class,
			DataSerializers.field_187192_b);
	private static final DataParameter<Integer> THUNDER_EFFECT = EntityDataManager.func_187226_a(MagicMissileEntity.class,
			DataSerializers.field_187192_b);

	/**
	 * Base amount for each element effect applied on hit: the amount is effectNum + strength * 10,
	 * so strength 2 gives 5 + 20 = 25.
	 */
	private int effectNum = 5;

	public MagicMissileEntity(EntityType<? extends MagicProjectile> type, World world) {
		super(type, world);
		setHitPower(0.5F);
		setIsPush(true);
	}

	public MagicMissileEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
		this(type, world);
		this.func_70107_b(x, y, z);
	}

	public MagicMissileEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.1F, shooter.func_226281_cx_(), world);
		this.func_212361_a(shooter);
	}

	/**
	 * Registers all five synced integers with default 0, so a missile that never gets setEffect
	 * counts as element-free and draws the plain particle.
	 */
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(LIFE_TICK, 0);
		this.field_70180_af.func_187214_a(MAX_LIFE_TICK, 0);
		this.field_70180_af.func_187214_a(FIRE_EFFECT, 0);
		this.field_70180_af.func_187214_a(ICE_EFFECT, 0);
		this.field_70180_af.func_187214_a(THUNDER_EFFECT, 0);
	}

	/**
	 * Argument order is ice, fire, thunder; a value of 0 or below switches that element off in
	 * both the hit and particle logic.
	 */
	public void setEffect(int ice, int fire, int thunder) {
		this.field_70180_af.func_187227_b(ICE_EFFECT, ice);
		this.field_70180_af.func_187227_b(FIRE_EFFECT, fire);
		this.field_70180_af.func_187227_b(THUNDER_EFFECT, thunder);
	}

	/**
	 * Saves all five synced values under keys that the read method below must match exactly; a key
	 * renamed on only one side loses that value on reload.
	 */
	@Override
	protected void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		pCompound.func_74768_a("lifeTick", field_70180_af.func_187225_a(LIFE_TICK));
		pCompound.func_74768_a("maxLifeTick", field_70180_af.func_187225_a(MAX_LIFE_TICK));
		pCompound.func_74768_a("iceEffect", field_70180_af.func_187225_a(ICE_EFFECT));
		pCompound.func_74768_a("fireEffect", field_70180_af.func_187225_a(FIRE_EFFECT));
		pCompound.func_74768_a("thunderEffect", field_70180_af.func_187225_a(THUNDER_EFFECT));
	}

	/**
	 * Restores the synced values from the same keys; a key absent from the compound reads back as
	 * 0, which leaves that element off.
	 */
	protected void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		this.field_70180_af.func_187227_b(LIFE_TICK, pCompound.func_74762_e("lifeTick"));
		this.field_70180_af.func_187227_b(MAX_LIFE_TICK, pCompound.func_74762_e("maxLifeTick"));
		this.field_70180_af.func_187227_b(ICE_EFFECT, pCompound.func_74762_e("iceEffect"));
		this.field_70180_af.func_187227_b(FIRE_EFFECT, pCompound.func_74762_e("fireEffect"));
		this.field_70180_af.func_187227_b(THUNDER_EFFECT, pCompound.func_74762_e("thunderEffect"));
	}

	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		Entity target = result.func_216348_a();
		// Damage and effects apply only to living targets that HurtHelper allows for this owner,
		// and only on the server; any other hit still discards the missile below.
		if (target instanceof LivingEntity
				&& HurtHelper.canMagicUseOnEnemy(this.func_234616_v_(), target)
				&& !field_70170_p.func_201670_d()) {
			int ice = this.field_70180_af.func_187225_a(ICE_EFFECT);
			int fire = this.field_70180_af.func_187225_a(FIRE_EFFECT);
			int thunder = this.field_70180_af.func_187225_a(THUNDER_EFFECT);
			// Each active element adds 20% of base damage per strength point: with base D, ice 2
			// and fire 1, damage is D + 0.4D + 0.2D = 1.6D.
			double damage = this.getHurtDamage();
			if (ice > 0) {
				damage += this.getHurtDamage() * 0.2 * ice;
				HurtHelper.ElementEffectAdd(field_70170_p, func_234616_v_(), (LivingEntity) target, ElementEffect.ICE, effectNum + (ice * 10));
			}
			if (fire > 0) {
				damage += this.getHurtDamage() * 0.2 * fire;
				HurtHelper.ElementEffectAdd(field_70170_p, func_234616_v_(), (LivingEntity) target, ElementEffect.FIRE, effectNum + (fire * 10));
			}
			if (thunder > 0) {
				damage += this.getHurtDamage() * 0.2 * thunder;
				HurtHelper.ElementEffectAdd(field_70170_p, func_234616_v_(), (LivingEntity) target, ElementEffect.THUNDER, effectNum + (thunder * 10));
			}
			HurtHelper.MagicHurt(this.func_234616_v_(), (LivingEntity) target, damage);
		}
		// Runs for every entity hit, including rejected targets and client-side calls, so the
		// missile never survives a hit.
		this.func_70106_y();
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult pResult) {
		super.func_230299_a_(pResult);
		this.func_70106_y();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Requests three particles per tick, using the entity's tick counter to rotate between
		// elements.
		makeParticle(3, field_70173_aa);
	}

	private void makeParticle(int count, int tick) {
		//客户端专用
		if (!field_70170_p.func_201670_d()) {
			return;
		}
		// A fixed color of 20 breaks down into red 0, green 0 and blue 20/255 ≈ 0.078, passed as
		// the particle's extra arguments.
		int color = 20;
		int ice = this.field_70180_af.func_187225_a(ICE_EFFECT);
		int fire = this.field_70180_af.func_187225_a(FIRE_EFFECT);
		int thunder = this.field_70180_af.func_187225_a(THUNDER_EFFECT);
		// With no element active, a single plain particle is spawned 0.4 above the missile,
		// whatever count is.
		if (ice <= 0 && fire <= 0 && thunder <= 0) {
			double red = (double)(color >> 16 & 255) / 255.0D;
			double green = (double)(color >> 8 & 255) / 255.0D;
			double blue = (double)(color >> 0 & 255) / 255.0D;
			field_70170_p.func_195590_a(ParticleTypes.field_197624_q, true, func_226282_d_(0.3), func_226279_cv_() + 0.4, func_226287_g_(0.3), red, green, blue);
		} else if (color != -1 &&count > 0) {
			double red = (double) (color >> 16 & 255) / 255.0D;
			double green = (double) (color >> 8 & 255) / 255.0D;
			double blue = (double) (color >> 0 & 255) / 255.0D;
			for (int i = 0; i < count; i++) {
				// A lone element emits its particle on every pass. With two or more, tick % 3
				// selects one (0 ice, 1 fire, 2 thunder), so ice plus fire at tick 5 (5 % 3 = 2)
				// emits nothing that tick.
				if (ice > 0 && tick % 3 == 0 || (ice > 0 && fire <= 0 && thunder <= 0)){
					field_70170_p.func_195590_a(ParticleRegistry.snowParticle.get(), true, this.func_226282_d_(0.3), this.func_226279_cv_(), this.func_226287_g_(0.3), red, green, blue);
				}
				if (fire > 0 && tick % 3 == 1 || (fire > 0 && ice <= 0 && thunder <= 0)){
					field_70170_p.func_195590_a(ParticleTypes.field_197631_x, true, this.func_226282_d_(0.3), this.func_226279_cv_(), this.func_226287_g_(0.3), red, green, blue);
				}
				if (thunder > 0 && tick % 3 == 2 || (thunder > 0 && fire <= 0 && ice <= 0)){
					field_70170_p.func_195590_a(ParticleHelper.randomThunderPar(), true, this.func_226282_d_(0.3), this.func_226279_cv_(), this.func_226287_g_(0.3), red, green, blue);
				}
			}
		}
    }
}
