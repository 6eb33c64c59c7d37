/*
 * Spawns a spear entity at the caster's position and aims it at the entity TargetHelper finds
 * within 30 blocks or, if there is none, at the looked-at position. The spear carries
 * powerCoe-scaled damage and a 200-tick lifetime. Nothing runs when world.func_201670_d() is true.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.TheSpearOfJudgmentEntity;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.HandArrays;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TheSpearOfJudgment extends BaseMagic {

    public TheSpearOfJudgment(){
        super("the_spear_of_judgment",MagicType.ARCANE,MagicUseType.ONCE,5,6000,120,550);
        setBaseDamage(14f);
        handArrayList.add(HandArrays.arcaneLv5);
    }


    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        if(world.func_201670_d())return;
        Entity e = TargetHelper.getPlayerWideLookTarget(world,entity,30,1);
        TheSpearOfJudgmentEntity ts = new TheSpearOfJudgmentEntity((EntityType) EntityRegistry.spearArrayEntity.get(),world);
        ts.func_233576_c_(entity.func_213303_ch());
        ts.setOwner(entity);
        // Damage is getDamage() times powerCoe, so 14 with powerCoe 1.5 becomes 21.
        ts.setDamage((float)(getDamage()*powerCoe));
        ts.setMaxLifeTick(200);
        // without a target entity the spear flies to the looked-at position
        if(e == null){
            Vector3d pos = TargetHelper.getPlayerLookPos(world,entity,30,false);
            ts.setTargetVec(pos);
        }
        else {
            ts.setTarget(e);
        }
        // Owner, damage, lifetime and target are all set before the entity is added to the world.
        world.func_217376_c(ts);
    }
}
