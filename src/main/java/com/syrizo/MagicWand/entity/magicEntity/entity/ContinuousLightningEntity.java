/*
 * A continuous effect that calls down lightning along a flat direction. On the server, every
 * fourth life tick it spawns a MagicLightingEntity at a distance of maxLifeTick - lifeTick + 2
 * along the direction, credited to the owner and carrying the stored damage. setDirection must be
 * called before the first tick, because with no direction the entity removes itself.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * 沿方向持续生成的魔法雷电
 */
public class ContinuousLightningEntity extends MagicContinuous {

    /**
     * Damage passed to each spawned bolt; it is 10 unless setDamage changes it.
     */
    public float damage=10;
    public Vector3d direction;
    public ContinuousLightningEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }

    @Override
    public void setDamage(float d){
        damage=d;
    }

    /**
     * 设置移动方向并进行一次归一化(忽略Y方向)
     * @param direction 移动方向
     */
    public void setDirection(Vector3d direction){
        // The y component is dropped before normalising, so (3, 5, 4) becomes (0.6, 0, 0.8) and
        // bolts stay level with the source.
        this.direction=new Vector3d(direction.field_72450_a,0, direction.field_72449_c);
        this.direction=this.direction.func_72432_b();
    }

    @Override
    public void func_70071_h_(){
        // Both counters are read before super's tick, so the spacing uses this tick's values as
        // they stood before the superclass runs.
        int lifeTick=this.field_70180_af.func_187225_a(LIFE_TICK);
        int maxLifeTick=this.field_70180_af.func_187225_a(MAX_LIFE_TICK);
        super.func_70071_h_();
        if(direction==null){
            this.func_70106_y();
            return;
        }
        if(lifeTick%4==0){//每四tick生成一次
            if(this.field_70170_p.func_201670_d())return;
            Vector3d src=new Vector3d(this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_());
            // For example, with maxLifeTick 40, lifeTick 40 places the bolt 2 blocks out and
            // lifeTick 36 places it 6 blocks out.
            int distance=maxLifeTick-lifeTick+2;
            Vector3d point=src.func_178787_e(direction.func_186678_a(distance));
            MagicLightingEntity lightingEntity=new MagicLightingEntity(EntityType.field_200728_aG,field_70170_p);
            lightingEntity.setSourceEntity(this.getOwner());
            lightingEntity.setDamage(damage);
            lightingEntity.setThunderEffect(18);
            lightingEntity.func_70107_b(point.field_72450_a,point.field_72448_b,point.field_72449_c);
            this.field_70170_p.func_217376_c(lightingEntity);
        }
    }


}
