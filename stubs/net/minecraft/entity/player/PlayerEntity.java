// Stand-in for Minecraft's PlayerEntity: only what this mod calls; plain behaviour.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory inventory = new PlayerInventory(this); // host
    public final String name; // host
    public Container field_71070_bA; // the menu the player has open (null: none)
    private final Map<ResourceLocation, Integer> stats = new HashMap<>();

    // host: a player of that name in the world (the host puts it into the world)
    protected PlayerEntity(World world, String name) { super(EntityType.PLAYER, world); this.name = name; }

    public PlayerInventory playerInventory() { return inventory; } // host
    @Override public ITextComponent func_145748_c_() { return new StringTextComponent(name); }
    @Override public float func_70047_e() { return 1.62F; }

    @Override public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return inventory.func_70301_a(inventory.selected);
            case OFFHAND: return inventory.func_70301_a(40);
            default: return inventory.func_70301_a(36 + slot.ordinal() - EquipmentSlotType.FEET.ordinal());
        }
    }
    @Override public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: inventory.func_70299_a(inventory.selected, stack); break;
            case OFFHAND: inventory.func_70299_a(40, stack); break;
            default: inventory.func_70299_a(36 + slot.ordinal() - EquipmentSlotType.FEET.ordinal(), stack);
        }
    }

    public boolean func_226563_dT_() { return func_225608_bj_(); }
    public void func_195066_a(ResourceLocation stat) { Integer n = stats.get(stat); stats.put(stat, n == null ? 1 : n + 1); }
    public int statCount(ResourceLocation stat) { Integer n = stats.get(stat); return n == null ? 0 : n; } // host

    // host: the player strikes the target in melee (attack damage + enchantment bonus, then the enchantment hooks); true when it hurt
    public boolean meleeAttack(Entity target) {
        boolean hurt = target.func_70097_a(DamageSource.playerAttack(this), meleeDamageAgainst(target));
        if (hurt) {
            setLastHurtMob(target);
            runHitEnchantments(target);
        }
        return hurt;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + name + " #" + func_145782_y() + " " + func_226277_ct_() + "," + func_226278_cu_() + "," + func_226281_cx_() + "]"; }
}
