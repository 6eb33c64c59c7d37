// Stand-in for Minecraft's EnchantmentHelper: reads and writes the enchantment list kept in a stack's tag and runs the enchantment hooks; plain behaviour.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.ValueNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String key(ItemStack stack) { return stack.func_77973_b() == Items.ENCHANTED_BOOK ? "StoredEnchantments" : "Enchantments"; }
    private static ListNBT list(ItemStack stack) {
        return stack.func_190926_b() || stack.getTag() == null ? new ListNBT() : stack.getTag().getListOf(key(stack), 10);
    }
    private static int clampLevel(int l) { return Math.max(0, Math.min(255, l)); }

    public static int func_77506_a(Enchantment ench, ItemStack stack) {
        if (ench == null || ench.getRegistryName() == null) return 0;
        for (INBT t : list(stack)) {
            CompoundNBT c = (CompoundNBT) t;
            if (ench.getRegistryName().equals(new ResourceLocation(c.func_74779_i("id")))) return clampLevel(c.func_74762_e("lvl"));
        }
        return 0;
    }

    /** A new, changeable map in the stack's order; names no registered enchantment stands for are skipped. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Object loaded = Enchantments.field_180310_c; // the vanilla enchantments must be registered before looking names up
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (INBT t : list(stack)) {
            CompoundNBT c = (CompoundNBT) t;
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(c.func_74779_i("id")));
            if (e != null) map.put(e, c.func_74762_e("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) {
        ListNBT l = new ListNBT();
        for (Map.Entry<Enchantment, Integer> en : map.entrySet()) {
            if (en.getKey() == null || en.getValue() == null) continue;
            CompoundNBT c = new CompoundNBT();
            c.func_218657_a("id", ValueNBT.ofString(String.valueOf(en.getKey().getRegistryName())));
            c.func_218657_a("lvl", ValueNBT.ofShort((short) (int) en.getValue()));
            l.add(c);
        }
        if (l.isEmpty() && !"StoredEnchantments".equals(key(stack))) { if (stack.getTag() != null) stack.getTag().removeKey("Enchantments"); }
        else stack.func_196082_o().func_218657_a(key(stack), l);
    }

    public static int func_185284_a(Enchantment ench, LivingEntity entity) {
        int max = 0;
        for (ItemStack s : ench.getSlotItems(entity).values()) max = Math.max(max, func_77506_a(ench, s));
        return max;
    }

    // host: what hurt and melee hits use
    public static int getDamageProtection(Iterable<ItemStack> armour, DamageSource source) { // host: sum of func_77318_a over the pieces' enchantments
        int sum = 0;
        for (ItemStack s : armour) for (Map.Entry<Enchantment, Integer> e : func_82781_a(s).entrySet()) sum += e.getKey().func_77318_a(e.getValue(), source);
        return sum;
    }
    public static float damageBonus(ItemStack weapon, LivingEntity target) { // host: sum of func_152376_a over the weapon's enchantments
        float sum = 0;
        CreatureAttribute attribute = target == null ? CreatureAttribute.UNDEFINED : target.getMobType();
        for (Map.Entry<Enchantment, Integer> e : func_82781_a(weapon).entrySet()) sum += e.getKey().func_152376_a(e.getValue(), attribute);
        return sum;
    }
    /** host: after a melee (or projectile) hit: the target's post-hurt hooks, then the attacker's post-attack hooks. */
    public static void afterMeleeHit(LivingEntity attacker, Entity target) {
        if (target instanceof LivingEntity) doPostHurtEffects((LivingEntity) target, attacker);
        doPostDamageEffects(attacker, target);
    }
    /** After a hit, the target's equipment runs doPostHurt; a player attacker's main-hand item runs it too. */
    private static void doPostHurtEffects(LivingEntity target, Entity attacker) {
        if (target != null) for (EquipmentSlotType slot : EquipmentSlotType.values())
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(target.func_184582_a(slot)).entrySet()) e.getKey().func_151367_b(target, attacker, e.getValue());
        if (attacker instanceof PlayerEntity)
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(((PlayerEntity) attacker).func_184614_ca()).entrySet()) e.getKey().func_151367_b(target, attacker, e.getValue());
    }
    /** After a hit, the attacker's equipment runs doPostAttack; a player attacker's main-hand item runs it a second time. */
    private static void doPostDamageEffects(LivingEntity attacker, Entity target) {
        if (attacker == null) return;
        for (EquipmentSlotType slot : EquipmentSlotType.values())
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(attacker.func_184582_a(slot)).entrySet()) e.getKey().func_151368_a(attacker, target, e.getValue());
        if (attacker instanceof PlayerEntity)
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(attacker.func_184614_ca()).entrySet()) e.getKey().func_151368_a(attacker, target, e.getValue());
    }
}
