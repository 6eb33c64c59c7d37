// Stand-in for Minecraft's Goal: only what this mod calls; plain behaviour.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean func_75250_a();
    public boolean func_75253_b() { return this.func_75250_a(); }
    public void func_75249_e() { }
    public void func_75251_c() { }
    public void func_75246_d() { }
    public void func_220684_a(EnumSet<Flag> f) { flags.clear(); flags.addAll(f); }
    public EnumSet<Flag> getFlags() { return flags; } // host: the flags a running goal holds
    public boolean isInterruptable() { return true; } // host: may a goal of lower priority number pre-empt it
}
