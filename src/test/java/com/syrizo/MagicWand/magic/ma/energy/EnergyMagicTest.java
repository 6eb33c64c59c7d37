/*
 * Tests the energy magics. hold equips and starts using a common wand with optional power and
 * persistence, and cast adds the charge plus extra ticks and then releases. The tests read
 * positions, velocities, effects, NBT counters and health. Where a magic acts on both sides, the
 * server and client players are kept in step, as look does for pitch. The expected numbers follow
 * p = 1 + 0.1 per power level and d = 1 + 0.1 per persistence level, so power II gives 1.2 and
 * persistence V gives 1.5.
 */
package com.syrizo.MagicWand.magic.ma.energy;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicCannonEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicFieldEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicMissileEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class EnergyMagicTest {
    final TestGame g = new TestGame();

    /** Holds a common wand of the magic, enchanted with power and effect persistence at the given levels, and starts using it. */
    private ItemStack hold(String name, int power, int persistence) {
        ItemStack wand = g.holdWand(ItemRegistry.commonWand.get(), name);
        if (power > 0) wand.func_77966_a(EnchantmentRegistry.magicIncreaseEN.get(), power);
        if (persistence > 0) wand.func_77966_a(EnchantmentRegistry.effectPersistenceEN.get(), persistence);
        // A copy in the client's main hand keeps both sides on the same enchanted wand.
        g.clientPlayer.func_184611_a(Hand.MAIN_HAND, wand.func_77946_l());
        g.use();
        return wand;
    }

    /** Casts it: charges, then holds a continuous magic the given ticks more, and releases. */
    private ItemStack cast(String name, int power, int persistence, int extra) {
        ItemStack wand = hold(name, power, persistence);
        // Use time plus one finishes the charge, and extra is added whatever the use type is.
        g.tick(TestGame.magic(name).getUseTime() + 1 + extra);
        g.release();
        return wand;
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        return g.level.entityList().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Sets the same pitch on both players; a negative pitch looks up.
     */
    private void look(float pitch) { g.player.field_70125_A = pitch; g.clientPlayer.field_70125_A = pitch; }

    @Test
    void burstEnergyBeamCannonExplodesWhereTheBeamMeetsATarget() {
        ZombieEntity zombie = g.spawn(new ZombieEntity(g.level), new Vector3d(-0.75, 4, 8)); // on the beam from the right hand
        cast("burst_energy_beam_cannon", 0, 0, 2);
        // power 3 at (-0.75, 5.62, 7.7): 1 + 7 * 3 * (1 - 1.6476 / 6) = 16.234, less 0.4 of 25 for the zombie's armour
        assertEquals(20 - 16.234 * 0.984, zombie.func_110143_aJ(), 0.001);
        // The caster keeps full health, and the ground under the zombie stays in place.
        assertEquals(20f, g.player.func_110143_aJ());
        assertFalse(g.level.func_180495_p(new BlockPos(-1, 3, 7)).func_196958_f());
    }

    @Test
    void catapultPushesTheCasterAlongItsLookOnBothSides() {
        look(-30);
        hold("catapult", 0, 0);
        g.tick(11);
        Vector3d before = g.player.func_213322_ci(), clientBefore = g.clientPlayer.func_213322_ci();
        g.release();
        // Pitch -30 gives the look (0, 0.5, 0.866), and scaling by (1.5, 3, 1.5) gives (0, 1.5,
        // 1.299).
        Vector3d push = new Vector3d(0, 1.5, 1.5 * Math.cos(Math.toRadians(30))); // look * (1.5, 3, 1.5)
        // The change in velocity across the release is compared on the server and client alike.
        assertEquals(0, g.player.func_213322_ci().func_178788_d(before).func_72438_d(push), 1e-6);
        assertEquals(0, g.clientPlayer.func_213322_ci().func_178788_d(clientBefore).func_72438_d(push), 1e-6);
    }

    @Test
    void flyLiftsTheCasterAndKeepsSlowFalling() {
        // Looking straight up with 20 extra channelled ticks lifts the caster from y 4 to above y
        // 6.
        look(-90);
        cast("fly", 0, 0, 20);
        assertTrue(g.player.func_226278_cu_() > 6, "y " + g.player.func_226278_cu_());
        EffectInstance slow = g.player.func_70660_b(Effects.field_204839_B);
        assertEquals(1, slow.func_76458_c());
        assertEquals(95, slow.func_76459_b()); // given on the 20th tick, 5 ticks before the release
    }

    @Test
    void magicBombingRainsCannonballsAroundAndAboveTheCaster() {
        hold("magic_bombing", 0, 0);
        g.tick(81);
        List<MagicCannonEntity> seen = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            g.tick(1);
            for (MagicCannonEntity c : all(MagicCannonEntity.class)) {
                // seen makes each cannonball checked only once, on the tick it first appears.
                if (seen.contains(c)) continue;
                seen.add(c);
                // Each cannonball spawns at y 7, within 3 blocks of the caster horizontally.
                assertEquals(7, c.func_226278_cu_(), 1e-9);
                assertTrue(Math.abs(c.func_226277_ct_() - 0.5) <= 3 && Math.abs(c.func_226281_cx_()) <= 3);
                assertEquals(5f, c.getHurtDamage());
                assertEquals(3, c.func_213322_ci().func_72433_c(), 0.1); // shot with spread 1
            }
        }
        g.release();
        assertFalse(seen.isEmpty());
    }

    @Test
    void magicCannonFiresFromTheRightHandAndBlastsWhatItHits() {
        ZombieEntity zombie = g.spawn(new ZombieEntity(g.level), new Vector3d(-0.5, 4, 6));
        cast("magic_cannon", 0, 0, 0);
        MagicCannonEntity c = all(MagicCannonEntity.class).get(0);
        // Starts at the right-hand offset (-0.5, 5.62, 0.5), in line with the zombie at x -0.5.
        assertEquals(0, c.func_213303_ch().func_72438_d(new Vector3d(-0.5, 5.62, 0.5)), 1e-6);
        assertEquals(5f, c.getHurtDamage());
        assertEquals(2.5, c.func_213322_ci().field_72449_c, 0.1);
        g.tick(4);
        assertTrue(c.field_70128_L);
        // Health below 15 needs both the direct hit and the blast, and the block under the impact
        // stays in place.
        assertTrue(zombie.func_110143_aJ() < 15, "direct hit and blast: " + zombie.func_110143_aJ());
        assertFalse(g.level.func_180495_p(new BlockPos(-1, 3, 6)).func_196958_f());
    }

    @Test
    void magicFieldTakesTheHitsAimedAtItsOwnerFromOutside() {
        cast("magic_field", 0, 0, 10);
        MagicFieldEntity field = all(MagicFieldEntity.class).get(0);
        assertEquals(g.player.func_213303_ch(), field.func_213303_ch());
        int life = field.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick");
        assertEquals(600 + 2 * 15 - 9, life); // spawned on the 1st of 10 channelled ticks, +15 on 2 of them
        ZombieEntity far = g.spawn(new ZombieEntity(g.level), new Vector3d(0.5, 4, 10.5));
        // The far zombie at z 10.5 attacks from outside the field. The hit is refused, health
        // stays at 20, and the field's lifeTick pays the 6 damage instead.
        assertFalse(g.player.func_70097_a(DamageSource.mobAttack(far), 6));
        assertEquals(20f, g.player.func_110143_aJ());
        assertEquals(life - 6, field.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"));
        ZombieEntity near = g.spawn(new ZombieEntity(g.level), new Vector3d(0.5, 4, 3.5));
        // The near zombie at z 3.5 is inside the field, so its 6 damage lands: 20 - 6 = 14.
        assertTrue(g.player.func_70097_a(DamageSource.mobAttack(near), 6));
        assertEquals(14f, g.player.func_110143_aJ());
    }

    @Test
    void magicMissileFiresOneMissileOrMoreUnderScattering() {
        ZombieEntity zombie = g.zombieAhead(5);
        g.cast("magic_missile");
        assertEquals(3f, all(MagicMissileEntity.class).get(0).getHurtDamage());
        g.tick(5);
        // After 5 ticks the zombie has taken the missile's 3 damage: 20 - 3 = 17.
        assertEquals(17f, zombie.func_110143_aJ());
        g.player.func_195064_c(new EffectInstance(EffectRegistry.scatteringMissileEffect.get(), 100, 2));
        g.cast("magic_missile");
        assertEquals(6, all(MagicMissileEntity.class).size()); // amplifier 2 + 4
    }

    @Test
    void magicShieldPushesAnEnemyInItsBandAwayAndChargesTheWand() {
        ZombieEntity zombie = g.zombieAhead(2);
        ItemStack wand = cast("magic_shield", 0, 0, 1);
        assertEquals(20 + 5, wand.func_77952_i()); // start cost, then (int) (5 * 1.1) for a small enemy
        g.tick(2);
        // Two ticks later the zombie has been pushed from z 2.5 to beyond 3.
        assertTrue(zombie.func_226281_cx_() > 3, "z " + zombie.func_226281_cx_());
    }

    @Test
    void rayGatlinHurtsEveryoneOnTheRayByPowerNotPersistence() {
        ZombieEntity near = g.zombieAhead(10), far = g.zombieAhead(20);
        // Power II and persistence V with 2 extra channelled ticks. The zombies at 10 and 20
        // blocks end with equal health, so distance along the ray does not lower the damage.
        cast("ray_gatlin", 2, 5, 2);
        assertEquals(14f, near.func_110143_aJ(), 1e-5); // 5 * power 1.2; persistence 1.5 must not count
        assertEquals(14f, far.func_110143_aJ(), 1e-5);
    }

    @Test
    void scatterMissileGivesItsEffectScaledByPowerAndPersistence() {
        cast("scatter_missile", 3, 5, 0);
        EffectInstance e = g.player.func_70660_b(EffectRegistry.scatteringMissileEffect.get());
        assertEquals(3, e.func_76458_c()); // (int) min((1.3 - 1) * 10, 4)
        assertEquals(2700, e.func_76459_b()); // 1800 * 1.5
    }

    @Test
    void telekineticPullsASmallTargetButNotABigOne() {
        ZombieEntity zombie = g.zombieAhead(10);
        cast("telekinetic", 0, 0, 2);
        // A small target gets both effects at amplifier 2 and is drawn toward the caster, along
        // negative z.
        assertEquals(2, zombie.func_70660_b(Effects.field_188424_y).func_76458_c());
        assertEquals(2, zombie.func_70660_b(Effects.field_204839_B).func_76458_c());
        assertTrue(zombie.func_213322_ci().field_72449_c < 0);
        // Clearing the effect first means the later null check shows the second cast added
        // nothing.
        zombie.func_195063_d(Effects.field_188424_y);
        // Raising this attribute to 200 makes the zombie the big target that the magic leaves
        // alone.
        zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        cast("telekinetic", 0, 0, 2);
        assertNull(zombie.func_70660_b(Effects.field_188424_y));
    }
}
