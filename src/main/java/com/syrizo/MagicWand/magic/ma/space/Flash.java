/*
 * Defines a one-shot space spell that moves the caster straight to the point returned by
 * TargetHelper.getPlayerLookPos, shown with the arcaneLv4 hand arrays.
 */
package com.syrizo.MagicWand.magic.ma.space;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Flash extends BaseMagic {
    public Flash(){
        super("flash", MagicType.SPACE, MagicUseType.ONCE,
                4, 400, 10, 100);
        handArrayList.add(HandArrays.arcaneLv4);
    }

    @Override
    public void active(int tick, LivingEntity sourceEntity, World world, double powerCoe, double durationCoe) {
        //获取玩家目标位置
        Vector3d vector3d = TargetHelper.getPlayerLookPos(world, sourceEntity, 30, true);
        // The helper is called with 30 and true; when it returns null nothing happens and the
        // caster stays in place.
        if(vector3d != null) sourceEntity.func_233576_c_(vector3d);
    }
}
