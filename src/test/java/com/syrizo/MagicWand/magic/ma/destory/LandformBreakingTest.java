/*
 * Runs magics with the config switch that allows breaking the landform, written once before all
 * tests and cleared after them, and checks that real blocks now change. airAtGround counts air
 * cells from y 0 to 3 in a square of radius r around (x0, z0), so removed ground shows up in the
 * count.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.TestGame;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The magics whose blocks changes the config's "can break landform" allows. */
class LandformBreakingTest {
    TestGame g;

    /**
     * Written before any TestGame in this class is built, so every game here reads the switch as
     * true.
     */
    @BeforeAll
    static void allowBreaking() { TestGame.writeConfig("[General]\n\"can break landform\" = true\n"); }

    @BeforeEach
    void start() { g = new TestGame(); }

    @AfterAll
    static void restoreDefaults() throws Exception { TestGame.clearConfig(); }

    private int airAtGround(int x0, int z0, int r) {
        int n = 0;
        for (int x = x0 - r; x <= x0 + r; x++) for (int y = 0; y <= 3; y++) for (int z = z0 - r; z <= z0 + r; z++)
            if (g.level.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) n++;
        return n;
    }

    @Test
    void earthquakeTearsUpTheRealGroundAsFallingBlocks() {
        g.zombieAhead(5);
        g.cast("earthquake");
        g.tick(6);
        // Ten real falling blocks after 6 ticks, the same number as the first wave's cells.
        assertEquals(10, g.level.entityList().stream().filter(e -> e instanceof FallingBlockEntity).count());
        assertEquals(10, airAtGround(0, 5, 3)); // the first wave: ground cells within 2 of (0.5, 4, 5.5)
    }

    @Test
    void burstEnergyBeamCannonBlastsACraterWhereTheBeamMeetsTheGround() {
        // The server and client players get the same pose, pitched 30 downward, so the beam is
        // traced the same way on both sides.
        g.player.func_70012_b(40.5, 4, 0.5, 0, 30);
        g.clientPlayer.func_70012_b(40.5, 4, 0.5, 0, 30);
        g.cast("burst_energy_beam_cannon", 2); // one explosion, power 3
        // beam from the right hand, (-1.0825, -1, 1.732) off the eyes, meets the ground at (39.42, 4, 3.31)
        assertTrue(g.level.func_180495_p(new BlockPos(39, 3, 3)).func_196958_f());
        assertTrue(g.level.func_180495_p(new BlockPos(39, 2, 3)).func_196958_f());
        // The crater reaches down to y 2 while y 0 stays solid, and the broken blocks drop as
        // items.
        assertFalse(g.level.func_180495_p(new BlockPos(39, 0, 3)).func_196958_f());
        assertTrue(g.level.entityList().stream().anyMatch(e -> e instanceof ItemEntity));
    }
}
