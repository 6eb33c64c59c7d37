// Stand-in for Minecraft's BowItem: a bow (the mod only tells it apart from other weapons); plain behaviour.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem(Properties p) { super(p); } // host
    public int func_77626_a(ItemStack stack) { return 72000; }
    public UseAction func_77661_b(ItemStack stack) { return UseAction.BOW; }
}
