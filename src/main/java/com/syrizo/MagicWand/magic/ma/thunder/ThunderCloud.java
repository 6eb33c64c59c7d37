/*
 * Summons a damaging thunder cloud entity in front of the caster in a single cast, with
 * magic-circle particles drawn around the caster's feet. On the client the seven arrays are drawn
 * each tick while charging, using whatever getMagicConBS yields. After the cast they are drawn
 * with a fixed particle. On the server, active creates the cloud, copies the scaled damage into
 * it, gives it a 1200-tick life and spawns it.
 */
package com.syrizo.MagicWand.magic.ma.thunder;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.ThunderCloudEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.SquareXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderCloud extends BaseMagic {

    public ThunderCloud() {
        super("thunder_cloud", MagicType.THUNDER, MagicUseType.ONCE, 4, 2400, 50, 200);
        setBaseDamage(5);

        // Drops any arrays the base constructor added, so that the list holds only the seven added
        // below, which both display methods loop over.
        arrayList.clear();

        // 领域阵列
        addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new SquareXZArray(150, 0, 3.5), 9).setPrintAtOnce(true).setRotateSpeedY(1));
        addArray(new SingleArray(new SquareXZArray(150, 0, 3.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(45));

        // Arrays 4 to 6 are set up with a trace, but both display methods here draw them with
        // print at the caster's feet like the others.
        addArray(new SingleArray(new CircleXZArray(60, 0, 1.6), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 3.5)));
        addArray(new SingleArray(new CircleXZArray(60, 0, 1.2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 3.5)));

        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.2, 2, 1.5, 1.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 3.5)));
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);

        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); ++i) {
                // A null particle from getMagicConBS skips that array for this tick.
                IParticleData p = ParticleHelper.getMagicConBS(tick, 0);
                if (p != null) {
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, p, false, new Vector3d(0, 0.1, 0), 1);
                }
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        super.afterActive(tick, entity, world, powerCoe, durationCoe);

        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); ++i) {
                // After the cast every array is drawn with magicConBParticle at zero motion and a
                // fixed size of 1.
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, 1);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {

        // The cloud is spawned only on the server, so the world receives one entity per cast.
        if (!world.func_201670_d()) {
            ThunderCloudEntity e = new ThunderCloudEntity(EntityRegistry.thunderCloudEntity.get(), world);
            // Cloud damage is base damage times powerCoe times the thunder enchant factor,
            // computed once at cast time.
            e.setDamage((float) (getDamage() * powerCoe * AttributeHelper.getMagicEnchant(entity, MagicType.THUNDER)));
            e.setMaxLifeTick(1200);
            // Current life starts equal to the 1200-tick maximum.
            e.setLifeTick(1200);
            e.setOwner(entity);
            // The cloud is placed 2 blocks along the caster's look vector, measured from the
            // caster's position.
            e.func_233576_c_(entity.func_213303_ch().func_178787_e(entity.func_70676_i(1.0f).func_216372_d(2, 2, 2)));
            world.func_217376_c(e);
        }
    }
}
