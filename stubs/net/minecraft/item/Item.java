// Stand-in for Minecraft's Item (with Forge's additions): properties and the callbacks the host calls, with plain defaults.
package net.minecraft.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected final ItemGroup category;
    private final int maxStackSize;
    private final int maxDamage;
    private final EquipmentSlotType armourSlot;

    public Item(Properties p) {
        this.category = p.tab;
        this.maxDamage = p.durability;
        this.maxStackSize = p.durability > 0 ? 1 : p.stackSize;
        this.armourSlot = p.armourSlot;
    }

    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; } // host
    public EquipmentSlotType getArmourSlot() { return armourSlot; } // host: the slot an armour piece is worn in, null for other items
    public String getDescriptionId() { // host: "item.<namespace>.<path>"
        return getRegistryName() == null ? "item.unregistered" : "item." + getRegistryName().toString().replace(':', '.');
    }

    // Forge: durability kept in the stack's "Damage" tag
    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public int getDamage(ItemStack stack) { return stack.getTag() == null ? 0 : stack.getTag().func_74762_e("Damage"); }
    public void setDamage(ItemStack stack, int damage) { stack.func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.canEnchant(stack); }

    // callbacks the host calls, plain defaults
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.pass(player.func_184586_b(hand)); }
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int remaining) { }
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int remaining) { }
    public int func_77626_a(ItemStack stack) { return 0; }
    public UseAction func_77661_b(ItemStack stack) { return UseAction.NONE; }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) { }
    public void func_77622_d(ItemStack stack, World world, PlayerEntity player) { }
    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }
    /**
     * Unlike Minecraft, where the search tab also matches every item that has a tab, only the
     * item's own tab matches here.
     */
    public boolean func_194125_a(ItemGroup group) { return group != null && group == category; }
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) { if (func_194125_a(group)) items.add(new ItemStack(this)); }

    public boolean func_206844_a(ITag<Item> tag) { return tag.func_230235_a_(this); }

    public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().toString(); }

    public static class Properties {
        private ItemGroup tab;
        private int stackSize = 64;
        private int durability;
        private EquipmentSlotType armourSlot;
        public Properties func_200916_a(ItemGroup tab) { this.tab = tab; return this; }
        public Properties func_200917_a(int size) { this.stackSize = size; return this; }
        public Properties func_200918_c(int durability) { this.durability = durability; this.stackSize = 1; return this; }
        public Properties armour(EquipmentSlotType slot) { this.armourSlot = slot; return this; } // host: marks an armour piece
    }
}
