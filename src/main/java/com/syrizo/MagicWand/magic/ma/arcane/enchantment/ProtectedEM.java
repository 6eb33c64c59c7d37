/*
 * Puts a temporary protection enchantment on a single armor piece, chosen as the first occupied
 * slot from head down to feet. The target is the caster, or, while sneaking, the living entity
 * found by a look-target search within 15 blocks. active derives the level from powerCoe and
 * passes it through addEN to addOne, which writes the enchantment if absent and sets a temporary
 * marker tag. The client-side render methods draw the six constructor arrays one block ahead of
 * the point from ParticleHelper.getRightSrc along the look direction. They choose a particle per
 * array during use and one registered particle afterward.
 */
package com.syrizo.MagicWand.magic.ma.arcane.enchantment;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.enchantment.magicEn.BaseTemporaryEnchantment;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProtectedEM extends BaseMagic {
    private static final int range = 15;

    public ProtectedEM() {
        super("protected_enchantment_magic", MagicType.ARCANE, MagicUseType.ONCE, 3, 2400, 40, 80);
        this.setCanShift(true);
        // Clears inherited arrays so the render loops, which walk the list by size, draw exactly
        // these six.
        this.arrayList.clear();
        this.addArray(
                new SingleArray(new CircleXZArray(100, 30, 0.45), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new CircleXZArray(70, 0, 0.3), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new DWCircleXZArray(180, 0, 0.21, 2.0, 2.0, -2.0f / 3.0f), 30)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
        );
        // Indices 3-5 are the same small rotating circle, differing only in the trace's second
        // argument (0, 20, 40).
        this.addArray(
                new SingleArray(new CircleXZArray(40, 0, 0.10), 20)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(60, 0, 0.5))
        );
        this.addArray(
                new SingleArray(new CircleXZArray(40, 0, 0.10), 20)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(60, 20, 0.5))
        );
        this.addArray(
                new SingleArray(new CircleXZArray(40, 0, 0.10), 20)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(60, 40, 0.50))
        );
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Particles are spawned only when the world is the client side.
        if (world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            // The anchor is one block ahead along the normalized look; the (1, 1, 1) scale keeps
            // the vector unchanged.
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
            for (int i = 0; i < arrayList.size(); ++i) {
                // The offset grows by half of finishTick per index, reaching 2.5 times finishTick
                // at index 5. A null particle skips that array for the tick.
                IParticleData p = ParticleHelper.getMagicConS(tick, finishTick * 0.5 * i);
                if (p != null)
                    arrayList.get(i).print(tick, pos, look, world, p, false, Vector3d.field_186680_a);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Draws every array with magicConParticle regardless of tick, at the same anchor as the
        // use phase.
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()) {
            Vector3d look = entity.func_70676_i(1);
            Vector3d pos = ParticleHelper.getRightSrc(entity, 1);
            pos = pos.func_178787_e(look.func_72432_b().func_216372_d(1, 1, 1));
            for (int i = 0; i < arrayList.size(); ++i)
                arrayList.get(i).print(tick, pos, look, world, ParticleRegistry.magicConParticle.get(), false, Vector3d.field_186680_a);
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The level maps powerCoe 1.0 to 1 and adds one per 0.1 above it, capped at 5; for
        // example, powerCoe 1.32 gives (int)3.2 + 1 = 4.
        int level = (int) Math.min(powerCoe * 10.0 - 10.0, 4.0) + 1;
        // Sneaking redirects the cast to a living look target; otherwise the caster's own armor is
        // used.
        if (entity.func_225608_bj_()) {
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1.0);
            if (e != null && e instanceof LivingEntity) {
                addEN((LivingEntity) e, level);
            }
        } else {
            addEN(entity, level);
        }
    }

    /**
     * Only one piece is enchanted: the head if worn, else the first non-empty slot of chest, legs
     * and feet. If that piece rejects the enchantment, no other slot is tried, and an entity with
     * no armor gets nothing.
     */
    private void addEN(LivingEntity entity, int level) {
        ItemStack stack = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (!stack.func_190926_b()) {
            addOne(stack, EnchantmentRegistry.headPTEN.get(), level);
        } else {
            if (!entity.func_184582_a(EquipmentSlotType.CHEST).func_190926_b()) {
                stack = entity.func_184582_a(EquipmentSlotType.CHEST);
                addOne(stack, EnchantmentRegistry.chestPTEN.get(), level);
            } else if (!entity.func_184582_a(EquipmentSlotType.LEGS).func_190926_b()) {
                stack = entity.func_184582_a(EquipmentSlotType.LEGS);
                addOne(stack, EnchantmentRegistry.legPTEN.get(), level);
            } else if (!entity.func_184582_a(EquipmentSlotType.FEET).func_190926_b()) {
                stack = entity.func_184582_a(EquipmentSlotType.FEET);
                addOne(stack, EnchantmentRegistry.feetPTEN.get(), level);
            }
        }
    }

    /**
     * Requires a BaseTemporaryEnchantment for its TemporaryEnchantmentId, and skips items that
     * reject the enchantment at an enchanting table.
     */
    private void addOne(ItemStack itemstack, Enchantment enchantment, int level) {
        BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
        if (itemstack.canApplyAtEnchantingTable(enchantment)) {
            Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
            // An existing entry keeps its level, but the marker below is still set to 1 on each
            // accepted cast.
            if (ENlist.get(enchantment) == null) {
                ENlist.put(enchantment, level);
                EnchantmentHelper.func_82782_a(ENlist, itemstack);
            }
            itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
        }
    }
}
