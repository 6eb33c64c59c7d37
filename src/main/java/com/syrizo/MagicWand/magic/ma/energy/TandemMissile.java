/*
 * Deprecated once-use spell with no gameplay effect, since active is empty. It only draws three
 * particle rings just above the caster's position: charging particles from getMagicConBS during
 * use, then magicConBParticle afterwards. Both phases call the base implementation first and draw
 * only when world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import com.syrizo.MagicWand.ParticleRegistry;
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

@Deprecated
public class TandemMissile extends BaseMagic
{

    /**
     * Never read in this class, because active does nothing.
     */
    private static final int duration = 1800;

    public TandemMissile()
    {
        super("tandem_missile", MagicType.ENERGY, MagicUseType.ONCE, 2, 2400, 20, 50);

        // The inherited arrays are cleared so that only the three small rings below are drawn.
        this.arrayList.clear();

        this.addArray(new SingleArray(new CircleXZArray(100, 30, 0.45 ), 20).setPrintAtOnce(true));
        this.addArray(new SingleArray(new CircleXZArray(70, 0, 0.3), 20).setPrintAtOnce(true));
        // Unlike the other two rings, this one spins with Y speed 1; all three print at once.
        this.addArray(new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2, 2, -0.666666697f), 30).setPrintAtOnce(true).setRotateSpeedY(1));

    }

    /**
     * Left empty, so casting produces only the visuals in the other two phases.
     */
    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick)
    {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        if (world.func_201670_d())
        {
            for(int i = 0; i < arrayList.size(); i++)
            {
                // Every array uses the same offset 0, so they share one particle per tick. A null
                // result skips drawing for that array.
                IParticleData particle = ParticleHelper.getMagicConBS(tick, 0);
                if(particle != null)
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0,0.3, 0), world, particle, false, new Vector3d(0,0.1,0),1);
            }


        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe)
    {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (world.func_201670_d())
        {
            for(int i = 0; i < arrayList.size(); i++)
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0,0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false,Vector3d.field_186680_a,1);
        }
    }
}
