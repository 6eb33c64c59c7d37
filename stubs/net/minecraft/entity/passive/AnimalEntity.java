// Stand-in for Minecraft's AnimalEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
    private int inLove; // host: ticks left in love mode

    protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) { super(type, world); }

    public boolean isInLove() { return inLove > 0; } // host
    public void setInLove(int ticks) { inLove = ticks; } // host

    // two different animals of the same kind, both in love
    public boolean func_70878_b(AnimalEntity other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }

    public void func_70636_d() {
        super.func_70636_d();
        if (inLove > 0) inLove--;
    }
}
