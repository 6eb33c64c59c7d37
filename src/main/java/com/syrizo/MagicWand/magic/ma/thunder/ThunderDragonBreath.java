/*
 * Casts a continuous thunder breath. On the server, every tenth tick it hurts each target that
 * TargetHelper finds in a sector in front of the caster and adds thunder element buildup to it. On
 * each tick it may draw a fan of flash bolts from the caster's right side along the look
 * direction. The bolts and the damage sector share one range, so the visible bolts reach as far as
 * the hits do.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.RandomHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderDragonBreath extends BaseMagic {
	private static final int PNum=6;
	private static final int range=15;//笔直的范围
	private static final int halfAngle=30;//扇形的角度
	/**
	 * nextFloat returns values in [0,1), so at 1 the early return below never fires and particles
	 * spawn every tick; at 0.25 roughly one tick in four would draw them.
	 */
	private static final float tickChance=1;//每tick生成粒子的概率

	private static final int thunderEffect=70;
	private static final int arrayNum=4;


	public ThunderDragonBreath() {
		super("thunder_dragon_breath", MagicType.THUNDER, MagicUseType.CONTINUOUS,4, 800, 60,150,10000,35);
		setBaseDamage(13f);
		handArrayList.add(HandArrays.thunderLv4);
		handArrayDev=1.5;
	}

	@Override
	public void initMagic(Entity entity, World world) {
		super.initMagic(entity,world);//设置基础魔力槽信息和魔力消耗设置
	}

	@Override
	public void active(int tick, LivingEntity entity, World world,double powerCoe,double durationCoe) {
		// tick%10==0 limits hits to ticks 0, 10, 20 and so on, and the client check keeps damage
		// and effects on the server; the particle code below has no side check and runs on both
		// sides.
		if(tick%10==0&&!world.func_201670_d()){
			List<Entity> targets=TargetHelper.getSectorTargets(world, entity, halfAngle, range);
			for (Entity target : targets) {
				// Damage is getDamage() times the power factor times the caster's thunder enchant
				// factor, e.g. 13 × 1.0 × 1.5 = 19.5 if getDamage returns the base of 13.
				HurtHelper.MagicHurt(entity,(LivingEntity) target,getDamage()*powerCoe* AttributeHelper.getMagicEnchant(entity,MagicType.THUNDER));
				HurtHelper.ElementEffectAdd(world,entity,(LivingEntity)target,ElementEffect.THUNDER,thunderEffect);
			}
		}

		Random r=new Random();
		if(r.nextFloat()>=tickChance){
			return;
		}

		Vector3d view=entity.func_70676_i(1);
		// Start point: the right-hand source offset by 1.5, then one block further along the
		// normalized look vector.
		Vector3d src= ParticleHelper.getRightSrc(entity,1.5).func_178787_e(view.func_72432_b());

		Vector3d v;
		for(int i = 0;i< PNum; i++){
			v=new Vector3d(
					view.field_72450_a + RandomHelper.nextDouble(r, 0.1, 0),
					view.field_72448_b + RandomHelper.nextDouble(r, 0.1, 0),
					view.field_72449_c + RandomHelper.nextDouble(r, 0.1, 0)
			);
			// Each bolt direction is the look vector plus small random jitter, renormalized and
			// scaled by range, so every endpoint lies 15 blocks from src and the six bolts fan
			// slightly apart.
			v=src.func_178787_e(v.func_72432_b().func_216372_d(range,range,range));
			ParticleHelper.flashParticlePrint(src,v,6,ParticleRegistry.flashParticle.get(),world);
		}

	}




}
