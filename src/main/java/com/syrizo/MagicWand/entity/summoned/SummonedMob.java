/*
 * Contract that summoned mobs implement: get and set an owner, decide whether to attack a target
 * given that owner, and set a remaining life in ticks. Equipment defaults to off.
 */
package com.syrizo.MagicWand.entity.summoned;

import net.minecraft.entity.LivingEntity;

public interface SummonedMob {
    
    default boolean canEquipment(){
        return false;
    }
    public LivingEntity sumGetOwner();

    public void sumSetOwner(LivingEntity entity);

    public boolean sumWantsToAttack(LivingEntity pTarget, LivingEntity pOwner);
    public void setLifeTick(int time);


}
