// Stand-in for Minecraft's SkeletonHorseEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class SkeletonHorseEntity extends AbstractHorseEntity {
    private boolean trap;

    public SkeletonHorseEntity(EntityType<? extends SkeletonHorseEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234250_eJ_() {
        return func_234237_fg_().func_233815_a_(Attributes.field_233818_a_, 15.0D).func_233815_a_(Attributes.field_233821_d_, 0.2D);
    }

    public boolean func_190690_dh() { return trap; }
    /**
     * Minecraft also adds or removes the trap-springing goal here; this stub only stores the flag.
     */
    public void func_190691_p(boolean b) { trap = b; }

    public void func_213281_b(CompoundNBT tag) { super.func_213281_b(tag); tag.func_74757_a("SkeletonTrap", func_190690_dh()); }
    public void func_70037_a(CompoundNBT tag) { super.func_70037_a(tag); func_190691_p(tag.func_74767_n("SkeletonTrap")); }

    public CreatureAttribute getMobType() { return CreatureAttribute.UNDEAD; } // host: undead
}
