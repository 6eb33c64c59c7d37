// Stand-in for Minecraft's LeavesBlock: only what this mod calls; plain behaviour.
package net.minecraft.block;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties p) { super(p); }
}
