/*
 * Creates a GravityBoundaryEntity at the caster's position, owned by the caster, with its lifetime
 * and level taken from the cast coefficients. On the client it draws particle rings around the
 * caster. The constructor swaps the inherited arrays for two flat circles and one rotating
 * DWCircleXZArray. UseDurationActive and afterActive print those arrays on the client, and active
 * creates the entity on the server.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.GravityBoundaryEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GravityBoundary extends BaseMagic {


    public GravityBoundary() {
        super("gravity_boundary", MagicType.ARCANE, MagicUseType.ONCE,
                3, 1200, 60, 100);
        // Clearing drops whatever the superclass put in arrayList, so the print loops below walk
        // only the three arrays added here.
        this.arrayList.clear();

        this.addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -2f/3)).setPrintAtOnce(true)
                .setRotateSpeedY(1));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe,
                                  double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        if (world.func_201670_d()){
            for (int i = 0; i < this.arrayList.size(); i++){

                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                // A null particle from getMagicConBS skips that array for this tick only. The
                // other arrays are still printed.
                if (p == null) continue;

                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world,
                        p, false, new Vector3d(0, 0.1, 0), 1);
            }
        }

    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (world.func_201670_d()){
            for (int i = 0; i < this.arrayList.size(); i++){

                // Here every array uses the fixed magicConBParticle and the
                // Vector3d.field_186680_a velocity instead of the 0.1 upward one used during
                // UseDurationActive.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world,
                        ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, 1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe){
        if (!world.func_201670_d()){
            Vector3d lookPos = entity.func_213303_ch();

            GravityBoundaryEntity g = new GravityBoundaryEntity(EntityRegistry.gravityBoundaryEntity.get(), world);
            g.func_233576_c_(lookPos);
            // Lifetime is 600 ticks scaled by durationCoe: durationCoe 1.5 gives 900.
            g.setMaxLifeTick(((int) (600 * durationCoe)));

            g.setOwner(entity);
            // The level is clamped to 0..6. powerCoe 1.45 gives about 4.5, truncated to 4.
            // powerCoe 0.8 gives -2, raised to 0. powerCoe 2.0 gives 10, lowered to 6.
            int lv = Math.min(6, Math.max(0, (int) (powerCoe * 10 - 10)));
            g.setLv(lv);

            world.func_217376_c(g);
        }
    }

}
