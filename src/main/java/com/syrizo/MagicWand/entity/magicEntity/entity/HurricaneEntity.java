/*
 * A storm entity that its owner can steer while holding a wand whose active magic is Hurricane.
 * Each tick the client draws a spinning ring of storm particles, and the server moves the entity
 * toward the owner's look point. Every 2 ticks the server swirls entities in a funnel that widens
 * with height, damaging living ones every 10 ticks. Every 10 ticks it also randomly breaks blocks
 * within 10 blocks horizontally.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.ma.create.Hurricane;
import com.syrizo.MagicWand.wand.BaseWand;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class HurricaneEntity extends MagicContinuous {
    private static final double speed = 0.2;//飞行速度
    private static final int high = 40;//可视范围，Y轴 （-5，40）
    private static final int range = 40;//可视范围，水平半径 40
    private static final double pushSp = 0.3;//推动速度



    private static final int blockRange = 12;//破坏半径
    private static final int blockHigh = 20;//破坏高度 范围
    private static final Random r = new Random();
    public HurricaneEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }
    public void func_70071_h_() {
        super.func_70071_h_();
        int lifeTick = this.field_70180_af.func_187225_a(LIFE_TICK);
        if(this.field_70170_p.func_201670_d()){
            Vector3d pos = this.func_213303_ch().func_72441_c(0,-2,0);
            int spp =3;
            // i from 0 to 99 gives angles of 3.6*i degrees, from 0 to 356.4. This spaces 100
            // particles evenly on a circle of radius 9, spawned 5 blocks below the entity.
            for(int i=0;i<100;i++){
                int t = 3*i;
                double xt = pos.field_72450_a+9*Math.cos(Math.toRadians(1.2f*t));
                double zt = pos.field_72449_c+9*Math.sin(Math.toRadians(1.2f*t));
                // The radial direction is scaled to 3 and turned 90 degrees about Y, which makes
                // it tangent to the circle. It then gets 5 upward, so the particles spin and rise.
                Vector3d sp = new Vector3d(xt,0,zt).func_178788_d(pos.func_216372_d(1,0,1)).func_72432_b().func_216372_d(spp,0,spp).func_178785_b(90.0f);
                sp = sp.func_72441_c(0,5,0);
                field_70170_p.func_195590_a(ParticleRegistry.stormParticle.get(),true,xt,pos.field_72448_b-3,zt,sp.field_72450_a,sp.field_72448_b,sp.field_72449_c);
            }
        }
        else{
            if(this.getOwner() instanceof LivingEntity){
                LivingEntity owner = (LivingEntity)this.getOwner();
                // Steering needs the owner to be actively using an item, with a BaseWand in the
                // main hand whose active magic is a Hurricane. Otherwise the entity is not steered
                // here.
                if(owner.func_184587_cr() && owner.func_184614_ca().func_77973_b() instanceof BaseWand && BaseWand.getActiveMagic(owner.func_184614_ca()) instanceof Hurricane){
                    Vector3d lookP = TargetHelper.getPlayerLookPos(this.field_70170_p,owner,60D, true);
                    Vector3d sp = lookP.func_178788_d(this.func_213303_ch());
                    // Moves 0.2 blocks per tick toward the point the owner looks at, up to 60
                    // blocks away.
                    sp = sp.func_72432_b().func_216372_d(speed,speed,speed);
                    func_233576_c_(func_213303_ch().func_178787_e(sp));
                }
            }


            if(lifeTick%2==0){
                // The box spans 40 blocks each way horizontally and runs from 5 below to 40 above
                // the entity.
                AxisAlignedBB box = (new AxisAlignedBB(-range,-5,-range,range,range,range)).func_72317_d(func_226277_ct_(),func_226278_cu_(),func_226281_cx_());
                List<Entity> targets = field_70170_p.func_72839_b(this,box);
                for(Entity target: targets){
                    if(target.equals(getOwner())){continue;}
                    double absY = target.func_213303_ch().field_72448_b-this.func_226278_cu_();
                    double absXZ = target.func_213303_ch().func_216372_d(1,0,1).func_72438_d(this.func_213303_ch().func_216372_d(1,0,1));
                    // n1 shrinks with height. A target 8 above gives (40-8)/4=8 and a reach of
                    // 40-16=24. At 40 above, n1 is 0 and the reach is 40. At 5 below, n1 is 11 and
                    // the reach is 18, so the funnel widens upward.
                    int n1 = (int) ((range-absY)/4);
                    if(target instanceof ItemEntity){
                        Vector3d esp;
                        // Dropped items within 3 blocks horizontally are pushed straight outward,
                        // and farther ones are pushed outward turned by 85 degrees. Both get an
                        // upward part of 1 before being normalised and scaled to 0.3, and items
                        // skip the damage logic.
                        if(absXZ<3){
                            esp = target.func_213303_ch().func_178788_d(this.func_213303_ch()).func_72432_b().func_216372_d(1,0,1);
                        }else{
                            esp = target.func_213303_ch().func_178788_d(this.func_213303_ch()).func_72432_b().func_216372_d(1,0,1).func_178785_b(-85.0f);
                        }
                        esp = esp.func_72441_c(0,1,0).func_72432_b().func_216372_d(pushSp ,pushSp,pushSp);
                        target.func_70024_g(esp.field_72450_a,esp.field_72448_b,esp.field_72449_c);
                        target.func_181013_g(target.field_70177_z + 10f);
                        continue;
                    }
                    if(absXZ<range-n1*2){
                        // The turn is 90 plus (absXZ-22+n1)*0.1 degrees, so absXZ 10 and n1 8 give
                        // 89.6. Adding 3 upward to the length-3 horizontal part and normalising
                        // gives about 0.707 per part. X and Z are then scaled to 0.6 and Y to 0.3.
                        Vector3d esp = target.func_213303_ch().func_178788_d(this.func_213303_ch()).func_72432_b().func_216372_d(3,0,3).func_178785_b(90.0f+((float) absXZ -22f+n1)*0.1f);
                        esp = esp.func_72441_c(0,3,0).func_72432_b().func_216372_d(pushSp*2 ,pushSp,pushSp*2);
                        // Damage lands only when lifeTick is also a multiple of 10, inside the
                        // pass that runs every 2 ticks.
                        if(target instanceof LivingEntity && lifeTick%10==0){
                            HurtHelper.MagicHurt(getOwner(), (LivingEntity) target, getDamage());
                        }
                        target.func_70024_g(esp.field_72450_a,esp.field_72448_b,esp.field_72449_c);
                        target.func_181013_g(target.field_70177_z + 10f);
                    }

                }
            }
        }

        //破坏环境
        if(!this.field_70170_p.func_201670_d()) {
            // Every 10 ticks the server visits each block position in a box reaching 12 out
            // horizontally and from 2 below to 20 above.
            if (lifeTick % 10 == 0) {
                AxisAlignedBB box = (new AxisAlignedBB(-blockRange, -2, -blockRange, blockRange, blockHigh, blockRange)).func_72317_d(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
                Stream<BlockPos> blockList = BlockPos.func_239581_a_(box);
                blockList.forEach(this::destroyBlock);
            }
        }
    }

    private void destroyBlock(BlockPos b){
        Vector3d pos = new Vector3d(b.func_177958_n(),b.func_177956_o(),b.func_177952_p());
        pos = pos.func_72441_c(0.5,0.5,0.5).func_216372_d(1,0,1);
        double dis = pos.func_72438_d(this.func_213303_ch().func_216372_d(1,0,1));
        int harvest = field_70170_p.func_180495_p(b).func_177230_c().getHarvestLevel(field_70170_p.func_180495_p(b));
        // A block breaks only if its centre lies less than 10 blocks away horizontally, its
        // harvest level is from 0 to 19 (negative levels are skipped), and a 30% roll passes. It
        // is then destroyed with drops.
        if(dis<10+0 && harvest<20 && harvest>=0 && r.nextDouble()<0.3){
            field_70170_p.func_241212_a_(b,true,null,512); }
    }
}
