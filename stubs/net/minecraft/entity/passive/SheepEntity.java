// Stand-in for Minecraft's SheepEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class SheepEntity extends AnimalEntity {
    private DyeColor color = DyeColor.WHITE;

    public SheepEntity(EntityType<? extends SheepEntity> type, World world) { super(type, world); }

    protected void func_184651_r() {
        // Unlike Minecraft's sheep, no panic, tempt, follow-parent or grass-eating goals are
        // added, so these sheep never flee, follow wheat or eat grass.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
    }

    public void func_175512_b(DyeColor c) { color = c; }
    public DyeColor getColor() { return color; } // host

    public void func_213281_b(CompoundNBT tag) { super.func_213281_b(tag); tag.func_74768_a("Color", color.ordinal()); }
    public void func_70037_a(CompoundNBT tag) { super.func_70037_a(tag); color = DyeColor.func_196056_a(tag.func_74762_e("Color")); }
}
