/*
 * Subclasses the hurt-by-target goal without new behaviour, passing the creature and exempt
 * classes to the parent.
 */
package com.syrizo.MagicWand.entity.master.ai;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;

public class MagicHurtByTargetGoal extends HurtByTargetGoal {
    public MagicHurtByTargetGoal(CreatureEntity creatureIn, Class<?>... exemptionClasses) {
        super(creatureIn, exemptionClasses);
    }
}
