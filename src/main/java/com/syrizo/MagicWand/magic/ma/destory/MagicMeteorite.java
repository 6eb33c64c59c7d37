package com.syrizo.MagicWand.magic.ma.destory;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MeteoriteEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicMeteorite extends BaseMagic {
    /**
     * Range in blocks used both for finding a target entity and for the fallback look point.
     */
    private static final int len = 45;

    public MagicMeteorite() {
        super("magic_meteorite", MagicType.DESTROY, MagicUseType.ONCE, 3,
                40 * 4, 30, 70);
        setBaseDamage(25);
        handArrayList.add(HandArrays.destoryLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if (world.isRemote()) return;
        // A looked-at entity takes precedence. Otherwise the meteorite aims at the looked-at
        // point.
        Entity target = TargetHelper.getPlayerLookTarget(world, entity, len);
        MeteoriteEntity mete = new MeteoriteEntity(EntityRegistry.meteoriteEntity.get(), world);
        mete.func_212361_a(entity);
        // Base damage 25 times powerCoe, narrowed to float; powerCoe 1.2 gives 30 if getDamage
        // returns the base.
        mete.setHurtDamage((float) (getDamage() * powerCoe));
        Vector3d tpos;
        if (target != null)
            tpos = new Vector3d(target.getPosX(), target.getPosY(), target.getPosZ());
        else {
            Vector3d p = TargetHelper.getPlayerLookPos(world, entity, len, false);
            tpos = new Vector3d(p.x, p.y, p.z);
        }
        // spawn above and offset from the target, then fly straight at it
        Vector3d pos = new Vector3d(tpos.x + 5, tpos.y + 20, tpos.z + 5);
        // The path is always (-5, -20, -5), whose length is about 21.2. Normalized, that is about
        // (-0.24, -0.94, -0.24), a steep dive.
        Vector3d vec = tpos.subtract(pos);

        vec = vec.normalize();
        mete.func_233576_c_(pos);
        mete.func_70186_c(vec.x, vec.y, vec.z, 1.5f, 1);
        world.addEntity(mete);

        mete.arrayPrint();
    }
}
