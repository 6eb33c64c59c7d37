// Stand-in for Minecraft's AgeableEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    private int age; // host: negative while a baby, counts up to 0

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    public boolean func_70631_g_() { return age < 0; }

    public void func_70636_d() {
        super.func_70636_d();
        if (age < 0) age++;
    }

    public void func_213281_b(CompoundNBT tag) { super.func_213281_b(tag); tag.func_74768_a("Age", age); }
    public void func_70037_a(CompoundNBT tag) { super.func_70037_a(tag); age = tag.func_74762_e("Age"); }
}
