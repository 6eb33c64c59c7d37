/*
 * Casting this spell dismisses the caster's own summons: on the server, active removes every
 * SummonedMob within 80 whose owner equals the caster. Only the first four rings of the summon
 * circle are built. Both draw methods loop over arrayList.size() and, on the client, print each
 * array once at 0.3 above the caster with scale 1.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonedRemoved extends BaseMagic {

    public SummonedRemoved() {
        super("summoned_removed", MagicType.SUMMON, MagicUseType.ONCE, 2, 100, 10, 10);

        // After clearing, only the four arrays added here remain, and the size-bounded draw loops
        // pick them up.
        arrayList.clear();
        addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -0.6666667f)).setPrintAtOnce(true).setRotateSpeedY(1));//上下左右圆
        addArray(new SingleArray(new DWCircleXZArray(1, 0, 2.3, 2, 2, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));//上左右圆
    }

    @Override
    public void UseDurationActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe, int tickUse) {
        super.UseDurationActive(tickCount, user, world, magicDamageCoe, magicControlCoe, tickUse);
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                // A null from getMagicConBS skips that array for this tick; every array here
                // passes 0 as the second argument.
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, 0);
                if (blockState == null) continue;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, blockState, false, new Vector3d(0, 0.1, 0), 1);
            }
        }
    }

    @Override
    public void afterActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        super.afterActive(tickCount, user, world, magicDamageCoe, magicControlCoe);
        if (world.func_201670_d()) {
            for (int i = 0; i < arrayList.size(); i++) {
                // The after phase draws magicConBParticle with a zero vector and no null check.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, 1);
            }
        }
    }

    @Override
    public void active(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        // Removal happens only on the server; the client skips the search.
        if (world.func_201670_d()) return;
        List<Entity> targets = TargetHelper.getNearbyTargets(world, user, 80);
        for (Entity e : targets) {
            // A null owner fails before equals is reached, so ownerless summons are never removed.
            if (e instanceof SummonedMob && ((SummonedMob) e).sumGetOwner() != null && ((SummonedMob) e).sumGetOwner().equals(user)) {
                e.func_70106_y();
            }
        }
    }

}
