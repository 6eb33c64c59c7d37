/*
 * Tries to add temporary enchantments to each worn armor piece and to a held sword or axe. The
 * target is the caster, or, while the caster sneaks, the living entity found by a look-target
 * search within 15 blocks. active turns powerCoe into a level and hands it to addEN, which sends
 * each item through addOne to write the enchantment and set its temporary marker. During use and
 * after the cast, the client side draws the eleven particle arrays added in the constructor. The
 * render loops address those arrays by index, so the constructor's add order must not change.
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
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FullyArmedEM extends BaseMagic {
    /**
     * Distance handed to the look-target search when the caster sneaks.
     */
    private static final int range = 15;

    public FullyArmedEM() {
        super("fully_armed_enchantment_magic", MagicType.ARCANE, MagicUseType.ONCE, 5, 4800, 80, 400);
        this.setCanShift(true);
        // Clears the inherited array list so the arrays added below sit at indices 0 to 10, which
        // the render loops rely on.
        this.arrayList.clear();
        // Indices 0-3 are two flat circles and two rotating double-wave circles; both render
        // methods draw each of them twice, at two heights.
        this.addArray(
                new SingleArray(new CircleXZArray(100, 30, 4.5), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new CircleXZArray(100, 30, 3.5), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2.0, 2.0, -2.0f / 3.0f))
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
        );
        this.addArray(
                new SingleArray(new DWCircleXZArray(1, 0, 2.3, 2.0, 2.0, -2.0 / 4.0))
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setRotateAngle(60)
        );
        // Indices 4-5 are identical circles; the render loops give them heights half a cycle
        // apart.
        this.addArray(
                new SingleArray(new CircleXZArray(60, 30, 2), 20)
                        .setPrintAtOnce(true)
        );
        this.addArray(
                new SingleArray(new CircleXZArray(60, 30, 2), 20)
                        .setPrintAtOnce(true)
        );
        // Indices 6-7 carry the same trace circle and are drawn through printTraceNoChange, four
        // copies each.
        this.addArray(
                new SingleArray(new CircleXZArray(20, 0, 1))
                        .setPrintAtOnce(true)
                        .setTrace(new CircleXZArray(100, 0, 3.5))
        );

        this.addArray(
                new SingleArray(new CircleXZArray(15, 0, 0.6))
                        .setPrintAtOnce(true)
                        .setTrace(new CircleXZArray(100, 0, 3.5))
        );
        // Indices 8-10 rotate and share the same trace circle (70, 0, 5.0).
        this.addArray(
                new SingleArray(new CircleXZArray(60, 0, 2), 20)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(70, 0, 5.0))
        );
        this.addArray(
                new SingleArray(new CircleXZArray(60, 0, 2), 20)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(70, 0, 5.0))
        );
        this.addArray(
                new SingleArray(new DWCircleXZArray(80, 0, 1.5, 2.0, 1.5, 3.0 / 2), 9)
                        .setPrintAtOnce(true)
                        .setRotateSpeedY(1.0)
                        .setTrace(new CircleXZArray(70, 0, 5.0))
        );
    }

    @Override
    public void UseDurationActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe, int finishTick) {
        super.UseDurationActive(tick, entity, world, powerCoe, durationCoe, finishTick);
        // Particles are spawned only when the world is the client side.
        if (world.func_201670_d()) {
            // Size and lift grow linearly over the first 40 ticks and then hold: at tick 20, size
            // is 0.6 and up is 2.0; from tick 40 on they stay at 1.2 and 4.
            float size = tick < 40 ? (tick * 1.2f) / 40.f : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4;
            for (int i = 0; i < 4; ++i) {
                // A null particle from the helper skips the array for this tick. The upper copy
                // rises with up, while the lower copy stays 0.3 above the feet at 1.3 times the
                // size.
                IParticleData particle = ParticleHelper.getMagicConBS(tick, 0.0);
                if (particle != null) {
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, up + 1.0, 0.0), world, particle, false,
                            new Vector3d(0, 0.1, 0), size);
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, 0.3, 0.0), world, particle, false,
                            new Vector3d(0, 0.1, 0), size * 1.3f);
                }
            }
            for (int i = 4; i < 6; ++i) {
                // Height cycles every 10 ticks in steps of 0.4, from 0 to 3.6. The i*5 term
                // offsets index 4 by 20 and index 5 by 25, so at tick 0 they sit at 0 and 2.0.
                double Height = ((tick + i * 5) % 10) * 0.4;
                // Each group passes its own fraction of useTime (0, 0.2, 0.5, 0.8) as the helper's
                // second argument.
                IParticleData particle = ParticleHelper.getMagicConBS(tick, this.useTime * 0.2);
                if (particle != null)
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, Height, 0.0), world, particle, false,
                            new Vector3d(0, 0.1, 0), size);
            }
            for (int i = 6; i < 8; ++i) {
                float traceSize = 1;
                SingleArray arr = arrayList.get(i);
                // Only index 7 pulses: traceSize falls from 1.0 at tick%20 = 0 to 0.24 at tick%20
                // = 19, then jumps back to 1.0.
                if (i == 7)
                    traceSize = (20 - (tick % 20) * 0.8f) / 20f;
                IParticleData particle = ParticleHelper.getMagicConBS(tick, this.useTime * 0.5);
                if (particle != null)
                    for (int j = 0; j < 4; ++j) {
                        Vector3d pos = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                        // vecA is the unit direction from a point 3 below the entity's position to
                        // that copy's trace point. It is passed to printTraceNoChange along with a
                        // center 2 above the entity.
                        Vector3d vecA = pos.func_178788_d(entity.func_213303_ch().func_72441_c(0.0, -3, 0.0)).func_72432_b();
                        arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0.0, 2.0, 0.0),
                                vecA, world, particle, true, Vector3d.field_186680_a, traceSize);
                    }
            }
            // During use these three arrays are fixed 5 above the entity; afterActive instead
            // places them at up + 1.
            for (int i = 8; i < 11; ++i) {
                IParticleData particle = ParticleHelper.getMagicConBS(tick, this.useTime * 0.8);
                if (particle != null)
                    arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, 5.0, 0.0), world, particle, false,
                            new Vector3d(0, 0.1, 0), size);
            }
        }
    }

    @Override
    public void afterActive(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // Repeats the use-phase layout with the registered magicConBParticle instead of the
        // helper's per-tick choice. Here the lower copy of indices 0-3 uses a zero vector and
        // unscaled size.
        super.afterActive(tick, entity, world, powerCoe, durationCoe);
        if (world.func_201670_d()) {
            float size = tick < 40 ? (tick * 1.2f) / 40.f : 1.2f;
            double up = tick < 40 ? tick * 0.1 : 4;
            for (int i = 0; i < 4; ++i) {
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, up + 1.0, 0.0), world, ParticleRegistry.magicConBParticle.get(), false,
                        new Vector3d(0, 0.1, 0), size);
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, 0.3, 0.0), world, ParticleRegistry.magicConBParticle.get(), false,
                        Vector3d.field_186680_a, size);
            }
            for (int i = 4; i < 6; ++i) {
                double Height = ((tick + i * 5) % 10) * 0.4;
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, Height, 0.0), world, ParticleRegistry.magicConBParticle.get(), false,
                        new Vector3d(0, 0.1, 0), size);
            }
            for (int i = 6; i < 8; ++i) {
                float traceSize = 1;
                SingleArray arr = arrayList.get(i);
                if (i == 7)
                    traceSize = (20 - (tick % 20) * 0.8f) / 20f;
                for (int j = 0; j < 4; ++j) {
                    Vector3d pos = entity.func_213303_ch().func_178787_e(arr.getTracePoint(tick + 25 * j));
                    Vector3d vecA = pos.func_178788_d(entity.func_213303_ch().func_72441_c(0.0, -3, 0.0)).func_72432_b();
                    arr.printTraceNoChange(tick + 25 * j, entity.func_213303_ch().func_72441_c(0.0, 2.0, 0.0),
                            vecA, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, traceSize);
                }
            }
            for (int i = 8; i < 11; ++i) {
                arrayList.get(i).print(tick, entity.func_213303_ch().func_72441_c(0.0, up + 1.0, 0.0), world, ParticleRegistry.magicConBParticle.get(), false,
                        new Vector3d(0, 0.1, 0), size);
            }
        }
    }

    @Override
    public void active(int tick, LivingEntity entity, World world, double powerCoe, double durationCoe) {
        // The level maps powerCoe 1.0 to 1 and adds one per 0.1 above it, capped at 5. For
        // example, powerCoe 1.25 gives (int)2.5 + 1 = 3, and 1.4 or more gives 5.
        int level = (int) Math.min(powerCoe * 10.0 - 10.0, 4.0) + 1;
        // While sneaking, the spell targets the looked-at entity; an absent or non-living target
        // makes the cast do nothing.
        if (entity.func_225608_bj_()) {
            Entity e = TargetHelper.getPlayerWideLookTarget(world, entity, range, 1.0);
            if (e != null && e instanceof LivingEntity) {
                addEN((LivingEntity) e, level, false);
            }
        } else {
            // A cast without sneaking enchants the caster, and isSelf switches the weapon check to
            // the off hand.
            addEN(entity, level, true);
        }
    }

    /**
     * Each non-empty armor slot is handled independently with its own slot-specific enchantment;
     * afterwards, one hand item is checked for a weapon.
     */
    private void addEN(LivingEntity entity, int level, boolean isSelf) {
        ItemStack stack = entity.func_184582_a(EquipmentSlotType.HEAD);
        if (!stack.func_190926_b()) {
            addOne(stack, EnchantmentRegistry.headPTEN.get(), level);
        }
        if (!entity.func_184582_a(EquipmentSlotType.CHEST).func_190926_b()) {
            stack = entity.func_184582_a(EquipmentSlotType.CHEST);
            addOne(stack, EnchantmentRegistry.chestPTEN.get(), level);
        }
        if (!entity.func_184582_a(EquipmentSlotType.LEGS).func_190926_b()) {
            stack = entity.func_184582_a(EquipmentSlotType.LEGS);
            addOne(stack, EnchantmentRegistry.legPTEN.get(), level);
        }
        if (!entity.func_184582_a(EquipmentSlotType.FEET).func_190926_b()) {
            stack = entity.func_184582_a(EquipmentSlotType.FEET);
            addOne(stack, EnchantmentRegistry.feetPTEN.get(), level);
        }
        // A target's main hand is checked, but the caster's off hand is; any item other than a
        // sword or axe in that hand is left alone.
        stack = entity.func_184614_ca();
        if (isSelf)
            stack = entity.func_184592_cb();
        if (!stack.func_190926_b() && (stack.func_77973_b() instanceof SwordItem || stack.func_77973_b() instanceof AxeItem)) {
            addOne(stack, EnchantmentRegistry.bladeTEN.get(), level);
        }
    }

    /**
     * The enchantment must be a BaseTemporaryEnchantment, since its TemporaryEnchantmentId names
     * the marker tag. Items that reject the enchantment at an enchanting table are left untouched.
     */
    private void addOne(ItemStack itemstack, Enchantment enchantment, int level) {
        BaseTemporaryEnchantment bEnchantment = (BaseTemporaryEnchantment) enchantment;
        if (itemstack.canApplyAtEnchantingTable(enchantment)) {
            Map<Enchantment, Integer> ENlist = EnchantmentHelper.func_82781_a(itemstack);
            // An existing entry is kept at its current level, so a recast never changes it.
            if (ENlist.get(enchantment) == null) {
                ENlist.put(enchantment, level);
                EnchantmentHelper.func_82782_a(ENlist, itemstack);
            }
            // The marker is set to 1 on every accepted cast, including when the enchantment was
            // already present.
            itemstack.func_196082_o().func_74768_a(bEnchantment.TemporaryEnchantmentId, 1);
        }
    }
}
