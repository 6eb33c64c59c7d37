/*
 * Defines a lingering magic entity that, on the client, traces particle lines from its own
 * position toward nearby blocks of seven mapped types and draws a set of rotating particle
 * patterns around itself. Every 40 life ticks it scans a cube reaching range blocks along each
 * axis. Each block is checked against the static block-to-particle map, and a hit draws a dotted
 * line toward the block center. The pattern list and the map are static, so every instance shares
 * them.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProspectingEntity extends MagicContinuous {

	/**
	 * Half-width of the scan cube: the box runs from -30 to 30 around the entity, about 61
	 * positions per axis and over 220,000 blocks per scan.
	 */
	public static final int range = 30;

	private static final double printDis = 0.5;
	/**
	 * Shared by every instance and filled once by the static initializer below, so adding to it at
	 * runtime affects all prospecting entities.
	 */
	private static List<SingleArray> arrays = new ArrayList<>();

	private static void addArray(SingleArray array) {
		arrays.add(array);
	}
	/**
	 * Maps each detectable block to the particle its line uses; a block missing from the map draws
	 * nothing.
	 */
	private static final Map<Block, BasicParticleType> list = new HashMap<>();
	static {
		list.put(Blocks.field_150482_ag, ParticleTypes.field_197590_A);
		list.put(Blocks.field_150352_o, ParticleTypes.field_218420_D);
		list.put(Blocks.field_150366_p, ParticleTypes.field_197624_q);
		list.put(Blocks.field_150450_ax, ParticleTypes.field_218423_k);
		list.put(Blocks.field_150412_bA, ParticleTypes.field_197632_y);
		list.put(Blocks.field_150369_x, ParticleTypes.field_197599_J);
		list.put(Blocks.field_235398_nh_, ParticleTypes.field_239812_C_);

		// Seven patterns: two plain rings printed at once, then five that print progressively with
		// Y rotation speed 1 and differ only in their second argument, 0 to 144 in steps of 36.
		addArray(new SingleArray(new CircleXZArray(100, range, 0.45), 20).setPrintAtOnce(true));
		addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true));
		addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21,2D, 2D,-4F/6F), 30).setPrintAtOnce(false).setRotateSpeedY(1));
		addArray(new SingleArray(new DWCircleXZArray(180, 36, 0.21,2D, 2D,-4F/6F), 30).setPrintAtOnce(false).setRotateSpeedY(1));
		addArray(new SingleArray(new DWCircleXZArray(180, 72, 0.21,2D, 2D,-4F/6F), 30).setPrintAtOnce(false).setRotateSpeedY(1));
		addArray(new SingleArray(new DWCircleXZArray(180, 108, 0.21,2D, 2D,-4F/6F), 30).setPrintAtOnce(false).setRotateSpeedY(1));
		addArray(new SingleArray(new DWCircleXZArray(180, 144, 0.21,2D, 2D,-4F/6F), 30).setPrintAtOnce(false).setRotateSpeedY(1));
	}



	public ProspectingEntity(EntityType<?> pType, World pLevel) {
		super(pType, pLevel);

	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
		// Life tick 0 also matches, so the first scan happens right away, then every 40 ticks
		// after.
		if (lifeTick % 40 == 0 && field_70170_p.func_201670_d()){
			AxisAlignedBB box = new AxisAlignedBB(-range, -range, -range,
					range, range, range).func_72317_d(
							this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			Stream<BlockPos> blockList = BlockPos.func_239581_a_(box);
			Vector3d src = this.func_174824_e(1F);
			blockList.forEach((x) -> {
				showOre(x, src, field_70170_p);
			});
		}
		if (field_70170_p.func_201670_d()) {
			// Patterns are drawn every client tick, unlike the ore scan.
			printS(lifeTick);
		}
	}

	private void printS(int tick) {
		if (!field_70170_p.func_201670_d()) {
			return;
		}
		Vector3d look = new Vector3d(1, 1, 1);
		for (int i = 0; i < arrays.size(); i++) {
			// Each pattern is printed at the entity's position with the current life tick, a fixed
			// (1,1,1) look vector and zero offset.
			arrays.get(i).print(tick, this.func_213303_ch(), look, field_70170_p, ParticleRegistry.magicOnceParticle.get(), false, Vector3d.field_186680_a);
		}
	}

	public static void showOre(BlockPos b, Vector3d src, World world) {
		// Looks up the block at this position; blocks not in the map leave at once, which holds
		// most of the scan.
		BasicParticleType particleType = list.get(world.func_180495_p(b).func_177230_c());
		if (particleType == null) {
			return;
		}
		// Targets the block's center by adding 0.5 on each axis to its corner coordinates.
		Vector3d pos = new Vector3d(b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
		pos = pos.func_72441_c(0.5, 0.5, 0.5);
		double dis = pos.func_72438_d(src);
		Vector3d vsp = pos.func_178788_d(src).func_72432_b();
		vsp.func_216372_d(0.1, 0.1, 0.1);

		// Steps printDis = 0.5 along the unit direction until the distance is reached: at 3.2
		// away, particles sit at 0, 0.5, … 3.0, which makes 7 particles with zero velocity.
		for(double now = 0; now<dis; now+=printDis) {
			Vector3d nowVec = src.func_178787_e(vsp.func_216372_d(now, now, now));
			world.func_195594_a(particleType, nowVec.field_72450_a, nowVec.field_72448_b, nowVec.field_72449_c, 0, 0, 0);
		}
	}

}
