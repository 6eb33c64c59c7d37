/*
 * Checks the spells that act on summoned mobs: removing them, healing them and resetting their
 * life, maddening them, boosting them, and arming and enchanting their gear. One TestGame is
 * shared, and clear() resets the world each time and places a stranger zombie 6 behind the caster.
 * Each test summons with cast(), adds a summon owned by the stranger next to the caster with
 * foreign(), then casts the effect. It checks that only the caster's own summons change and the
 * foreign one keeps its state.
 */
package com.syrizo.MagicWand.magic.ma.summon.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.*;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SummonEffectTest {
    static final TestGame g = new TestGame();
    /**
     * Reset in clear() before each test; foreign() makes it the owner.
     */
    static ZombieEntity stranger;

    @BeforeEach
    void clear() {
        for (Entity e : g.level.entityList()) if (!(e instanceof PlayerEntity)) e.func_70106_y();
        g.tick(1);
        // Spawned 6 behind the caster, so its summons are told apart by owner, not by distance.
        stranger = g.spawn(new ZombieEntity(g.level), new Vector3d(0.5, 4, -6));
    }

    /** Casts from a fresh common wand with magic-increase and effect-persistence at these levels. */
    static void cast(String name, int power, int persistence) {
        g.holdWand(ItemRegistry.commonWand.get(), name);
        for (ItemStack w : new ItemStack[] {g.player.func_184614_ca(), g.clientPlayer.func_184614_ca()}) {
            if (power > 0) w.func_77966_a(EnchantmentRegistry.magicIncreaseEN.get(), power);
            if (persistence > 0) w.func_77966_a(EnchantmentRegistry.effectPersistenceEN.get(), persistence);
        }
        g.use();
        g.tick(TestGame.magic(name).getUseTime() + 1);
        g.release();
    }

    /** The caster's summons of that kind now in the world. */
    static <T extends Entity> List<T> own(Class<T> c) {
        // Only the caster's own live summons count; other owners' summons and plain mobs are left
        // out.
        return g.level.entityList().stream().filter(c::isInstance).filter(e -> e instanceof SummonedMob && !e.field_70128_L && ((SummonedMob) e).sumGetOwner() == g.player)
                .map(c::cast).collect(Collectors.toList());
    }

    /** A summoned zombie of someone else, right next to the caster. */
    static SUMzombieEntity foreign() {
        SUMzombieEntity z = new SUMzombieEntity(EntityRegistry.sUMzombieEntity.get(), g.level);
        z.sumSetOwner(stranger);
        z.setLifeTick(3600);
        // Health 5, below its max, so healing or a change to it would show.
        z.func_70606_j(5);
        return g.spawn(z, new Vector3d(2.5, 4, 0.5));
    }

    static int lifeTick(Entity e) { return e.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"); }
    /**
     * Reads the item type in a slot, whether or not the slot is empty.
     */
    static Item held(LivingEntity e, EquipmentSlotType slot) { return e.func_184582_a(slot).func_77973_b(); }
    /**
     * Reads the enchantment's level on the stack in that slot.
     */
    static int level(Enchantment en, LivingEntity e, EquipmentSlotType slot) { return EnchantmentHelper.func_77506_a(en, e.func_184582_a(slot)); }

    @Test
    void summonedRemovedTakesAwayEveryOwnSummonOnly() {
        cast("summon_zombie", 0, 0);
        cast("summon_wolf", 0, 0);
        // The list is taken before foreign() runs, so it holds only the caster's summons.
        List<Entity> mine = own(Entity.class);
        SUMzombieEntity theirs = foreign();
        cast("summoned_removed", 0, 0);
        for (Entity e : mine) assertTrue(e.field_70128_L);
        // A plain zombie cast gives 2, so the wolves make up the other 3.
        assertEquals(5, mine.size());
        assertFalse(theirs.field_70128_L);
    }

    @Test
    void summonedRecoveryHealsAndResetsTheLifetime() {
        cast("summon_zombie", 0, 3);
        SUMzombieEntity z = own(SUMzombieEntity.class).get(0);
        // 10 damage leaves 12 of the 22 max health.
        z.func_70097_a(DamageSource.GENERIC, 10);
        SUMzombieEntity theirs = foreign();
        cast("summoned_recovery", 0, 3);
        // Healed back to the full 22.
        assertEquals(22f, z.func_110143_aJ());
        assertEquals(3600, lifeTick(z)); // reset to 3600, not scaled by persistence
        // The foreign zombie keeps its 5 health.
        assertEquals(5f, theirs.func_110143_aJ());
    }

    @Test
    void summonedCrazyMaddensOwnSummons() {
        cast("summon_wolf", 0, 0);
        SUMzombieEntity theirs = foreign();
        cast("summoned_crazy", 2, 1);
        for (SUMwolfEntity w : own(SUMwolfEntity.class)) {
            EffectInstance e = w.func_70660_b(EffectRegistry.crazyEffect.get());
            assertEquals(1320, e.func_76459_b()); // (int)(1200 * 1.1f)
            assertEquals(2, e.func_76458_c()); // power II gives amplifier 2
        }
        // The foreign zombie does not get the effect.
        assertFalse(theirs.func_70644_a(EffectRegistry.crazyEffect.get()));
    }

    @Test
    void deificationGivesResistanceStrengthAndAbsorption() {
        cast("summon_skeleton", 0, 0);
        SUMzombieEntity theirs = foreign();
        cast("deification_of_summoned", 4, 0);
        for (SUMskeletonEntity s : own(SUMskeletonEntity.class))
            for (net.minecraft.potion.Effect effect : new net.minecraft.potion.Effect[] {Effects.field_76429_m, Effects.field_76420_g, Effects.field_76444_x}) {
                // 900 ticks for each of the three effects.
                assertEquals(900, s.func_70660_b(effect).func_76459_b());
                assertEquals(6, s.func_70660_b(effect).func_76458_c()); // power IV gives 4 + 2
            }
        // The foreign zombie has no effects at all.
        assertTrue(theirs.func_70651_bq().isEmpty());
    }

    @Test
    void summonedArmedDressesOwnEquippableSummonsByPowerTier() {
        cast("summon_zombie", 0, 0);
        cast("summon_skeleton", 0, 0);
        cast("summon_wolf", 0, 0);
        SUMzombieEntity theirs = foreign();
        cast("summoned_armed", 2, 0); // power II is tier 2: iron armour and an iron sword
        SUMzombieEntity z = own(SUMzombieEntity.class).get(0);
        SUMskeletonEntity s = own(SUMskeletonEntity.class).get(0);
        assertEquals(Items.field_151040_l, held(z, EquipmentSlotType.MAINHAND));
        // The skeleton keeps a bow in its hand while the zombie gets the sword.
        assertEquals(Items.field_151031_f, held(s, EquipmentSlotType.MAINHAND));
        assertEquals(Items.field_151028_Y, held(z, EquipmentSlotType.HEAD));
        assertEquals(Items.field_151028_Y, held(s, EquipmentSlotType.HEAD));
        // Wolves cannot wear gear, and the foreign zombie is not dressed.
        assertTrue(own(SUMwolfEntity.class).get(0).func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
        assertTrue(theirs.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());

        // Sneaking during a power-0 cast gives the skeleton a different weapon and helmet;
        // sneaking is turned off again so later casts are unaffected.
        g.player.setSneaking(true);
        cast("summoned_armed", 0, 0);
        g.player.setSneaking(false);
        assertEquals(Items.field_151041_m, held(s, EquipmentSlotType.MAINHAND));
        assertEquals(Items.field_151024_Q, held(s, EquipmentSlotType.HEAD));
    }

    @Test
    void summonedMagicArmedEnchantsTheGearOwnSummonsWear() {
        cast("summon_zombie", 0, 0);
        cast("summon_skeleton", 0, 0);
        // The power-0 armed cast first gives both mobs gear to enchant.
        cast("summoned_armed", 0, 0);
        SUMzombieEntity z = own(SUMzombieEntity.class).get(0);
        SUMskeletonEntity s = own(SUMskeletonEntity.class).get(0);
        // The zombie's helmet is removed to check that an empty slot gets no gear.
        z.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        cast("summoned_magic_armed", 3, 0); // (int)((1.3 - 1) / 0.1) + 1 = 4
        assertEquals(4, level(Enchantments.field_185302_k, z, EquipmentSlotType.MAINHAND));
        assertEquals(4, level(Enchantments.field_185304_p, z, EquipmentSlotType.MAINHAND));
        assertEquals(4, level(Enchantments.field_185309_u, s, EquipmentSlotType.MAINHAND));
        // The skeleton's bow gets its own enchantment, not the zombie's weapon one.
        assertEquals(0, level(Enchantments.field_185302_k, s, EquipmentSlotType.MAINHAND));
        for (EquipmentSlotType slot : new EquipmentSlotType[] {EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}) {
            // Chest, legs and feet each get level 4, with a different enchantment for each mob
            // kind.
            assertEquals(4, level(Enchantments.field_180310_c, z, slot));
            assertEquals(4, level(Enchantments.field_185307_s, s, slot));
        }
        // The emptied head slot stays empty: only gear already worn is enchanted.
        assertTrue(z.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());
    }
}
