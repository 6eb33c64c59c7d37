/*
 * One-shot spell that builds a hollow ring of ice about 5 blocks from the caster and 5 blocks
 * tall, starting at the caster's feet block. While charging and after casting, the client draws
 * the same four particle rings as the other ice buffs, with wider radii here. The server first
 * collects every target block position and then places ice only where the current block is not
 * solid.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class IceWall extends BaseMagic {
    private static final int range = 5;
    private static final int high = 5;
    private static final int d = 3;

    public IceWall() {
        super("ice_wall", MagicType.ICE, MagicUseType.ONCE, 2, 300, 20, 50);
        arrayList.clear();
        // These outer circles, with radii of 4.5 and 3.5, roughly outline the wall's footprint.
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        // The second copy is rotated 60 degrees, giving a spinning six-pointed pattern with radius
        // 3.
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 3, 2, 3.8, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 3, 2, 3.8, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity player, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, player, world, powerCoe, durationCoe, finishTick);

        //粒子效果
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                if (p != null)
                    arrayList.get(i).print(tick, player.func_213303_ch().func_72441_c(0, 0.3, 0), world, p, false, new Vector3d(0, 0.1, 0), 1);
            }
        }

    }

    @Override
    public void afterActive(int tick, LivingEntity player, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, player, world, powerCoe, durationCoe);
        //粒子效果
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).print(tick, player.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, 1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity player, World world, double powerCoe, double durationCoe) {
        if (!world.func_201670_d()) {
            List<BlockPos> ice = new ArrayList<>();
            Vector3d src = player.func_213303_ch();
            // Math.floor is used so that negative coordinates map to the block containing the
            // caster; a plain int cast would round toward zero and be off by one.
            Vector3i srci = new Vector3i((int) Math.floor(src.field_72450_a), (int) Math.floor(src.field_72448_b), (int) Math.floor(src.field_72449_c));
            // ring of columns at about "range" blocks from the caster
            for (int x = -range; x <= range; x++) {
                for (int z = -range; z <= range; z++) {
                    // Only offsets whose distance lies strictly between 4.6 and 5.4 are kept. For
                    // example, (5,0), (3,4), (5,1) at about 5.10 and (5,2) at about 5.39 are
                    // included, while (4,2) at about 4.47 and (4,4) at about 5.66 are not.
                    double distance = MathHelper.func_76129_c(x * x + z * z);
                    if (distance < range + 0.4 && distance > range - 0.4) {
                        // Each chosen column spans y offsets 0 to 4, so there are 5 blocks from
                        // the feet level up.
                        for (int y = 0; y < high; y++)
                            ice.add(new BlockPos(srci.func_177958_n() + x, srci.func_177956_o() + y, srci.func_177952_p() + z));
                    }
                }
            }
            for (BlockPos b : ice) {
                // Blocks whose material is solid are left as they are, so only non-solid blocks
                // such as air are replaced.
                if (world.func_180495_p(b).func_185904_a().func_76220_a())
                    continue;
                // Flag 2 sends the change to clients without causing neighbor block updates.
                world.func_180501_a(b, Blocks.field_150432_aD.func_176223_P(), 2);
            }

        }
    }

}
