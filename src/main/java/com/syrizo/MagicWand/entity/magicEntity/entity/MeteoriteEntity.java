/*
 * Defines a heavy magic projectile that damages a living entity it strikes and explodes on any
 * entity or block hit. The explosion always has power 4 and breaks terrain only when Config allows
 * it. Damage and explosions happen only on the server, while the burst of trail particles is drawn
 * only on the client. When hasArray is set, launching also prints three particle rings at the
 * launch point.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class MeteoriteEntity extends MagicProjectile {

	public MeteoriteEntity(EntityType<? extends MagicProjectile> type, World world) {
		super(type, world);
	}

	public MeteoriteEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World world) {
		this(type, world);
		this.func_70107_b(x, y, z);
	}

	public MeteoriteEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.1F, shooter.func_226281_cx_(), world);
		this.func_212361_a(shooter);
	}

	/**
	 * Always reports false for this state, whatever the parent would return.
	 */
	@Override
    public boolean func_70027_ad() {
        return false;
    }

	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		Entity entity = result.func_216348_a();
		// Direct damage reaches only living entities and skips the client; the explosion below
		// follows either way.
		if (entity instanceof LivingEntity && !field_70170_p.func_201670_d()) {
			HurtHelper.MagicHurt(this.func_234616_v_(), (LivingEntity) entity, this.getHurtDamage());
		}
		// BREAK is the default, and Config.getCanBreakLandform() returning false switches it to
		// NONE, so the blast still happens but leaves blocks intact.
		Explosion.Mode mode = Explosion.Mode.BREAK;
		if (!Config.getCanBreakLandform()){
			mode =  Explosion.Mode.NONE;
		}
		if (!field_70170_p.func_201670_d()) {
				// The explosion is created on the server only, at the entity's x and z with y
				// taken from the 0.0625 height call, and the meteorite itself is passed as the
				// source.
				field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.0625D), this.func_226281_cx_(), 4.0F, mode);
		}
		this.func_70106_y();
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult pResult) {
		super.func_230299_a_(pResult);
		Explosion.Mode mode = Explosion.Mode.BREAK;
		if (!Config.getCanBreakLandform()){
			mode =  Explosion.Mode.NONE;
		}
		if (!field_70170_p.func_201670_d()) {
			field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.0625D), this.func_226281_cx_(), 4.0F, mode);
		}
		this.func_70106_y();
	}

    @Override
    protected float func_70185_h() {
        return 0.03F;
    }


	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		makeParticle(pNum);
	}

	/**
	 * Public and mutable; with the default 10, each client tick spawns 10 + 10 + 15 = 35
	 * particles.
	 */
	public int pNum = 10;

	private void makeParticle(int count) {
		//客户端专用
		if (!field_70170_p.func_201670_d()) {
			return;
		}
		int color = 20;
		// Three batches at 0.4 above the entity: count particles of the first type, count of the
		// second, and count + 5 of the third.
		if (color != -1 &&count > 0) {
			double red = (double) (color >> 16 & 255) / 255.0D;
			double green = (double) (color >> 8 & 255) / 255.0D;
			double blue = (double) (color >> 0 & 255) / 255.0D;
			for (int i = 0; i < count; i++) {
				field_70170_p.func_195590_a(ParticleTypes.field_197631_x, true, this.func_226282_d_(0.3), this.func_226279_cv_() + 0.4, this.func_226287_g_(0.3), red, green, blue);
			}
			for (int i = 0; i < count; i++) {
				field_70170_p.func_195590_a(ParticleTypes.field_197595_F, true, this.func_226282_d_(0.3), this.func_226279_cv_() + 0.4, this.func_226287_g_(0.3), red, green, blue);
			}
			for (int i = 0; i < count + 5; i++) {
				field_70170_p.func_195590_a(ParticleTypes.field_197594_E, true, this.func_226282_d_(0.3), this.func_226279_cv_() + 0.4, this.func_226287_g_(0.3), red, green, blue);
			}
		}
	}



	/**
	 * While false, launching prints no rings; nothing in this class sets it.
	 */
	private boolean hasArray = false;
	public void arrayPrint() {
		// The two plain rings differ only in the third argument (6 and 7), and the inner pattern
		// takes 160 points and 20 where the rings take 60 and 5. All three are set to print at
		// once at the current position.
		SingleArray outer = new SingleArray(new CircleXZArray(60, 0, 6D), 5);
		SingleArray middle = new SingleArray(new CircleXZArray(60, 0, 7D), 5);
		SingleArray inner = new SingleArray(new DWCircleXZArray(160,	0, 4D, 3D, 2D, -4D/6D), 20);
		outer.setPrintAtOnce(true);
		middle.setPrintAtOnce(true);
		inner.setPrintAtOnce(true);
		Vector3d center = this.func_213303_ch();
		outer.print(1, center, field_70170_p, ParticleTypes.field_197624_q);
		middle.print(1, center, field_70170_p, ParticleTypes.field_197624_q);
		inner.print(1, center, field_70170_p, ParticleTypes.field_197624_q);
	}

	@Override
	public void func_70186_c(double pX, double pY, double pZ, float pVelocity, float pInaccuracy) {
		super.func_70186_c(pX, pY, pZ, pVelocity, pInaccuracy);
		if (hasArray) {
			arrayPrint();
		}
	}
}
