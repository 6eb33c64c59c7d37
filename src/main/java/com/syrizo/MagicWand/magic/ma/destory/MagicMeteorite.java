/*
 * Once-cast destroy spell that drops a meteorite onto the aimed entity or, when there is none,
 * onto the look position, both within 45 blocks. The meteorite is owned by the caster, deals
 * damage scaled by powerCoe, and starts its particle array right after it is added to the world.
 */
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
     * Range in blocks for both the target-entity search and the fallback look position.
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
        if (world.func_201670_d()) return;
        Entity target = TargetHelper.getPlayerLookTarget(world, entity, len);
        MeteoriteEntity mete = new MeteoriteEntity(EntityRegistry.meteoriteEntity.get(), world);
        mete.func_212361_a(entity);
        mete.setHurtDamage((float) (getDamage() * powerCoe));
        Vector3d tpos;
        if (target != null)
            tpos = new Vector3d(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        else {
            Vector3d p = TargetHelper.getPlayerLookPos(world, entity, len, false);
            tpos = new Vector3d(p.field_72450_a, p.field_72448_b, p.field_72449_c);
        }
        // spawn above and offset from the target, then fly straight at it
        Vector3d pos = new Vector3d(tpos.field_72450_a + 5, tpos.field_72448_b + 20, tpos.field_72449_c + 5);
        // Points from the spawn point to the target: the offset (-5,-20,-5) has a length of about
        // 21.2, so normalising gives about (-0.24,-0.94,-0.24), a steep diagonal fall.
        Vector3d vec = tpos.func_178788_d(pos);

        vec = vec.func_72432_b();
        mete.func_233576_c_(pos);
        mete.func_70186_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 1.5f, 1);
        world.func_217376_c(mete);

        mete.arrayPrint();
    }
}
