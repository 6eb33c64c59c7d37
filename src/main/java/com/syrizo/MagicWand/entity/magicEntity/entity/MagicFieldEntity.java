/*
 * A spherical field of radius 8. Every tick it draws one horizontal ring of particles whose height
 * steps through a 30-tick cycle. It pushes the owner's enemies near the shell outward, and it
 * steers nearby projectiles toward or away from the centre depending on their side of the shell. A
 * static Forge event handler cancels attacks on entities whose nearest field's owner counts them
 * as friends, and charges the damage to that field's life through addLifeTick. The two static
 * lookups find the nearest field around an entity. Ring height comes from the synced PRINT_TICK
 * counter, and particle density comes from the parent's LIFE_TICK.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.entity.magicEntity.MagicContinuous;
import com.syrizo.MagicWand.magic.helper.HurtHelper;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagicFieldEntity extends MagicContinuous {
    /**
     * Radius in blocks of the shell. The push, projectile and lookup code all measure distances
     * against it.
     */
    public static final float range=8;
    public static final int printCycleTick=30;// 每printCycleTick绘制一次
    public static final int printNum=200;// 每次绘制printNum个粒子
    /**
     * Ticks of life removed per point of absorbed damage.
     */
    public static final double damageCoe=1;
    public MagicFieldEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }
    /**
     * A synced counter that advances once per tick. Its value modulo printCycleTick picks the ring
     * height for that tick. It starts at 30, which is 0 modulo 30.
     */
    protected static final DataParameter<Integer> PRINT_TICK = EntityDataManager.func_187226_a(MagicFieldEntity.class, DataSerializers.field_187192_b);

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(PRINT_TICK, 30);
    }


    public void func_70071_h_() {
        super.func_70071_h_();
        int lifeTick= this.field_70180_af.func_187225_a(LIFE_TICK);
        int printTick=this.field_70180_af.func_187225_a(PRINT_TICK);
        this.field_70180_af.func_187227_b(PRINT_TICK,printTick+1);
        printTick=printTick%printCycleTick;//[0,printCycleTick-1]
        int printNum_= printNum;
        // The particle count depends on LIFE_TICK: under 200 ticks it is 60, under 600 ticks it is
        // 120, and otherwise it is printNum (200).
        if(lifeTick<10*20){
            printNum_=60;
        }else if(lifeTick<30*20){
            printNum_=120;
        }
        // The height step is 8/2*4/30 ≈ 0.533, so printTick 0 gives -8, 15 gives 0 and 29 gives
        // about 7.47. The ring radius then follows the sphere: 8 at height 0, about 2.86 at 7.47,
        // and 0 at -8.
        double yPos = range/2 *4/(float)printCycleTick *printTick -range;//[-range,range]
        double r=Math.sqrt(range*range - yPos*yPos);
        yPos+=func_226278_cu_();
        if (this.field_70170_p.func_201670_d()) {
            for(int i=0;i <printNum_;++i) {
                // Spaces the points evenly, 360/printNum_ degrees apart, for example 6 degrees
                // when printNum_ is 60.
                double xPos = r * Math.cos(Math.toRadians((float) 360/printNum_*i)) + func_226277_ct_();
                double zPos = r * Math.sin(Math.toRadians((float) 360/printNum_*i)) + func_226281_cx_();
                this.field_70170_p.func_195590_a(ParticleTypes.field_197599_J, true, xPos, yPos, zPos, 0, 0, 0);

            }
        }
        // The search cube reaches half a block past the radius, so entities at the shell's edge
        // are still found.
        double range_ = range+0.5d;
        AxisAlignedBB bb = new AxisAlignedBB(-range_,-range_,-range_,range_,range_,range_).func_72317_d(func_226277_ct_(),func_226278_cu_(),func_226281_cx_());
        List<Entity> list= this.field_70170_p.func_72839_b((Entity) this,bb);

        for(Entity e:list){
            double dis=e.func_213303_ch().func_72438_d(func_213303_ch());
            if(e instanceof LivingEntity && !this.field_70170_p.func_201670_d()){
                // Only the owner's enemies in the band 5.5 < dis < 8.5 are pushed, away from the
                // centre. The ratio grows as they get closer: 0.2 at 8.5 and about 0.283 at 6.
                if (HurtHelper.canMagicUseOnEnemy(getOwner(), e)
                        && dis<range_ && dis>range_-3){
                    double ratio=0.2*range_/dis;
                    Vector3d v=e.func_213303_ch().func_178788_d(func_213303_ch()).func_72432_b().func_216372_d(ratio,ratio,ratio);
                    e.func_70024_g(v.field_72450_a,v.field_72448_b,v.field_72449_c);
                }
            }else if(e instanceof ProjectileEntity && dis<range_+2 && dis>range_-2){
                double ratio=0.3;
                if(dis<range_){
                    ratio*=-1;
                }
                Vector3d v=e.func_213303_ch().func_178788_d(func_213303_ch()).func_72432_b().func_216372_d(ratio,ratio,ratio);
                e.func_213317_d(v);
            }
        }
    }

    /**
     * The damage is absorbed only when the func_76346_g() entity of the source does not have this
     * same field as its nearest. A null func_76346_g() never matches, so such attacks are always
     * absorbed.
     */
    @SubscribeEvent
    public static void onLivingAttackEvent(LivingAttackEvent event) {
        LivingEntity entity=event.getEntityLiving();
        MagicFieldEntity m= getNearbyMagicFieldFriendly(entity);
        if(m!=null && !m.field_70170_p.func_201670_d()) {
            if ((event.getSource() != null)
                    && !m.equals(getNearbyMagicField(event.getSource().func_76346_g())) ) {
                float f = event.getAmount();
                // Truncates to whole ticks. For example, 5.7 damage costs 5 ticks, while 0.5
                // damage costs none but is still cancelled.
                int tick = (int) (f * damageCoe);
                m.addLifeTick(-tick);
                event.setCanceled(true);
            }
        }
    }


    /**
     * Among the fields in the 8-block cube around e, picks the closest one within distance 8 whose
     * owner counts e as a friend. On equal distance the later field in the list wins, because the
     * check uses <=. Returns null for a null e or when no field qualifies.
     */
    public static MagicFieldEntity getNearbyMagicFieldFriendly(Entity e){
        if(e==null){
            return null;
        }
        MagicFieldEntity m=null;
        double dis=range;
        AxisAlignedBB bb = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(e.func_226277_ct_(),e.func_226278_cu_(),e.func_226281_cx_());

        List<Entity> list= e.field_70170_p.func_72839_b(e,bb);
        // Removes every entity that is not a field, so the casts below cannot fail.
        Iterator<Entity> iterator = list.iterator();
        while(iterator.hasNext()){
            Entity e_=iterator.next();
            if(!(e_ instanceof MagicFieldEntity)){
                iterator.remove();
            }
        }
        for(Entity e_:list){
            if(e_.func_70032_d(e)<=dis){
                if(HurtHelper.canMagicUseOnFriend(((MagicFieldEntity) e_).getOwner(),e)) {
                    m = (MagicFieldEntity) e_;
                    dis=e_.func_70032_d(e);
                }
            }
        }
        return m;
    }
    /**
     * The same search without the friend check and with a tighter limit of 7. The event handler
     * uses it to test whether an attacker shares the victim's field.
     */
    public static MagicFieldEntity getNearbyMagicField(Entity e){
        if(e==null){
            return null;
        }
        MagicFieldEntity m=null;
        double dis=range-1;
        AxisAlignedBB bb = new AxisAlignedBB(-range,-range,-range,range,range,range).func_72317_d(e.func_226277_ct_(),e.func_226278_cu_(),e.func_226281_cx_());

        List<Entity> list= e.field_70170_p.func_72839_b(e,bb);
        Iterator<Entity> iterator = list.iterator();
        while(iterator.hasNext()){
            Entity e_=iterator.next();
            if(!(e_ instanceof MagicFieldEntity)){
                iterator.remove();
            }
        }
        for(Entity e_:list){
            if(e_.func_70032_d(e)<=dis){
                m = (MagicFieldEntity) e_;
                dis=e_.func_70032_d(e);
            }
        }
        return m;
    }


}
