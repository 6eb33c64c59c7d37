/*
 * Implements a ONCE-use ARCANE magic that, when world.field_72995_K is true, scans every block
 * position in a cube reaching range blocks from the caster along each axis. It then traces a
 * particle line from the caster's eye position to each chest found. active first collects all
 * chest positions into blockPosList and only then passes each one, with the eye vector, to
 * showBox. Nothing happens when field_72995_K is false.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.ArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class HuntForTreasure extends BaseMagic {
    /**
     * Half-width of the scanned cube; 30 gives 61 positions per axis, about 227,000 tile-entity
     * lookups per cast.
     */
    private static final float range = 30;
    public HuntForTreasure() {
        super("hunt_for_treasure", MagicType.ARCANE, MagicUseType.ONCE, 2, 300, 30, 30);
        handArrayList.add(HandArrays.arcaneLv1or2);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.field_72995_K) {
            BlockPos srcPos = entity.func_233580_cy_();
            ArrayList<BlockPos> blockPosList = new ArrayList<>();
            // The box spans from srcPos minus range to srcPos plus range on every axis, and each
            // matching position is copied into a new BlockPos before it is stored.
            BlockPos.func_239581_a_(new AxisAlignedBB(srcPos.func_177963_a(range, range, range), srcPos.func_177963_a(-range, -range, -range))).forEach(blockPos -> {
                if (world.func_175625_s(blockPos) instanceof ChestTileEntity)
                    blockPosList.add(new BlockPos(blockPos));
            });
            for (BlockPos chestPos : blockPosList) {
                showBox(chestPos, entity.func_174824_e(1), world);
            }
        }
    }

    // Draws a line of particles from the eye position to the centre of the chest
    private static void showBox(BlockPos chest,Vector3d src,World world){
        BasicParticleType particleType = ParticleTypes.field_197632_y;
        if(particleType==null)
            return;
        // The block's corner coordinates plus 0.5 on each axis give the centre of the block.
        Vector3d pos = new Vector3d(chest.func_177958_n(),chest.func_177956_o(),chest.func_177952_p());
        pos = pos.func_72441_c(0.5,0.5,0.5);
        double dist = pos.func_72438_d(src);
        // A unit vector from the eye toward the chest centre; the loop below scales it by the
        // distance walked so far.
        Vector3d step = pos.func_178788_d(src).func_72432_b();
        step.func_216372_d(0.1,0.1,0.1);
        // Places one particle every 0.5 blocks from the eye up to, but not including, the full
        // distance; e.g. a dist of 10 gives 20 particles.
        for(double now=0;now<dist;now+=0.5){
            Vector3d nowVec = src.func_178787_e(step.func_216372_d(now,now,now));
            world.func_195594_a(particleType,nowVec.field_72450_a,nowVec.field_72448_b,nowVec.field_72449_c,0,0,0);
        }
    }
}
