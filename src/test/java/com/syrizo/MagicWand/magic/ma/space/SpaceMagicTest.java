/*
 * Checks the space spells: three town portals that move players to a respawn point, possibly in
 * another dimension, and a short forward flash. A config with damage between players turned off is
 * written before all tests and cleared after them. Each test builds its own TestGame with start().
 * assertAt checks that a player has really moved: its world field, its presence in that world's
 * entity list and its exact position.
 */
package com.syrizo.MagicWand.magic.ma.space;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.TestGame;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Run with player damage off, so that other players are the caster's friends. */
class SpaceMagicTest {
    TestGame g;

    @BeforeAll
    static void friendlyPlayers() { TestGame.writeConfig("[General]\n\"damage between players\" = false\n"); }

    @AfterAll
    static void restoreDefaults() throws Exception { TestGame.clearConfig(); }

    /**
     * Called at the start of each test, after the config has been written.
     */
    private void start() { g = new TestGame(); }

    private ServerPlayerEntity otherPlayer(double x) {
        // The name carries x, so two other players in one test get different names.
        ServerPlayerEntity p = new ServerPlayerEntity(g.level, "Other" + x);
        p.func_70012_b(x, 4, 0.5, 0, 0);
        g.server.joinPlayer(p);
        return p;
    }

    private void assertAt(ServerPlayerEntity p, ServerWorld world, double x, double y, double z) {
        assertSame(world, p.field_70170_p);
        assertTrue(world.entityList().contains(p));
        // A respawn block (x, y, z) is expected at (x + 0.5, y + 0.6875, z + 0.5), as in the tests
        // below.
        assertEquals(new Vector3d(x, y, z), p.func_213303_ch());
    }

    @Test
    void townPortalTakesThePlayerToItsRespawnPointInTheOtherDimension() {
        start();
        g.player.setRespawnPosition(World.theNether, new BlockPos(10, 64, -3));
        g.holdWand(com.syrizo.MagicWand.ItemRegistry.commonWand.get(), "town_portal");
        g.use();
        // The spell is held for 201 ticks and takes effect on release.
        g.tick(201);
        // A fall distance is set just before release so the test can see the teleport reset it.
        g.player.field_70143_R = 3;
        g.release();
        ServerWorld nether = g.server.func_71218_a(World.theNether);
        assertAt(g.player, nether, 10.5, 64.6875, -2.5);
        // The player is taken out of the overworld's entity list, not just given a new world
        // field.
        assertFalse(g.level.entityList().contains(g.player));
        assertEquals(0f, g.player.field_70143_R);
    }

    @Test
    void emergencyTownPortalAlwaysLeavesNauseaAndMovesOnlyWithARespawnPoint() {
        start();
        g.cast("emergency_town_portal");
        // Without a respawn point the caster stays where it was.
        assertAt(g.player, g.level, 0.5, 4, 0.5);
        EffectInstance nausea = g.player.func_70660_b(Effects.field_76431_k);
        // Nausea lasts 600 ticks at amplifier 3 whether or not the player moved.
        assertEquals(600, nausea.func_76459_b());
        assertEquals(3, nausea.func_76458_c());
        // A respawn point in the same world as g.level makes the second cast move the player
        // within that world.
        g.player.setRespawnPosition(World.field_234918_g_, new BlockPos(20, 10, -7));
        g.cast("emergency_town_portal");
        assertAt(g.player, g.level, 20.5, 10.6875, -6.5);
    }

    @Test
    void groupTownPortalTakesTheFriendsAroundAlongToTheCastersRespawnPoint() {
        start();
        // Measured from the caster at x 0.5, "near" is 4 away and "away" is 20 away: the group
        // range lies between them.
        ServerPlayerEntity near = otherPlayer(4.5), away = otherPlayer(20.5);
        g.player.setRespawnPosition(World.theEnd, new BlockPos(-5, 50, 7));
        g.cast("group_town_portal");
        ServerWorld end = g.server.func_71218_a(World.theEnd);
        assertAt(g.player, end, -4.5, 50.6875, 7.5);
        assertAt(near, end, -4.5, 50.6875, 7.5);
        // The friend out of range stays where it was.
        assertAt(away, g.level, 20.5, 4, 0.5);
    }

    @Test
    void flashMovesTheCasterOntoTheGroundThirtyAheadOnBothSides() {
        start();
        g.cast("flash");
        assertEquals(new Vector3d(0.5, 4, 30.5), g.player.func_213303_ch());
        // The client player is checked as well, so both sides show the new position.
        assertEquals(new Vector3d(0.5, 4, 30.5), g.clientPlayer.func_213303_ch());
    }
}
