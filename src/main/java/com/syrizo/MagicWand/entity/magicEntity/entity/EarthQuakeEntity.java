/*
 * An earthquake spell that throws up rings of ground blocks and hurts nearby creatures. On its
 * first tick it plays a sound. Then, on the server, every 5 ticks from delay to delay + 25 it
 * launches blocks as falling-block entities outward from the centre. The ring's outer radius grows
 * by 2 blocks per wave. On ticks divisible by 10 it also calls damageAndPush with a radius that
 * grows with time. Config decides whether the blocks become vanilla falling blocks or
 * FallBlockNoDropEntity.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.Config;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 地震魔法，大范围掀起地面方块，并具有伤害、击退效果
 */
public class EarthQuakeEntity extends MagicContinuous {
    private static final Random r=new Random();
    public EarthQuakeEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }
    /**
     * Tick offset that shifts the whole wave window; set it through setDelay before tickCount
     * reaches it.
     */
    private int delay=0;
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // This runs before the client return, so both sides play the sound once.
        if(field_70173_aa==1) {
            field_70170_p.func_184133_a(
                    null,
                    this.func_233580_cy_(),
                    SoundEvents.field_187539_bB,
                    SoundCategory.AMBIENT,
                    2.0F,
                    1.0F);
        }
        if(field_70170_p.func_201670_d())return;
        // With delay 0, waves occur at ticks 0, 5, 10, 15, 20 and 25, and tick/5 is the ring index
        // 0 to 5.
        if(field_70173_aa%5==0&&field_70173_aa>=delay&&field_70173_aa<=25+delay){//每5tick释放一波地裂
            int tick=field_70173_aa-delay;
            // The scan covers a 21 by 21 area, from one block above down to two below the entity's
            // block.
            Stream<BlockPos> blockList=BlockPos.func_218281_b(
                    this.func_233580_cy_().func_177982_a(-10,1,-10),
                    this.func_233580_cy_().func_177982_a(10,-2,10)
            );
            blockList.forEach(pos->{
                int harvest=this.field_70170_p.func_180495_p(pos).func_177230_c().getHarvestLevel(this.field_70170_p.func_180495_p(pos));
                // Only blocks whose harvest level is from 0 to 49 are thrown; negative levels are
                // skipped.
                if(harvest<50&&harvest>=0){
                    Vector3d bpos=new Vector3d(pos.func_177958_n()+0.5,pos.func_177956_o(),pos.func_177952_p()+0.5);
                    double dis=bpos.func_72438_d(this.func_213303_ch());
                    // The ring index is n = tick / 5 with integer division, and blocks with 2(n-1)
                    // < distance <= 2n are thrown. For example, tick 10 gives n = 2, so distances
                    // in (2, 4] are thrown.
                    if(dis<=tick/5*2&&dis>(tick/5-1)*2){
                        Vector3d vec=bpos.func_178788_d(this.func_213303_ch()).func_72432_b();
                        if(Config.getCanBreakLandform()){
                            FallingBlockEntity fallingBlock = new  FallingBlockEntity(this.field_70170_p,pos.func_177958_n()+0.5,pos.func_177956_o(),pos.func_177952_p()+0.5,this.field_70170_p.func_180495_p(pos));
                            // The unit vector points away from the centre, giving 0.5 outward
                            // speed and 0.4 upward.
                            fallingBlock.func_213293_j(0.5*vec.field_72450_a,0.4,0.5*vec.field_72449_c);
                            field_70170_p.func_217376_c(fallingBlock);
                        }else{
                            // The no-drop variant is spawned one block higher than the vanilla
                            // one.
                            FallBlockNoDropEntity fallBlock = new  FallBlockNoDropEntity(this.field_70170_p,pos.func_177958_n()+0.5,pos.func_177956_o()+1,pos.func_177952_p()+0.5,this.field_70170_p.func_180495_p(pos));
                            fallBlock.func_213293_j(0.5*vec.field_72450_a,0.4,0.5*vec.field_72449_c);
                            field_70170_p.func_217376_c(fallBlock);
                        }
                    }
                    return;
                }
            });
            if(field_70173_aa%10==0) damageAndPush(tick);//每10t对周围生物造成伤害和击退效果
        }
    }

    public void setDelay(int delay){
        this.delay=delay;
    }
    
    public void damageAndPush(int tick){
        // The radius tick / 2 * 2 rounds down to even, so tick 10 gives 10 and tick 15 gives 14.
        List<Entity> targets=TargetHelper.getNearbyTargets(field_70170_p,this,tick/2*2);
        for(Entity i:targets){
            if(!(i instanceof LivingEntity))continue;
            if(!HurtHelper.canMagicUseOnEnemy(this.getOwner(),i))continue;
            LivingEntity tar=(LivingEntity) i;
            HurtHelper.MagicHurt(this.getOwner(),tar,this.getDamage());
            // A target due east gets the unit vector (1, 0, 0), which becomes (0.8, 0, 0) and then
            // (0.8, 0.3, 0) after the added lift.
            Vector3d vec = i.func_213303_ch().func_178788_d(func_213303_ch()).func_72432_b().func_216372_d(0.8,0.4,0.8).func_72441_c(0,0.3,0);
            tar.func_70024_g(vec.field_72450_a,vec.field_72448_b,vec.field_72449_c);
        }
    }

}
