/*
 * Runs a short-lived magic projectile that counts down a life value, draws stacked particle rings
 * around itself, and every tenth count hurts nearby enemies and adds element effects to them. The
 * life, max life and three element levels are kept in field_70180_af under the five DataParameter
 * keys. setMaxLifeTick and setEffect write these values, func_70071_h_ reads them on each call,
 * and the two NBT methods copy them to and from CompoundNBT. makeParticle works only where
 * func_201670_d is true and the damage pulse only where it is false, so the two halves share
 * nothing but that data.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TornadoEntity extends MagicProjectile {
	/**
	 * Each of these keys holds an int in field_70180_af. Both makeParticle and the damage pulse
	 * read the element levels from there on every call rather than caching them in fields.
	 */
	private static final DataParameter<Integer> LIFE_TICK = EntityDataManager.func_187226_a(TornadoEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> MAX_LIFE_TICK = EntityDataManager.func_187226_a(TornadoEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> FIRE_EFFECT = EntityDataManager.func_187226_a(TornadoEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> ICE_EFFECT = EntityDataManager.func_187226_a(TornadoEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> THUNDER_EFFECT = EntityDataManager.func_187226_a(TornadoEntity.class, DataSerializers.field_187192_b);
	
	
	/**
	 * Base amount for each ElementEffectAdd call; every element level adds 20, so an ice level of
	 * 2 sends 100 + 2*20 = 140.
	 */
	private int effectNum = 100;
	
	public TornadoEntity(EntityType<? extends TornadoEntity> type, World world) {
		super(type, world);
		// Every other constructor chains to this one, so each tornado gets setIsPush(false).
		this.setIsPush(false);
	}
	
	public TornadoEntity(EntityType<? extends TornadoEntity> type,
						 double x , double y , double z, World world) {
		this(type,world);
		this.func_70107_b(x,y,z);
	}
	
	public TornadoEntity(EntityType<? extends TornadoEntity> type,
						 LivingEntity owner, World world) {
		// Spawns at the owner's func_226277_ct_ and func_226281_cx_, and 0.1 below its
		// func_226280_cw_, then records the owner with func_212361_a.
		this(type , owner.func_226277_ct_() ,
						 owner.func_226280_cw_() - (double)0.1F ,
						 owner.func_226281_cx_() ,
						 world);
		this.func_212361_a(owner);
	}
	
	/**************************************************
	 **			            方法  	    			**
	 **************************************************/
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Defaults give an unconfigured tornado a life of 10 and no element levels.
		this.field_70180_af.func_187214_a(LIFE_TICK,10);
		this.field_70180_af.func_187214_a(MAX_LIFE_TICK,10);
		this.field_70180_af.func_187214_a(FIRE_EFFECT,0);
		this.field_70180_af.func_187214_a(ICE_EFFECT,0);
		this.field_70180_af.func_187214_a(THUNDER_EFFECT,0);
	}
	
	/**
	 * Writes both keys, so calling this also resets the remaining life to full.
	 */
	public void setMaxLifeTick(int maxLifeTick) {
		this.field_70180_af.func_187227_b(MAX_LIFE_TICK,maxLifeTick);
		this.field_70180_af.func_187227_b(LIFE_TICK,maxLifeTick);
	}
	
	public void setEffect(int ice , int fire , int thunder) {
		this.field_70180_af.func_187227_b(ICE_EFFECT,ice);
		this.field_70180_af.func_187227_b(FIRE_EFFECT,fire);
		this.field_70180_af.func_187227_b(THUNDER_EFFECT,thunder);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		int life = field_70180_af.func_187225_a(LIFE_TICK);
		int maxLife = field_70180_af.func_187225_a(MAX_LIFE_TICK);
		// The life is lowered before anything uses it, so right after setMaxLifeTick(10) the first
		// call sees life 9 and passes an elapsed count of 1 to makeParticle.
		--life;
		
		this.makeParticle(8,maxLife - life);
		// The rest of this call still runs after func_70106_y and stores -1. Because -1 % 10 is -1
		// in Java, that last call sends no damage pulse.
		if (life < 0) this.func_70106_y();
		
		field_70180_af.func_187227_b(LIFE_TICK , life);
		
		// Pulses fire when the decremented life is a multiple of 10. With a max of 40 they land at
		// lives 30, 20, 10 and 0 (four pulses), but with the default 10 only at 0.
		if (life % 10 == 0 && !field_70170_p.func_201670_d()) {
			List<Entity> targets = TargetHelper.getNearbyTargets(field_70170_p,this,2.0D);
			for (Entity target : targets) {
				// Only living targets within 2.0 that canMagicUseOnEnemy accepts for this owner
				// are hurt.
				if (target instanceof LivingEntity && HurtHelper.canMagicUseOnEnemy(this.func_234616_v_() , target)) {
					int ice = field_70180_af.func_187225_a(ICE_EFFECT);
					int fire = field_70180_af.func_187225_a(FIRE_EFFECT);
					int thunder = field_70180_af.func_187225_a(THUNDER_EFFECT);
					// Each element with a positive level adds 20% of the base per level and
					// applies its own effect. For example, base 10 with ice 1 and fire 2 gives 10
					// + 2 + 4 = 16.
					double damage = getHurtDamage();
					if (ice > 0) {
						damage += getHurtDamage() * 0.2 * ((double)ice);
						HurtHelper.ElementEffectAdd(field_70170_p,this.func_234616_v_(),(LivingEntity)target ,ElementEffect.ICE, effectNum + ice * 20);
					}
					if (fire > 0) {
						damage += getHurtDamage() * 0.2 * ((double)fire);
						HurtHelper.ElementEffectAdd(field_70170_p,this.func_234616_v_(),(LivingEntity)target ,ElementEffect.FIRE, effectNum + fire * 20);
					}
					if (thunder > 0) {
						damage += getHurtDamage() * 0.2 * ((double)thunder);
						HurtHelper.ElementEffectAdd(field_70170_p,this.func_234616_v_(),(LivingEntity)target ,ElementEffect.THUNDER, effectNum + thunder * 20);
					}
					HurtHelper.MagicHurt(this.func_234616_v_() , (LivingEntity)target , damage);
					
					// 反重力
					if (!((LivingEntity) target).func_70644_a(Effects.field_188424_y)) {
						((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_188424_y,40,0));
					}
				}
			}
		}
		
	}
	
	/**
	 * Shared, mutable ring printers. makeParticle overwrites their deviation and size before every
	 * print, so each print depends on the values set just before it. par2 differs only in its 1.5
	 * argument and is drawn only for thunder.
	 */
	private final SingleArray par1 = new SingleArray(
				new CircleXZArray(20 , 0 , 1.0D) ,1
	);
	
	private final SingleArray par2 = new SingleArray(
				new CircleXZArray(20, 0 , 1.5D ) ,1
	);
	
	private void makeParticle(int particleCount,int tick) {
		// Returns where func_201670_d is false, the opposite side from the damage pulse.
		if (!this.field_70170_p.func_201670_d()) return;
		
		int ice = this.field_70180_af.func_187225_a(ICE_EFFECT);
		int fire = this.field_70180_af.func_187225_a(FIRE_EFFECT);
		int thunder = this.field_70180_af.func_187225_a(THUNDER_EFFECT);
		
		int color = 20;
		// Tracing the shifts, 20 gives red 0, green 0 and blue 20/255 ≈ 0.078, which become the
		// last three arguments of each ice or fire particle.
		if ((ice > 0 || fire > 0)
					&& color != -1
					&& particleCount > 0) {
			double red = (double)((color >> 16) & 255) / 255.D;
			double green = (double)((color >> 8) & 255) / 255.D;
			double blue = (double)((color >> 0) & 255) / 255.D;
			for (int i = 0 ; i < particleCount ; ++i) {
				if (ice > 0) {
					field_70170_p.func_195590_a(ParticleRegistry.snowParticle.get(),
								true, func_226282_d_(0.3D),
								func_226279_cv_(),
								func_226287_g_(0.3D),
								red,green,blue
					);
				}
				
				if (fire > 0) {
					field_70170_p.func_195590_a(ParticleTypes.field_197631_x,
								true, func_226282_d_(0.3D),
								func_226279_cv_(),
								func_226287_g_(0.3D),
								red,green,blue
					);
				}
			}
		}
		
		Vector3d vec = this.func_213303_ch();
		
		// Prints 3 layers × 7 rings = 21 times per call. Ring i sits 0.3 + 0.3i above the position
		// (0.3 to 2.1) with size 0.6 + 0.2i (0.6 to 1.8). Its deviation is layer*7 + i*3, for
		// example 32 at layer 2, ring 6.
		for (int layer = 0 ; layer < 3 ; ++layer) {
			for (int i = 0 ; i < 7 ; ++i) {
				par1.setDeviation(layer * 7 + i*3);
				par1.setSize(0.6 + 0.2*i);
				par1.print(tick,vec.func_72441_c(0.0D,i*0.3D + 0.3D,0.0D),field_70170_p, ParticleTypes.field_197613_f);
				
				if (thunder > 0) {
					par2.setDeviation(layer * 7 + i*3);
					par2.setSize(0.6 + 0.2*i);
					par2.print(tick,vec.func_72441_c(0.0D,i*0.3D + 0.3D,0.0D),field_70170_p, ParticleHelper.randomThunderPar());
				}
			}
		}
	}
	
	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
	}
	
	@Override
	protected float func_70185_h() {
		return 0.0F;
	}
	
	private static final String TAG_numericalIDs = "lifeTick";
	private static final String TAG_maxlifeTick = "maxLifeTick";
	private static final String TAG_iceEffect = "iceEffect";
	private static final String TAG_fireEffect = "fireEffect";
	private static final String TAG_thunderEffect = "thunderEffect";
	@Override
	protected void func_213281_b(CompoundNBT pCompound) {
		super.func_213281_b(pCompound);
		// The key held in TAG_numericalIDs is "lifeTick". Reading sets LIFE_TICK directly rather
		// than through setMaxLifeTick, so a reloaded tornado keeps its remaining life instead of
		// restarting.
		pCompound.func_74768_a(TAG_numericalIDs,this.field_70180_af.func_187225_a(LIFE_TICK));
		pCompound.func_74768_a(TAG_maxlifeTick,this.field_70180_af.func_187225_a(MAX_LIFE_TICK));
		pCompound.func_74768_a(TAG_iceEffect,this.field_70180_af.func_187225_a(ICE_EFFECT));
		pCompound.func_74768_a(TAG_fireEffect,this.field_70180_af.func_187225_a(FIRE_EFFECT));
		pCompound.func_74768_a(TAG_thunderEffect,this.field_70180_af.func_187225_a(THUNDER_EFFECT));
	}
	
	@Override
	protected void func_70037_a(CompoundNBT pCompound) {
		super.func_70037_a(pCompound);
		this.field_70180_af.func_187227_b(LIFE_TICK,pCompound.func_74762_e(TAG_numericalIDs));
		this.field_70180_af.func_187227_b(MAX_LIFE_TICK,pCompound.func_74762_e(TAG_maxlifeTick));
		this.field_70180_af.func_187227_b(ICE_EFFECT,pCompound.func_74762_e(TAG_iceEffect));
		this.field_70180_af.func_187227_b(FIRE_EFFECT,pCompound.func_74762_e(TAG_fireEffect));
		this.field_70180_af.func_187227_b(THUNDER_EFFECT,pCompound.func_74762_e(TAG_thunderEffect));
	}
}
