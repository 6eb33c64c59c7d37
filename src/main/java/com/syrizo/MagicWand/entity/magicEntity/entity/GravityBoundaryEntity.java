/*
 * A boundary entity that pushes things downward inside a circle around itself and draws two
 * particle rings on the client. On even ticks, appEffect pushes down every entity within 15 blocks
 * horizontally except the owner. Enemy living entities get a smaller push and, every 32 ticks, a
 * 40-tick potion effect. The effect level starts from lv and is reduced for large or high-health
 * targets.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.DemarcationEntity;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GravityBoundaryEntity extends DemarcationEntity {
    protected static final double range = 20d;
    /**
     * The base strength set by setLv. getLivingStrength lowers it for each target.
     */
    protected int lv;


    private static final SingleArray sa1 = new SingleArray(new CircleXZArray(200,0,12)).setPrintAtOnce(true);
    private static final SingleArray sa2 = new SingleArray(new DWCircleXZArray(400,0,8,2,2,-0.6666666666666666666666666666666666666666666666666667f)).setPrintAtOnce(true);

    public GravityBoundaryEntity(EntityType<?> pType, World pLevel) {
        super(pType,pLevel);
        this.lv = 0;

    }

    public void setLv(int lv) { this.lv = lv; }




    public void appEffect() {
        if(((field_70173_aa)&0x1)!=0)return;
        if(!this.field_70170_p.func_201670_d()){
            // The search is centred on this entity with radius 20, then trimmed to 15 blocks
            // horizontally. The owner is left out.
            List<Entity> targets = TargetHelper.getNearbyEntitys(field_70170_p,this,20);
            Entity owner = this.getOwner();
            for(Entity e: targets){
                if(e.equals(owner)){continue;}
                // Distance is measured with Y zeroed on both positions, so height inside the
                // search radius does not matter.
                if(e.func_213303_ch().func_216372_d(1,0,1).func_72438_d(this.func_213303_ch().func_216372_d(1,0,1))>15){continue;}
                // Enemy living entities are pushed down by 0.3. Everything else, including
                // non-living entities and living non-enemies, is pushed down by 0.8.
                if(e instanceof LivingEntity && HurtHelper.canMagicUseOnEnemy(owner,e)){
                    // Applies when the tick count is a multiple of 32. Each application lasts 40
                    // ticks, so it overlaps with the next one.
                    if(((field_70173_aa)&31)==0){((LivingEntity)e).func_195064_c(new EffectInstance(Effects.field_76421_d,40,this.getLivingStrength((LivingEntity) e)));}
                    e.func_70024_g(0,-0.3,0);
                }
                else{e.func_70024_g(0,-0.8,0);}
            }
        }
    }
    /**
     * Example: with lv 3, a target 2 wide and 6 tall (2*2*6=24) drops to 2. With max health 250 it
     * becomes (int)(2-2.5)=0, and Math.max keeps the result from going negative.
     */
    private int getLivingStrength(LivingEntity entity){
        int l = this.lv;
        if(entity.func_213311_cf()*entity.func_213311_cf()*entity.func_213302_cg()>=24f){l--;} //实体大小修正
        if(entity.func_110138_aP()>=100f){l = (int) (l - (entity.func_110138_aP())/100f);}//实体生命值修正
        return Math.max(0,l);
    }
    protected void print(int tick){
        super.print(tick);
        if(!this.field_70170_p.func_201670_d())return;
        // Draws only on every fourth tick, and only on the client.
        if(((field_70173_aa)&0x3)!=0)return;
        sa1.print(field_70173_aa,this.func_213303_ch(),field_70170_p, ParticleTypes.field_197620_m,true,getRGB(255,255,255));
        sa1.print(field_70173_aa,this.func_213303_ch(),field_70170_p, ParticleTypes.field_197620_m,true,getRGB(255,255,255),1.4f);
        sa2.print(field_70173_aa,this.func_213303_ch(),field_70170_p, ParticleTypes.field_197625_r,true,getRGB(72,61,139));
    }

    /**
     * Each channel is stored inverted, so white becomes (0,0,0) and (72,61,139) becomes
     * (183,194,116).
     */
    private Vector3d getRGB(int r,int g,int b){return new Vector3d(255-r,255-g,255-b);}
    protected void removeFunc(){
        super.removeFunc();
    }
}
