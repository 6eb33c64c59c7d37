/*
 * Abstract continuous magic entity that, after the parent's life countdown each update, calls the
 * subclass's appEffect and then hands the tick count to print, a hook that does nothing by
 * default.
 */
package com.syrizo.MagicWand.entity.magicEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract  class DemarcationEntity extends MagicContinuous{
    public DemarcationEntity(EntityType<?> pType, World pLevel) {
        super(pType, pLevel);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        appEffect();
        print(this.field_70173_aa);
    }

    protected void print(int tick){

    }

    public abstract void appEffect();
}
