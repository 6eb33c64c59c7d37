/*
 * A spear projectile built on LightsaberEntity that draws its trail as a straight line of
 * particles along its direction. On its first counted tick it also draws magic circles and plays a
 * sound. Both visual parts run only where field_70170_p.func_201670_d() is true, and movement and
 * hit handling stay with the parent. The line's direction comes from the inherited lastSpeed when
 * that is set, and from the current func_213322_ci() otherwise.
 */
package com.syrizo.MagicWand.entity.magicEntity.entity;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.MagicProjectile;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.PentagramXZArray;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SpearEntity extends LightsaberEntity {
    /**
     * Spacing between line particles. With 12 steps each way, the line reaches 1.2 in front of and
     * behind the centre.
     */
    private static final double interval=0.1;
    private static final SingleArray array=(new SingleArray(new PentagramXZArray(30,0,0.8))).setPrintAtOnce(true);
    public SpearEntity(EntityType<? extends MagicProjectile> type, World level) {
        super(type, level);
    }

    public SpearEntity(EntityType<? extends MagicProjectile> type, double x, double y, double z, World level) {
        super(type,x,y,z,level);
    }

    public SpearEntity(EntityType<? extends MagicProjectile> type, LivingEntity shooter, World level) {
        super(type,shooter,level);
    }


    /**
     * Emits 26 particles per call. For each i from 0 to 12, one particle goes at centre plus, and
     * one at centre minus, the normalised direction times 0.1*i. So i = 0 places two particles at
     * the centre and i = 12 places them 1.2 away. Every particle gets the zero velocity sp.
     */
    protected void makeParticle(IParticleData particleData) {
        if(!this.field_70170_p.func_201670_d()){
            return;
        }
        Vector3d center=this.func_213303_ch();
        Vector3d sp=Vector3d.field_186680_a;
        for(int i=0;i<=12;i++){
            Vector3d add,sub;
            if(lastSpeed==null) {
                add= center.func_178787_e(this.func_213322_ci().func_72432_b().func_216372_d(interval * i, interval * i, interval * i));
                sub= center.func_178788_d(this.func_213322_ci().func_72432_b().func_216372_d(interval * i, interval * i, interval * i));
            }
            else{sp= Vector3d.field_186680_a;
                add= center.func_178787_e(lastSpeed.func_72432_b().func_216372_d(interval * i, interval * i, interval * i));
                sub= center.func_178788_d(lastSpeed.func_72432_b().func_216372_d(interval * i, interval * i, interval * i));
            }
            this.field_70170_p.func_195590_a(particleData, true, add.field_72450_a, add.field_72448_b, add.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
            this.field_70170_p.func_195590_a(particleData, true, sub.field_72450_a, sub.field_72448_b, sub.field_72449_c, sp.field_72450_a, sp.field_72448_b, sp.field_72449_c);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs only on the tick where field_70173_aa equals 1, so the circles and the sound fire
        // once per spear.
        if(this.field_70173_aa==1&&this.field_70170_p.func_201670_d()){
            SingleArray dwCircleArray=(new SingleArray(new DWCircleXZArray(70,0,0.21,2,2,-2/3f))).setPrintAtOnce(true);
            SingleArray circleArray=(new SingleArray(new CircleXZArray(55,0,1.5))).setPrintAtOnce(true);
            // The DW circle gets an extra argument of 4, and the plain circle is printed twice,
            // the second time with an extra 1.3f. All three calls use the spear's position and its
            // func_213322_ci() at this tick.
            dwCircleArray.print(100,this.func_213303_ch(),this.func_213322_ci(),this.field_70170_p, ParticleRegistry.magicConBNoFlashParticle.get(),true, Vector3d.field_186680_a,4);
            circleArray.print(100,this.func_213303_ch(),this.func_213322_ci(),this.field_70170_p, ParticleRegistry.magicConBNoFlashParticle.get(),true, Vector3d.field_186680_a);
            circleArray.print(100,this.func_213303_ch(),this.func_213322_ci(),this.field_70170_p, ParticleRegistry.magicConBNoFlashParticle.get(),true, Vector3d.field_186680_a,1.3f);
            this.field_70170_p.func_184133_a(null,this.func_233580_cy_(), SoundEvents.field_193777_bb, SoundCategory.AMBIENT,3.0F,1F);
        }
    }
}
