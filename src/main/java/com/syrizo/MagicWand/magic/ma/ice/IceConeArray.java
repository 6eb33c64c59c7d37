/*
 * IceConeArray is a level-3 ice spell. On the server it spawns a short-lived ice cone array entity
 * 12 blocks above a targeted entity or look point within 20 blocks.
 */
package com.syrizo.MagicWand.magic.ma.ice;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.IceConeArrayEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceConeArray extends BaseMagic {
    public IceConeArray() {
        super("ice_cone_array", MagicType.ICE, MagicUseType.ONCE,3,200,25,80);
        // Clearing the inherited arrays leaves this spell only the hand array added next.
        this.arrayList.clear();
        this.handArrayList.add(HandArrays.iceLv3);
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())
            return;
        Vector3d pos;
        // An entity in the wide look cone is preferred. With no such entity, the look position up
        // to 20 blocks away is used instead.
        Entity target= TargetHelper.getPlayerWideLookTarget(world,entity,20.0,1);
        if(target!=null){
            pos=target.func_213303_ch();
        }
        else{
            pos=TargetHelper.getPlayerLookPos(world,entity,20.0,true);
        }
        // The entity floats 12 blocks above the chosen point.
        pos=pos.func_72441_c(0,12,0);
        IceConeArrayEntity c=new IceConeArrayEntity(EntityRegistry.iceConeArrayEntity.get(), world);
        // Life starts equal to its maximum of 100 ticks.
        c.setMaxLifeTick(100);
        c.setLifeTick(100);
        // The damage is fixed at 7 and is not scaled by powerCoe or enchant, unlike the other
        // projectile spells.
        c.setDamage(7);
        c.func_233576_c_(pos);
        c.setOwner(entity);
        world.func_217376_c(c);
    }
}
