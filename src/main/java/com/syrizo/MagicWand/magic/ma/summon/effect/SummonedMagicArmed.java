/*
 * Casting this spell enchants the equipment of the caster's own summoned mobs, and a layered
 * particle circle is drawn around the caster during use and in the afterActive phase. The
 * constructor builds eleven particle arrays in a fixed order. UseDurationActive and afterActive
 * address them by index in four groups (0-3, 4-5, 6-7, 8-10), so reordering or removing an
 * addArray call shifts every group. active finds owned summons within 80, enchants their gear on
 * the server through armed, and sprays particles over them on both sides. armed hands each item to
 * enchant, which only ever raises a level.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import com.syrizo.MagicWand.ParticleRegistry;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.helper.ParticleHelper;
import com.syrizo.MagicWand.magic.helper.TargetHelper;
import com.syrizo.MagicWand.magic.magicarray.SingleArray;
import com.syrizo.MagicWand.magic.magicarray.formula.CircleXZArray;
import com.syrizo.MagicWand.magic.magicarray.formula.DWCircleXZArray;
import com.syrizo.MagicWand.magic.type.MagicType;
import com.syrizo.MagicWand.magic.type.MagicUseType;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SummonedMagicArmed extends BaseMagic {

    public SummonedMagicArmed() {
        super("summoned_magic_armed", MagicType.SUMMON, MagicUseType.ONCE, 4, 30 * 60, 60, 250);

        // Clearing first drops whatever the superclass put in arrayList, so the first addArray
        // below lands at index 0, as the index loops in the draw methods assume.
        arrayList.clear();
        // Indices 0 and 1 are the two outer rings, which the first draw loop prints at two
        // heights.
        addArray(new SingleArray(new CircleXZArray(100, 30, 4.5), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(100, 30, 3.5), 20).setPrintAtOnce(true));
        // Indices 2 and 3 complete the first draw group, and both rotate around Y.
        addArray(new SingleArray(new DWCircleXZArray(180, 0, 2.3, 2, 2, -0.6666667f)).setPrintAtOnce(true).setRotateSpeedY(1));//上下左右圆
        addArray(new SingleArray(new DWCircleXZArray(1, 0, 2.3, 2, 2, -0.5)).setPrintAtOnce(true).setRotateSpeedY(1).setRotateAngle(60));//上左右圆
        // Indices 4 and 5 are the same ring twice; the draw loop gives them height offsets five
        // ticks apart so they move out of step.
        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        addArray(new SingleArray(new CircleXZArray(60, 30, 2), 20).setPrintAtOnce(true));
        // Indices 6 and 7 carry a trace circle, and the draw loop samples four points along it
        // each tick instead of printing the array at one centre.
        addArray(new SingleArray(new CircleXZArray(20, 0, 1)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));//旋转小圈
        addArray(new SingleArray(new CircleXZArray(15, 0, 0.6)).setPrintAtOnce(true)
                .setTrace(new CircleXZArray(100, 0, 3.5)));//旋转小圈
        // Indices 8 to 10 form the upper group, each moving along its own trace circle.
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));
        addArray(new SingleArray(new CircleXZArray(60, 0, 2), 20).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));
        addArray(new SingleArray(new DWCircleXZArray(80, 0, 1.5, 2, 1.5, 1.5), 9).setPrintAtOnce(true).setRotateSpeedY(1).setTrace(new CircleXZArray(70, 0, 5)));

    }

    @Override
    public void UseDurationActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe, int tickUse) {
        super.UseDurationActive(tickCount, user, world, magicDamageCoe, magicControlCoe, tickUse);
        // All drawing happens only when this world check is true, so the server does nothing here
        // beyond the superclass call.
        if (world.func_201670_d()) {
            // ex scales the printed shapes and ramps linearly to 1.2 over the first 40 ticks, so
            // tick 20 gives 0.6. distance climbs 0.1 per tick to 3.9 at tick 39 and then holds at
            // 4.
            float ex = tickCount < 40 ? tickCount * 1.2f / 40 : 1.2f;
            double distance = tickCount < 40 ? tickCount * 0.1 : 4;
            for (int i = 0; i < 4; i++) {
                // A null result skips this array for the tick while the remaining arrays are still
                // drawn.
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, 0);
                if (blockState == null) continue;
                // Each of the first four arrays is printed twice: once distance + 1 above the
                // caster, rising as distance grows, and once at 0.3 with a 1.3 times larger scale.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex * 1.3f);
            }
            for (int i = 4; i < 6; i++) {
                // The offset i * 5 adds 20 for index 4 and 25 for index 5, so modulo 10 they are
                // five ticks apart. At tick 0, index 4 sits at height 0 and index 5 at 2.0; each
                // climbs 0.4 per tick to 3.6 and then snaps back to 0.
                double distanceX = (tickCount + i * 5) % 10 * 0.4;
                // The second argument grows per group: 0, then 0.2, 0.5 and 0.8 of useTime.
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.2);
                if (blockState == null) continue;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distanceX, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
            }
            for (int i = 6; i < 8; i++) {
                float ex2 = 1;
                SingleArray singleArray = arrayList.get(i);
                // Only index 7 shrinks. ex2 goes from 1.0 when tickCount % 20 is 0 down to 0.24 at
                // 19, then resets, giving a 20-tick pulse.
                if (i == 7) ex2 = (20 - tickCount % 20 * 0.8f) / 20;
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.5);
                if (blockState == null) continue;
                for (int j = 0; j < 4; j++) {
                    // Four samples per array are taken 25 trace steps apart, and each becomes a
                    // world point by adding the caster's position.
                    Vector3d add = user.func_213303_ch().func_178787_e(singleArray.getTracePoint(tickCount + 25 * j));
                    // The vector runs from a point 3 below the caster to that trace point. It is
                    // normalised, so only its direction reaches printTraceNoChange.
                    Vector3d vector3d = add.func_178788_d(user.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    singleArray.printTraceNoChange(tickCount + 25 * j, user.func_213303_ch().func_72441_c(0, 2, 0), vector3d, world, blockState, true, Vector3d.field_186680_a, ex2);
                }
            }
            for (int i = 8; i < 11; i++) {
                IParticleData blockState = ParticleHelper.getMagicConBS(tickCount, useTime * 0.8);
                if (blockState == null) continue;
                // During use, the upper group is centred a fixed 5 above the caster.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 5, 0), world, blockState, false, new Vector3d(0, 0.1, 0), ex);
            }
        }
    }

    @Override
    public void afterActive(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        super.afterActive(tickCount, user, world, magicDamageCoe, magicControlCoe);
        // The after phase draws the same four groups, but every array prints magicConBParticle
        // directly with no null check, so none are skipped.
        if (world.func_201670_d()) {
            float ex = tickCount < 40 ? tickCount * 1.2f / 40 : 1.2f;
            double distance = tickCount < 40 ? tickCount * 0.1 : 4;
            for (int i = 0; i < 4; i++) {
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
                // Unlike during use, this lower copy gets a zero vector and the unscaled ex.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, 0.3, 0), world, ParticleRegistry.magicConBParticle.get(), false, Vector3d.field_186680_a, ex);
            }
            for (int i = 4; i < 6; i++) {
                double distanceX = (tickCount + i * 5) % 10 * 0.4;
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distanceX, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
            }
            for (int i = 6; i < 8; i++) {
                float ex2 = 1;
                SingleArray singleArray = arrayList.get(i);
                if (i == 7) ex2 = (20 - tickCount % 20 * 0.8f) / 20;
                for (int j = 0; j < 4; j++) {
                    Vector3d add = user.func_213303_ch().func_178787_e(singleArray.getTracePoint(tickCount + 25 * j));
                    Vector3d vector3d = add.func_178788_d(user.func_213303_ch().func_72441_c(0, -3, 0)).func_72432_b();
                    singleArray.printTraceNoChange(tickCount + 25 * j, user.func_213303_ch().func_72441_c(0, 2, 0), vector3d, world, ParticleRegistry.magicConBParticle.get(), true, Vector3d.field_186680_a, ex2);
                }
            }
            for (int i = 8; i < 11; i++) {
                // Here the upper group follows distance + 1, which reaches 5 from tick 40 on,
                // instead of the fixed 5 used during use.
                arrayList.get(i).print(tickCount, user.func_213303_ch().func_72441_c(0, distance + 1, 0), world, ParticleRegistry.magicConBParticle.get(), false, new Vector3d(0, 0.1, 0), ex);
            }
        }
    }

    @Override
    public void active(int tickCount, LivingEntity user, World world, double magicDamageCoe, double magicControlCoe) {
        // Targets are collected on both sides so the particle burst below also plays on the
        // client; only the enchanting is limited to the server.
        List<Entity> targets = TargetHelper.getNearbyTargets(world, user, 80);
        // enchantment level grows by one per 0.1 of damage coefficient above 1
        int power = (int) (magicDamageCoe * 10 - 10) + 1;
        for (Entity e : targets) {
            // Only summons whose owner equals the caster qualify. A null owner is checked first,
            // so equals is never called on null.
            if (e instanceof SummonedMob && ((SummonedMob) e).sumGetOwner() != null && ((SummonedMob) e).sumGetOwner().equals(user)) {
                // Summons that report canEquipment false get neither enchantments nor particles.
                if (((SummonedMob) e).canEquipment()) {
                    if (!world.func_201670_d())
                        armed(power, (LivingEntity) e);
                    // 20 particles rise around a point 1 above each qualifying summon.
                    ParticleHelper.randomUpPar(world, new Random(), ParticleTypes.field_197632_y, 20, e.func_213303_ch().func_72441_c(0, 1, 0), 0.6f, 0.2f, 0.8);
                }
            }
        }
    }

    /**
     * armed reads the four armour slots and the main hand of target. Empty stacks are skipped, so
     * a summon with bare slots gains nothing there.
     */
    private void armed(int level, LivingEntity target) {
        ItemStack head = target.func_184582_a(EquipmentSlotType.HEAD);
        ItemStack chest = target.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack legs = target.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack feet = target.func_184582_a(EquipmentSlotType.FEET);
        ItemStack mainhand = target.func_184614_ca();
        if (!mainhand.func_190926_b()) {
            // Swords and axes get two enchantments and bows get one; a held item of any other kind
            // is left alone.
            if (mainhand.func_77973_b() instanceof SwordItem || mainhand.func_77973_b() instanceof AxeItem) {
                enchant(mainhand, Enchantments.field_185304_p, level);
                enchant(mainhand, Enchantments.field_185302_k, level);
            }
            if (mainhand.func_77973_b() instanceof BowItem) {
                enchant(mainhand, Enchantments.field_185309_u, level);
            }
        }

        // Every non-empty armour piece gets the same pair of enchantments at level.
        if (!head.func_190926_b()) {
            enchant(head, Enchantments.field_180310_c, level);
            enchant(head, Enchantments.field_185307_s, level);
        }
        if (!chest.func_190926_b()) {
            enchant(chest, Enchantments.field_180310_c, level);
            enchant(chest, Enchantments.field_185307_s, level);
        }
        if (!legs.func_190926_b()) {
            enchant(legs, Enchantments.field_180310_c, level);
            enchant(legs, Enchantments.field_185307_s, level);
        }
        if (!feet.func_190926_b()) {
            enchant(feet, Enchantments.field_180310_c, level);
            enchant(feet, Enchantments.field_185307_s, level);
        }
    }

    /**
     * enchant reads the stack's enchantment map, merges in the new level and writes the map back
     * onto the same stack. Math::max keeps an existing higher level: adding 3 over an existing 5
     * leaves 5, over 2 gives 3, and a missing entry is set to 3.
     */
    private static void enchant(ItemStack stack, Enchantment enchantment, int level) {
        Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(stack);
        map.merge(enchantment, level, Math::max);
        EnchantmentHelper.func_82782_a(map, stack);
    }

}
