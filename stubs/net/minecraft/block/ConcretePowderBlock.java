// Stand-in for Minecraft's ConcretePowderBlock: only what this mod calls; plain behaviour.
package net.minecraft.block;

public class ConcretePowderBlock extends Block {
    public ConcretePowderBlock(Properties p) { super(p); }
}
