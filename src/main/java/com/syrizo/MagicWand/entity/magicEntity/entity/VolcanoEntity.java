/*
 * Builds a volcano in stages and then keeps it erupting. For the first 26 counts of elapsed time
 * it places six shrinking block rings, each one higher, with a pool of blocks one level below each
 * ring. After that, each call hands the elapsed count to the particle, meteorite and fire-effect
 * helpers, and each helper decides by its own modulus whether to act. The life values come from
 * the parent's LIFE_TICK and MAX_LIFE_TICK, and one static Random is shared by every volcano.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

// 火山
// 先逐层搭建火山口和岩浆，之后喷发：释放粒子、陨石，并对周围敌人施加燃烧效果
public class VolcanoEntity extends MagicContinuous {
	/**
	 * Amount passed with each FIRE effect in addEffect.
	 */
	private static final int effect = 40;
	private static final int range = 40;
	/**
	 * Damage given to each meteorite; setDamage narrows the incoming double to this float.
	 */
	private float damage = 20;
	
	private static final Random random = new Random();
	
	public VolcanoEntity(EntityType<?> pType, World pLevel) {
		super(pType, pLevel);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		
		int lifeTick = field_70180_af.func_187225_a(LIFE_TICK);
		int maxLifeTick = field_70180_af.func_187225_a(MAX_LIFE_TICK);
		// Elapsed count: 0 when the life is full, rising by one as the life falls.
		int tick = maxLifeTick - lifeTick;
		
		// 在岩浆之前的一切活动
		if (tick + 5 < 31) {
			// 岩浆生成
			if ((tick + 5) % 5 == 0 && !field_70170_p.func_201670_d()) {
				BlockPos bSrc = func_233580_cy_();
				// Building runs at tick 0, 5, 10, 15, 20 and 25. It gives radius 10 down to 5 and
				// a height offset of 0 up to 5, so each layer is one block narrower and one block
				// higher.
				int radius = 10 - tick / 5;
				List<BlockPos> ring = new ArrayList<>(7 * radius);
				List<BlockPos> lava = new ArrayList<>();
				for (int x = -radius ; x <= radius ; ++x) {
					for (int z = -radius ;z <= radius ; ++z) {
						double distance = MathHelper.func_76129_c(x*x + z*z);
						// Cells with a distance from radius - 1.5 to radius form the ring. Cells
						// closer in go to the lava list one block below the ring's level, and
						// cells beyond radius are skipped. For radius 10, the ring covers 8.5 to
						// 10.
						if (distance > radius || distance < radius - 1.5) {
							if (distance < radius - 1.5) {
								lava.add(
											new BlockPos(bSrc.func_177958_n() + x,
														 bSrc.func_177956_o() + tick / 5 - 1,
														 bSrc.func_177952_p() + z)
								);
							}
						} else {
							ring.add(new BlockPos(bSrc.func_177958_n() + x,
										 bSrc.func_177956_o() + tick / 5,
										 bSrc.func_177952_p() + z)
							);
						}
					}
				}
				
				for (BlockPos blockPos : ring) {
					// Blocks are placed only where the existing block's material fails
					// func_76220_a, so material that passes that check is left in place. The
					// update flag is 2.
					if (!field_70170_p.func_180495_p(blockPos).func_185904_a().func_76220_a()) {
						field_70170_p.func_180501_a(blockPos, Blocks.field_196814_hQ.func_176223_P(), 2);
					}
				}
				
				for (BlockPos blockPos : lava) {
					if (!field_70170_p.func_180495_p(blockPos).func_185904_a().func_76220_a()) {
						field_70170_p.func_180501_a(blockPos, Blocks.field_150353_l.func_176223_P(), 2);
					}
				}
			}
		// 在岩浆之后的一切活动
		} else {
			// From tick 26 on, all three helpers are called every time and each one filters by its
			// own tick modulus.
			this.printParticle(tick);
			this.addMeteorite(tick);
			this.addEffect(tick);
		}
	}
	
	// 粒子特效
	private void printParticle(int tick) {
		// Particles are drawn only where func_201670_d is true. The source point is 5 above the
		// volcano, and the second burst is another 5 higher.
		if (!field_70170_p.func_201670_d()) return;
		Vector3d src = func_213303_ch().func_72441_c(0,5,0);
		// On even counts 50 particles get a velocity of 0, 1.5, 0; every fourth count adds 20
		// still particles higher up.
		if (tick % 2 == 0) {
			for (int i = 0 ; i < 50 ; ++i) {
				Vector3d pos1 = src.func_72441_c(RandomHelper.nextDouble(random,3D,0D),
							0D,
							RandomHelper.nextDouble(random,3D,0D));
				field_70170_p.func_195590_a(ParticleTypes.field_197631_x,true,pos1.field_72450_a,pos1.field_72448_b,pos1.field_72449_c,
							0,1.5,0
				);
			}
		}
		
		if (tick % 4 == 0) {
			for (int i = 0 ; i < 20 ; ++i) {
				Vector3d pos1 = src.func_72441_c(RandomHelper.nextDouble(random,1D,2D),
							5D,
							RandomHelper.nextDouble(random,1D,2D));
				field_70170_p.func_195590_a(
							ParticleTypes.field_197595_F,true,pos1.field_72450_a,pos1.field_72448_b,pos1.field_72449_c,
							0,0,0
				);
			}
		}
	}
	
	private void addFlameEruption(int tick) {
		if (tick % 5 == 0 && !field_70170_p.func_201670_d()) {
			for (int i = 0;i < 5;++i) {
				FlameEruptionEntity eruption = new FlameEruptionEntity(EntityRegistry.flameEruptionEntity.get(), field_70170_p);
				eruption.setOwner(this.getOwner());
				eruption.setLifeTick(40);
				eruption.setMaxLifeTick(40);
				Vector3d pos = new Vector3d(
							RandomHelper.nextDouble(random,30D,10D) + this.func_226277_ct_(),
							this.func_226278_cu_() + 20,
							RandomHelper.nextDouble(random,30D,10D) + this.func_226281_cx_()
				);
				Vector3d groundPos = TargetHelper.groundPosition(field_70170_p,null,pos);
				eruption.func_233576_c_(groundPos);
				field_70170_p.func_217376_c(eruption);
			}
		}
	}
	
	// 陨石雨
	private void addMeteorite(int tick) {
		// Every tenth count and only where func_201670_d is false, three meteorites start 6 above
		// the volcano with random side offsets.
		if (tick % 10 != 0 || field_70170_p.func_201670_d()) return;
		Vector3d src = this.func_213303_ch();
		for (int i = 0 ; i < 3 ; ++i ) {
			Vector3d pos = src.func_72441_c(RandomHelper.nextDouble(random,1D,2D),
						6D,
						RandomHelper.nextDouble(random,1D,2D));
			// The direction is the normalised offset from the volcano to the spawn point, so
			// meteorites are launched upward and outward from the centre.
			Vector3d speed = pos.func_178788_d(src).func_72432_b();
			MeteoriteEntity mete = new MeteoriteEntity(EntityRegistry.meteoriteEntity.get(),field_70170_p);
			mete.func_212361_a(this.getOwner());
			mete.setHurtDamage(damage);
			mete.func_233576_c_(pos);
			mete.pNum = 3;
			// The first argument grows with i (0.5, 1.0, 1.5), so later meteorites in a volley get
			// a different power range.
			float power = RandomHelper.nextFloat(random,0.5F + i*0.5F , 0.5F);
			mete.func_70186_c(speed.field_72450_a, speed.field_72448_b, speed.field_72449_c,
						power,1);
			field_70170_p.func_217376_c(mete);
		}
	}
	
	// 火焰持续施加效果
	private void addEffect(int tick) {
		if (field_70170_p.func_201670_d() || tick % 10 != 0) return;
		// Every tenth count, everything that TargetHelper returns within 40 gets FIRE with amount
		// 40.
		List<Entity> targets = TargetHelper.getNearbyTargets(field_70170_p,this,40D);
		for (Entity target : targets) {
			HurtHelper.ElementEffectAdd(field_70170_p,this.getOwner(),
						(LivingEntity) target,
						ElementEffect.FIRE,
						effect);
		}
	}
	
	@Override
	public void setDamage(double damage) {
		this.damage = (float)damage;
	}
}
