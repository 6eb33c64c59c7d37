/*
 * Runs the summoned mobs through one shared TestGame. Each test casts a summon magic or spawns a
 * summon directly, advances the world with g.tick, and asserts on targets, positions, saved tags
 * and client-side copies. Because the game is static, clear() runs before each test to reset the
 * level and the player. Tests that loop over several magics also call clear() themselves between
 * rounds. summon() casts and returns the live entities of one class. zombieAt() places a plain
 * zombie at height 4 to serve as attacker or victim.
 */
package com.syrizo.MagicWand.entity.summoned;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EntityRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.summoned.entity.*;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.feature.structure.Structure;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SummonedMobTest {
    /**
     * Every test shares this one game, so anything a test leaves behind is undone only by the
     * clear() that runs before the next one.
     */
    static final TestGame g = new TestGame();

    @BeforeEach
    void clear() {
        // Players are skipped, because g.player is the caster every test depends on.
        for (Entity e : g.level.entityList()) if (!(e instanceof PlayerEntity)) e.func_70106_y();
        g.player.stopRiding();
        g.player.func_70012_b(0.5, 4, 0.5, 0, 0);
        g.player.func_70606_j(20);
        // One tick lets the world apply the removals and the move before the test body runs.
        g.tick(1);
    }

    static <T extends Entity> List<T> summon(String magic, Class<T> c) {
        g.cast(magic);
        // Entities whose field_70128_L is set are left out, as are those not of class c. Several
        // entries can come back: the zombie magic gives at least two, since a later test reads
        // indexes 0 and 1.
        return g.level.entityList().stream().filter(c::isInstance).filter(e -> !e.field_70128_L).map(c::cast).collect(Collectors.toList());
    }

    static ZombieEntity zombieAt(double x, double z) { return g.spawn(new ZombieEntity(g.level), new Vector3d(x, 4, z)); }

    @Test
    void followsItsOwnerAndComesToItFromFar() {
        List<SUMzombieEntity> zs = summon("summon_zombie", SUMzombieEntity.class);
        // The player moves 10 blocks along z, and the summons get 40 ticks to close in to within
        // 3.5.
        g.player.func_70012_b(0.5, 4, 10.5, 0, 0);
        g.tick(40);
        for (SUMzombieEntity z : zs) {
            assertTrue(z.func_70032_d(g.player) <= 3.5, "walked up");
            // The client-level copy, fetched by the same func_145782_y, must report the same
            // func_226281_cx_ within 1e-9, so the movement has reached the client.
            assertEquals(z.func_226281_cx_(), g.clientLevel.func_73045_a(z.func_145782_y()).func_226281_cx_(), 1e-9);
        }
        // This second move is 50 blocks beyond the first spot, and 11 ticks later every summon
        // must be within 4.4 of the player.
        g.player.func_70012_b(0.5, 4, 60.5, 0, 0);
        g.tick(11);
        for (SUMzombieEntity z : zs) assertTrue(z.func_70032_d(g.player) < 4.4, "came over");
    }

    @Test
    void fightsWhatHurtsItsOwnerAndWhatItsOwnerHits() {
        List<SUMzombieEntity> zs = summon("summon_zombie", SUMzombieEntity.class);
        // biter sits 6 blocks along z and victim 4 blocks beyond it on x, so the two targets are
        // distinct entities.
        ZombieEntity biter = zombieAt(0.5, 6), victim = zombieAt(4.5, 6);
        biter.func_70652_k(g.player);
        g.tick(1);
        for (SUMzombieEntity z : zs) assertSame(biter, z.func_70638_az());
        // One tick later the player's own hit replaces the earlier target, so the most recent
        // event decides what the summons fight.
        g.player.meleeAttack(victim);
        g.tick(1);
        for (SUMzombieEntity z : zs) assertSame(victim, z.func_70638_az());
        // The victim's value is recorded, and 40 more ticks must lower it, so the summons land
        // blows and do not merely pick a target.
        float h = victim.func_110143_aJ();
        g.tick(40);
        assertTrue(victim.func_110143_aJ() < h);
    }

    @Test
    void everyFightingKindStrikesTheOwnersAttackerButNeverTheOwner() {
        for (String magic : new String[] {"summon_skeleton", "summon_blaze", "summon_wolf", "summon_wither_skeleton", "summon_drowned", "summon_iron_golem", "summon_ravager", "summon_wither"}) {
            // Each kind starts from a fresh clear(); its zombie attacker stands at z = 8.
            clear();
            g.cast(magic);
            g.tick(1);
            ZombieEntity biter = zombieAt(0.5, 8);
            biter.func_70652_k(g.player);
            float owner = g.player.func_110143_aJ();
            // The loop stops as soon as the attacker drops below 20 or after 1200 ticks, whichever
            // comes first.
            for (int t = 0; t < 1200 && biter.func_110143_aJ() >= 20f; t++) g.tick(1); // the blaze's fireballs spread
            assertTrue(biter.func_110143_aJ() < 20f, magic);
            // The owner's value must equal exactly what it was right after being bitten, so
            // nothing the summons fired reached their owner.
            assertEquals(owner, g.player.func_110143_aJ(), magic);
        }
    }

    @Test
    void sparesItsOwnerAndItsOwnersOtherSummons() {
        List<SUMzombieEntity> zs = summon("summon_zombie", SUMzombieEntity.class);
        SUMzombieEntity a = zs.get(0), b = zs.get(1);
        g.tick(1);
        // The owner hits a first, then b hits a. Each hit must land, and 20 ticks later neither
        // summon may hold a target.
        for (LivingEntity hitter : new LivingEntity[] {g.player, b}) {
            float h = a.func_110143_aJ();
            if (hitter == b) b.func_70652_k(a); else g.player.meleeAttack(a);
            assertTrue(a.func_110143_aJ() < h);
            g.tick(20);
            assertNull(a.func_70638_az());
            assertNull(b.func_70638_az());
        }
    }

    @Test
    void callsNearbyIdleSummonsOntoItsAttacker() {
        SUMzombieEntity z = summon("summon_zombie", SUMzombieEntity.class).get(0);
        List<SUMskeletonEntity> ss = summon("summon_skeleton", SUMskeletonEntity.class);
        ZombieEntity attacker = zombieAt(0.5, 6), busy = zombieAt(0.5, -6);
        // z stands at z = 3, one skeleton 3 blocks from it along x, and the other skeleton 9
        // blocks away.
        z.func_70107_b(0.5, 4, 3);
        ss.get(0).func_70107_b(3.5, 4, 3);
        ss.get(1).func_70107_b(9.5, 4, 3);
        // This summon is spawned directly and given the same owner by hand. It is already set on
        // busy before the attack.
        SUMzombieEntity other = g.spawn(new SUMzombieEntity(EntityRegistry.sUMzombieEntity.get(), g.level), new Vector3d(0.5, 4, 1));
        other.sumSetOwner(g.player);
        other.func_70624_b(busy);
        // The checks follow with no tick, so the rallying happens inside the hit itself. Only the
        // near idle skeleton joins, the far one stays idle, and the busy summon keeps busy.
        attacker.func_70652_k(z);
        assertSame(attacker, ss.get(0).func_70638_az());
        assertNull(ss.get(1).func_70638_az());
        assertSame(busy, other.func_70638_az());
    }

    @Test
    void callsOnlyItsOwnersSummonsNeverTheAttackersOwnOnes() {
        // Every registered summon kind, horses and wolf included, is tried in turn as the one that
        // gets attacked.
        for (EntityType<?> kind : new EntityType<?>[] {EntityRegistry.sUMzombieEntity.get(), EntityRegistry.sUMskeletonEntity.get(), EntityRegistry.sUMblazeEntity.get(),
                EntityRegistry.sUMdrownedEntity.get(), EntityRegistry.sUMwitherSkeletonEntity.get(), EntityRegistry.sUMravagerEntity.get(), EntityRegistry.sUMironGolem.get(),
                EntityRegistry.sUMwitherEntity.get(), EntityRegistry.sUMhorseEntity.get(), EntityRegistry.sUMskeletonHorseEntity.get(), EntityRegistry.sUMwolfEntity.get()}) {
            clear();
            ZombieEntity attacker = zombieAt(0.5, 6);
            Entity ours = g.spawn(kind.func_200721_a(g.level), new Vector3d(0.5, 4, 3));
            ((SummonedMob) ours).sumSetOwner(g.player);
            SUMzombieEntity theirs = g.spawn(new SUMzombieEntity(EntityRegistry.sUMzombieEntity.get(), g.level), new Vector3d(1.5, 4, 3));
            // theirs is owned by the attacker, so it belongs to a different owner than ours.
            theirs.sumSetOwner(attacker);
            attacker.func_70652_k(ours);
            // The kind's registry name labels any failing round.
            assertNull(theirs.func_70638_az(), String.valueOf(kind.getRegistryName())); // not set on its own owner
        }
    }

    @Test
    void dropsNothingWhenKilled() {
        SUMwitherSkeletonEntity s = summon("summon_wither_skeleton", SUMwitherSkeletonEntity.class).get(0);
        // A main-hand drop chance of 2f is above any random roll, so any held item would drop
        // unless the summon keeps it back.
        s.setDropChance(EquipmentSlotType.MAINHAND, 2f);
        // A 1000-strength player attack must be accepted and end the summon within one tick.
        assertTrue(s.func_70097_a(DamageSource.playerAttack(g.player), 1000));
        g.tick(1);
        assertTrue(s.hasDied());
        assertTrue(g.level.entityList().stream().noneMatch(e -> e instanceof ItemEntity));
    }

    @Test
    void keepsOwnerAndLifetimeThroughSaveAndLoadThenVanishes() {
        SUMwolfEntity w = summon("summon_wolf", SUMwolfEntity.class).get(0);
        // After 3450 ticks the wolf saves 150 in lifeTick, which with the 3450 already spent makes
        // 3600.
        g.tick(3450);
        CompoundNBT saved = w.func_189511_e(new CompoundNBT());
        assertEquals(150, saved.func_74762_e("lifeTick"));
        // Every SUMwolfEntity is discarded and a tick passes, so the wolf added back is a new
        // entity built only from the saved tag.
        for (Entity e : g.level.entityList()) if (e instanceof SUMwolfEntity) e.func_70106_y();
        g.tick(1);
        SUMwolfEntity back = EntityRegistry.sUMwolfEntity.get().func_200721_a(g.level);
        back.func_70020_e(saved);
        g.level.func_217376_c(back);
        // The owner is restored from the tag alone.
        assertSame(g.player, back.sumGetOwner());
        // 120 + 30 = 150 ticks leave the reloaded wolf alive, and the 151st tick removes it both
        // on the server and in the client copy.
        g.tick(120);
        Entity copy = g.clientLevel.func_73045_a(back.func_145782_y());
        assertFalse(copy == null || copy.field_70128_L);
        g.tick(30);
        assertFalse(back.field_70128_L);
        g.tick(1);
        assertTrue(back.field_70128_L && copy.field_70128_L);
    }

    @Test
    void theHorsesCarryTheirRider() {
        for (String magic : new String[] {"summon_hrose", "summon_skeleton_horse"}) {
            // The cast may create other living entities, so the first SummonedMob among them is
            // taken as the mount.
            LivingEntity h = summon(magic, LivingEntity.class).stream().filter(e -> e instanceof SummonedMob).findFirst().get();
            double x = h.func_226277_ct_();
            h.interact(g.player, Hand.MAIN_HAND);
            assertSame(h, g.player.getVehicleEntity(), magic);
            g.player.field_70177_z = 90; // looking towards -x
            g.player.forwardInput = 1;
            // 20 ticks of forward input at 0.2 a tick move the horse 20 × 0.2 = 4 blocks toward
            // −x. The 80 idle ticks that follow add nothing, so x ends 4 lower within 1e-6.
            g.tick(20);
            g.player.forwardInput = 0;
            g.tick(80);
            assertEquals(x - 20 * 0.2f, h.func_226277_ct_(), 1e-6, magic);
            // The rider sits 1.6 × 0.75 = 1.2 above the horse, and the player's value stays at the
            // 20 set in clear().
            assertEquals(h.func_226278_cu_() + 1.6 * 0.75, g.player.func_226278_cu_(), 1e-6, magic);
            assertEquals(20f, g.player.func_110143_aJ(), magic);
            g.player.stopRiding();
        }
    }

    @Test
    void theWolfHeadsForTheStructureOfTheOffHandItem() {
        BlockPos stronghold = new BlockPos(0, 4, 40);
        // The only structure placed in the level is at (0, 4, 40), the spot the wolf must report.
        g.level.func_72863_F().func_201711_g().placeStructure(Structure.field_236375_k_, stronghold);
        g.player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151061_bv));
        SUMwolfEntity w = summon("summon_wolf", SUMwolfEntity.class).get(0);
        // Interaction toggles the search: the first click stores the structure position, the
        // second resets it to the same BlockPos.field_177992_a instance, and the third starts it
        // again.
        w.interact(g.player, Hand.MAIN_HAND);
        assertEquals(stronghold, w.getFIND());
        w.interact(g.player, Hand.MAIN_HAND);
        assertSame(BlockPos.field_177992_a, w.getFIND(), "a second click calls the search off");
        w.interact(g.player, Hand.MAIN_HAND);
        // Client particles are cleared so the final check only sees those made during the walk.
        Minecraft.func_71410_x().field_71452_i.clear();
        // For at most 400 ticks the player is moved onto the wolf each tick, until the wolf ends
        // the search by going back to field_177992_a.
        for (int i = 0; i < 400 && w.getFIND() != BlockPos.field_177992_a; i++) {
            g.player.func_70012_b(w.func_226277_ct_(), 4, w.func_226281_cx_(), 0, 0);
            g.tick(1);
        }
        assertSame(BlockPos.field_177992_a, w.getFIND());
        // The wolf must stop within 5 blocks horizontally of the stronghold, and at least one
        // particle of the checked type must lie within 8 of it.
        assertTrue(Math.hypot(w.func_226277_ct_(), w.func_226281_cx_() - 40) <= 5);
        assertTrue(Minecraft.func_71410_x().field_71452_i.particlesOf(ParticleTypes.field_197633_z).stream().anyMatch(p -> Math.hypot(p.x(), p.z() - 40) < 8));
    }
}
