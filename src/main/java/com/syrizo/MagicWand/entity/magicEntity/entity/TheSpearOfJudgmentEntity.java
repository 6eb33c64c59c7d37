/*
 * A lingering spell that spawns one SpearEntity per tick on a ring around its aim point and sends
 * it straight at that point. The aim point is the entity given by setTarget when there is one,
 * else targetVec, which stays the zero vector until setTargetVec is called. Every 32 ticks the
 * spell moves itself onto that target's position or onto targetVec.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.RandomHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TheSpearOfJudgmentEntity extends MagicContinuous {
    private static final int tickCreateNum=1;
    private static final double createDis=20.0;
    private static final double flySpeed=4;
    protected Entity target=null;
    protected Vector3d targetVec= Vector3d.field_186680_a;

    public TheSpearOfJudgmentEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }
    public void setTarget(Entity target){
        this.target=target;
    }
    public void setTargetVec(Vector3d targetVec){
        this.targetVec=targetVec;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.addSpear();
        // field_70173_aa & 0x1f is zero on ticks 0, 32, 64 and so on.
        if((this.field_70173_aa&0x1f)==0) {
            if(this.target!=null) {
                this.func_233576_c_(this.target.func_213303_ch());
            }
            else{
                this.func_233576_c_(targetVec);
            }
        }
    }
    private void addSpear(){
        Vector3d tar;
        double highAdd=0;
        if(this.target!=null){
            // Aims at the target's position plus half of func_213302_cg, and raises the spawn
            // height by 0.7 of it; a value of 1.8 gives +0.9 and +1.26.
            tar=this.target.func_213303_ch().func_72441_c(0,this.target.func_213302_cg()/2,0);
            highAdd=this.target.func_213302_cg()*0.7;
        }
        else{
            tar=this.targetVec;
        }
        for(int i=0;i<this.tickCreateNum;i++) {
            // The ring radius is 20 to 21.5, and the height above the aim point is 5 to 11 plus
            // highAdd. These random draws happen on both sides, but spears are created only where
            // func_201670_d() is false.
            double rd=this.field_70146_Z.nextDouble()*1.5+this.createDis;
            double high=this.field_70146_Z.nextDouble()*6.0+5.0+highAdd;
            Vector3d pos=tar.func_178787_e(RandomHelper.nextPosInCircleXZ(this.field_70146_Z,1.0).func_72432_b().func_216372_d(rd,1,rd)).func_72441_c(0,high,0);
            // The velocity points from the spawn spot back to tar with length 4. For example,
            // radius 20.75 and height 8 put the spawn about 22.2 from tar.
            Vector3d sp=tar.func_178788_d(pos).func_72432_b().func_216372_d(this.flySpeed,this.flySpeed,this.flySpeed);
            if(!this.field_70170_p.func_201670_d()) {
                SpearEntity spear = new SpearEntity(EntityRegistry.spearEntity.get(), this.field_70170_p);
                spear.setHitPower(0.3f);
                spear.setDisappearTime(30);
                spear.setHurtDamage(this.getDamage());
                spear.func_233576_c_(pos);
                spear.func_212361_a(this.getOwner());
                spear.func_213317_d(sp);
                this.field_70170_p.func_217376_c(spear);
            }
        }
    }
}
