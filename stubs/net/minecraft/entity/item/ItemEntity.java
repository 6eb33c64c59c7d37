// Stand-in for Minecraft's ItemEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/** An item lying in the world: falls, slides to a stop, vanishes after 6000 ticks. */
public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        func_213293_j(field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, field_70146_Z.nextDouble() * 0.2D - 0.1D);
        this.stack = stack;
    }

    public ItemStack getStack() { return stack; } // host

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (stack.func_190926_b()) { func_70106_y(); return; }
        if (!func_189652_ae()) func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        // Ground friction is fixed at 0.6 times 0.98 here; the public entity takes it from the
        // block underneath and also flips and halves vertical speed on the ground.
        double f = field_70122_E ? 0.6 * 0.98 : 0.98;
        func_213317_d(func_213322_ci().func_216372_d(f, 0.98D, f));
        if (!field_70170_p.field_72995_K && ++age >= 6000) func_70106_y();
    }

    @Override protected void func_213281_b(CompoundNBT nbt) { nbt.func_74768_a("Age", age); if (!stack.func_190926_b()) nbt.func_218657_a("Item", stack.serializeNBT()); }
    @Override protected void func_70037_a(CompoundNBT nbt) { age = nbt.func_74762_e("Age"); stack = ItemStack.func_199557_a(nbt.func_74775_l("Item")); }
}
