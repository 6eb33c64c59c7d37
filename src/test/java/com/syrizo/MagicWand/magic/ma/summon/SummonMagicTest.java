/*
 * Checks each summon spell's mobs: how many there are, owner, health, attack, held item, lifetime
 * and the client copy. A recast replaces only the caster's own summons of that kind. One TestGame
 * is shared across the tests, so clear() removes every non-player entity before each test. cast()
 * enchants the wand on both the server and the client player, then uses it for useTime + 1 ticks
 * and releases it.
 */
package com.syrizo.MagicWand.magic.ma.summon;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.summoned.SummonedMob;
import com.syrizo.MagicWand.entity.summoned.entity.*;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SummonMagicTest {
    /**
     * Static, so the world and the players last across tests.
     */
    static final TestGame g = new TestGame();

    @BeforeEach
    void clear() {
        for (Entity e : g.level.entityList()) if (!(e instanceof PlayerEntity)) e.func_70106_y();
        // One tick lets the removals made above take effect before the test starts.
        g.tick(1);
    }

    /** Casts from a fresh common wand carrying summon-number, summon-value and effect-persistence at these levels. */
    static void cast(String name, int num, int value, int persistence) {
        g.holdWand(ItemRegistry.commonWand.get(), name);
        // The server and client stacks are enchanted alike, so both sides read the same levels.
        for (ItemStack w : new ItemStack[] {g.player.func_184614_ca(), g.clientPlayer.func_184614_ca()}) {
            if (num > 0) w.func_77966_a(EnchantmentRegistry.summonNumAddedEN.get(), num);
            if (value > 0) w.func_77966_a(EnchantmentRegistry.summonValueAddedEN.get(), value);
            if (persistence > 0) w.func_77966_a(EnchantmentRegistry.effectPersistenceEN.get(), persistence);
        }
        g.use();
        // useTime + 1 ticks finish the charge before release.
        g.tick(TestGame.magic(name).getUseTime() + 1);
        g.release();
    }

    static <T extends Entity> List<T> live(Class<T> c) {
        return g.level.entityList().stream().filter(c::isInstance).filter(e -> !e.field_70128_L).map(c::cast).collect(Collectors.toList());
    }

    /**
     * The lifetime is read from the entity's saved data under "lifeTick".
     */
    static int lifeTick(Entity e) { return e.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"); }

    @Test
    void eachSummonMagicBringsItsMobsForTheCaster() {
        // summon-number III, summon-value II (x(1 + 0.3)), persistence III: (int)(3600 * (1f + 3 / 10f)) = 4679
        Object[][] table = {
            {"summon_zombie", SUMzombieEntity.class, 5, 20.0, 2.0, null},
            {"summon_skeleton", SUMskeletonEntity.class, 5, 20.0, 2.0, Items.field_151031_f},
            {"summon_blaze", SUMblazeEntity.class, 4, 30.0, 4.0, null},
            {"summon_hrose", SUMhorseEntity.class, 4, 15.0, null, null},
            {"summon_wolf", SUMwolfEntity.class, 6, 10.0, 2.0, null},
            {"summon_skeleton_horse", SUMskeletonHorseEntity.class, 2, 15.0, null, null},
            {"summon_wither_skeleton", SUMwitherSkeletonEntity.class, 3, 40.0, 4.0, Items.field_151052_q},
            {"summon_drowned", SUMdrownedEntity.class, 5, 30.0, 5.0, Items.field_203184_eO},
            {"summon_iron_golem", SUMironGolem.class, 2, 100.0, 12.0, null},
            {"summon_ravager", SUMravagerEntity.class, 2, 100.0, 15.0, null},
            {"summon_wither", SUMwitherEntity.class, 1, 300.0, 15.0, null},
        };
        // 0.3f is widened to double, so k is a hair off 1.3 and the expected values below use the
        // same k.
        double k = 1 + (double) 0.3f;
        for (Object[] row : table) {
            String name = (String) row[0];
            cast(name, 3, 2, 3);
            List<? extends LivingEntity> mobs = live(((Class<?>) row[1]).asSubclass(LivingEntity.class));
            assertEquals(row[2], mobs.size(), name);
            for (LivingEntity m : mobs) {
                assertSame(g.player, ((SummonedMob) m).sumGetOwner(), name);
                // The expected max health is the double product cast to float, e.g. zombie 20 * k
                // to 26f.
                assertEquals((float) ((double) row[3] * k), m.func_110138_aP(), name);
                assertEquals(m.func_110138_aP(), m.func_110143_aJ(), name);
                // Mobs with null in the table, the horses, have no attack damage attribute at all.
                if (row[4] == null) assertNull(m.func_110148_a(Attributes.field_233823_f_), name);
                else assertEquals((double) row[4] * k, m.func_233637_b_(Attributes.field_233823_f_), 1e-12, name);
                if (row[5] == null) assertTrue(m.func_184614_ca().func_190926_b(), name);
                else assertEquals(row[5], m.func_184614_ca().func_77973_b(), name);
                assertEquals(4679, lifeTick(m), name);
                // Each summon has a client copy under the same id.
                assertNotNull(g.clientLevel.func_73045_a(m.func_145782_y()), name);
            }
        }
    }

    @Test
    void aRecastReplacesOnlyTheCastersOwnSummonsOfThatKindNearby() {
        cast("summon_zombie", 0, 0, 0);
        List<SUMzombieEntity> first = live(SUMzombieEntity.class);
        // Without summon-number a zombie cast gives 2, against 5 with level III in the table.
        assertEquals(2, first.size());
        assertEquals(22f, first.get(0).func_110138_aP()); // summon-value 0 still adds (0 + 1) / 10
        assertEquals(3600, lifeTick(first.get(0)));
        cast("summon_skeleton", 0, 0, 0);
        // The stranger stands 40 away, but its summon stands 3 ahead of the caster, close enough
        // for the recast to reach it.
        ZombieEntity stranger = g.spawn(new ZombieEntity(g.level), new Vector3d(5, 4, 40));
        SUMzombieEntity theirs = summon(stranger, new Vector3d(0.5, 4, 3));
        ZombieEntity plain = g.zombieAhead(3);

        cast("summon_zombie", 0, 0, 0);
        for (SUMzombieEntity z : first) assertTrue(z.field_70128_L);
        List<SUMzombieEntity> now = live(SUMzombieEntity.class);
        // The 2 new own zombies plus the stranger's one.
        assertEquals(3, now.size());
        assertTrue(now.contains(theirs));
        assertFalse(plain.field_70128_L);
        // The skeletons, another kind, survive the zombie recast.
        assertEquals(2, live(SUMskeletonEntity.class).size());
        // One tick is needed before the client copies of the replaced zombies disappear.
        g.tick(1);
        for (SUMzombieEntity z : first) assertNull(g.clientLevel.func_73045_a(z.func_145782_y()));
    }

    private static SUMzombieEntity summon(LivingEntity owner, Vector3d at) {
        SUMzombieEntity z = new SUMzombieEntity(EntityRegistry.sUMzombieEntity.get(), g.level);
        z.sumSetOwner(owner);
        z.setLifeTick(3600);
        // The owner is set before spawning, so the zombie is in the world already owned.
        return g.spawn(z, at);
    }
}
