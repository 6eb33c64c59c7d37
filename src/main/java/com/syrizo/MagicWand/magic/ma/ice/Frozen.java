/*
 * Frozen is a level-4 ice spell. On the server it traps a targeted enemy within 25 blocks in a
 * water-filled ice box sized from the target's width and height, or gives a strong freezing effect
 * when the target is too large.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class Frozen extends BaseMagic {
    private static final int range=25;
    private static final int time=300;

    public Frozen() {
        super("frozen", MagicType.ICE, MagicUseType.ONCE,4,2400,60,180);
        this.handArrayList.add(HandArrays.iceLv4);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // All of the block changes happen on the server only, so this early return makes the inner
        // client check redundant.
        if(world.func_201670_d())
            return;
        Entity target =  TargetHelper.getPlayerWideLookTarget(world,entity,range,1);
        if (HurtHelper.canMagicUseOnEnemy(entity,target)) {
            List<BlockPos> ice=new LinkedList<>();
            List<BlockPos> water=new LinkedList<>();
            Vector3d src1=target.func_213303_ch();
            // Flooring the target position gives the block column the box is centred on.
            Vector3i src=new Vector3i((int) Math.floor(src1.field_72450_a),(int) Math.floor(src1.field_72448_b),(int) Math.floor(src1.field_72449_c));
            // The half-width is the truncated width plus 10% plus 1. A width of 0.6 gives 0+0+1=1,
            // and a height of 1.8 gives 1+0+1=2.
            int size=(int)target.func_213311_cf();
            size+=((int)(size*0.1))+1;
            int high=(int)target.func_213302_cg();
            high+=((int)(high*0.1))+1;
            // Too large to encase in ice: apply a strong freezing effect instead
            if(size*high>=60){
                if (!world.func_201670_d()) {
                    ((LivingEntity) target).func_195064_c(new EffectInstance(EffectRegistry.iceEffect.get(), 40, 3));
                }
                return;
            }
            // The loop scans a square from -size to size. Edge columns become ice walls from y-1
            // up to high-1. Interior columns get water over the same heights, plus an ice roof at
            // high and an ice floor at -1. With size 1, this gives one water column 3 high inside
            // eight ice columns.
            for(int x=-size;x<=size;x++)
                for(int z=-size;z<=size;z++) {
                    if(x!=-size&&x!=size&&z!=-size&&z!=size){
                        for(int y=-1;y<high;y++)
                            water.add(new BlockPos(src.func_177958_n() + x, src.func_177956_o()+y, src.func_177952_p() + z));
                        ice.add(new BlockPos(src.func_177958_n()+x,src.func_177956_o()+high,src.func_177952_p()+z));
                        ice.add(new BlockPos(src.func_177958_n()+x,src.func_177956_o()-1,src.func_177952_p()+z));
                    }
                    else
                        for(int y=-1;y<high;y++)
                            ice.add(new BlockPos(src.func_177958_n()+x,src.func_177956_o()+y,src.func_177952_p()+z));
                }
            // Water is placed before ice so that the floor positions, which are in both lists, end
            // as ice. The water there is not solid and gets overwritten.
            for(BlockPos b:water){
                // Solid blocks are kept, and only non-solid positions are replaced, using flag 2.
                if(!world.func_180495_p(b).func_185904_a().func_76220_a()){
                    world.func_180501_a(b,Blocks.field_150355_j.func_176223_P(),2);}
            }
            for(BlockPos b:ice){
                if(!world.func_180495_p(b).func_185904_a().func_76220_a()){
                    world.func_180501_a(b,Blocks.field_150432_aD.func_176223_P(),2);}
            }
        }
    }
}
