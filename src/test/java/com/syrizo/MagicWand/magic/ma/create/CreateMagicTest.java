/*
 * Exercises the create magics in a new TestGame. Each test casts through the local helper, which
 * can enchant power and either release a continuous magic or leave it held. It then inspects the
 * spawned entities, their saved NBT, effects, blocks and drops. all filters the level's entity
 * list by class, and nbt writes an entity into a new compound so that counters such as lifeTick
 * can be read. The expected positions put the caster at x 0.5, z 0.5, facing +z, over solid ground
 * up to y 3.
 */
package com.syrizo.MagicWand.magic.ma.create;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.magicEntity.entity.HurricaneEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberArrayEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.TornadoEntity;
import com.syrizo.MagicWand.magic.type.MagicUseType;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class CreateMagicTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own game.
     */
    final TestGame g = new TestGame();

    /** Casts from a common wand with the power enchantment at the given level, holding a continuous one |extra| ticks past charging (still held when extra < 0). */
    private void cast(String name, int power, int extra) {
        ItemStack wand = g.holdWand(ItemRegistry.commonWand.get(), name);
        if (power > 0) wand.func_77966_a(EnchantmentRegistry.magicIncreaseEN.get(), power);
        // The client player holds a copy of the enchanted wand, so both sides carry the same power
        // level.
        g.clientPlayer.func_184611_a(Hand.MAIN_HAND, wand.func_77946_l());
        g.use();
        // Ticks through the charge plus |extra| for a continuous magic. With extra -1 the magic
        // channels one tick and the release is skipped, so it is still running.
        g.tick(TestGame.magic(name).getUseTime() + 1 + (TestGame.magic(name).getUseType() == MagicUseType.CONTINUOUS ? Math.abs(extra) : 0));
        if (extra >= 0) g.release();
    }

    /**
     * Matches by class, so subclasses count too, and the result keeps the level's entity-list
     * order.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return g.level.entityList().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static CompoundNBT nbt(Entity e) { return e.func_189511_e(new CompoundNBT()); }

    @Test
    void earthLadderGivesTheEffectThatBuildsUnderTheFeet() {
        cast("earth_ladder", 0, 0);
        EffectInstance effect = g.player.func_70660_b(EffectRegistry.earthLadderEffect.get());
        // With no power enchantment the effect has 2400 ticks at amplifier 0.
        assertEquals(2400, effect.func_76459_b());
        assertEquals(0, effect.func_76458_c());
        // Raising the player to y 10 leaves air below the feet. Two ticks later the block under
        // the feet must be the one the effect places.
        g.player.func_70107_b(0.5, 10, 0.5);
        g.tick(2);
        assertSame(Blocks.field_150346_d, g.level.func_180495_p(g.player.func_233580_cy_().func_177977_b()).func_177230_c());
    }

    @Test
    void hurricaneSpawnsAtTheLookedGroundAndLivesOnWhileChannelled() {
        ZombieEntity zombie = g.spawn(new ZombieEntity(g.level), new Vector3d(5.5, 4, 60.5));
        cast("hurricane", 0, -1); // charged and channelled one tick, still held
        // It stands on the look line at x 0.5, z 60.5, not at the zombie's x 5.5.
        HurricaneEntity h = all(HurricaneEntity.class).get(0);
        assertEquals(new Vector3d(0.5, 4, 60.5), h.func_213303_ch());
        assertSame(g.player, h.getOwner());
        // 19 more held ticks make 20 channelled ticks before the release.
        g.tick(19);
        g.release();
        assertEquals(1200, nbt(h).func_74762_e("maxLifeTick"));
        assertEquals(300 + 4 * 7 - 19, nbt(h).func_74762_e("lifeTick")); // spawned on the 1st of 20 channelled ticks, +7 on 4 of them
        assertEquals(4f, h.getDamage());
        // Health lost in whole multiples of 4 shows that each hit dealt the hurricane's 4 damage.
        assertTrue(zombie.func_110143_aJ() < 20 && (20 - zombie.func_110143_aJ()) % 4 == 0);
    }

    @Test
    void lightsaberArrayHangsAboveTheTargetAndRainsBlades() {
        // The zombie at z 5.5 is the target the array hangs above, at y 29.
        g.zombieAhead(5);
        cast("lightsaber_array", 0, 0);
        LightsaberArrayEntity array = all(LightsaberArrayEntity.class).get(0);
        assertEquals(new Vector3d(0.5, 29, 5.5), array.func_213303_ch());
        assertEquals(160, nbt(array).func_74762_e("lifeTick"));
        assertEquals(5f, array.getDamage());
        // 30 ticks give 30 blades, one per tick.
        g.tick(30);
        List<LightsaberEntity> blades = all(LightsaberEntity.class);
        assertEquals(30, blades.size());
        for (LightsaberEntity b : blades) {
            assertEquals(5f, b.getHurtDamage());
            double dx = b.func_226277_ct_() - 0.5, dz = b.func_226281_cx_() - 5.5; // within 4, drifting 0.1 a tick while falling
            assertTrue(dx >= -4 && dx <= 5 && dz >= -4 && dz <= 5, dx + " " + dz);
        }
    }

    @Test
    void lightsaberImpactShootsOneBladePerTickWithPowerScaledDamage() {
        // Power V makes p 1.5, and 10 channelled ticks give 10 blades.
        cast("lightsaber_impact", 5, 10);
        List<LightsaberEntity> blades = all(LightsaberEntity.class);
        assertEquals(10, blades.size());
        for (LightsaberEntity b : blades) {
            assertEquals(10.5f, b.getHurtDamage()); // 7 * 1.5
            assertSame(g.player, b.func_234616_v_());
        }
    }

    @Test
    void lightsaberStrikeHitsTheZombieAheadAndLaunchesIt() {
        ZombieEntity zombie = g.zombieAhead(5);
        cast("lightsaber_strike", 0, 0);
        g.tick(3);
        assertEquals(11f, zombie.func_110143_aJ()); // 20 - 9
        // An upward speed above 1 shows the launch.
        assertTrue(zombie.func_213322_ci().field_72448_b > 1);
    }

    @Test
    void magicDrillDigsTheCubeAroundTheLookedBlockAndDropsAsAPickaxe() {
        g.player.field_70125_A = 90; // looking straight down at (0,3,0)
        // The block set at (0,2,0) accounts for the one diamond expected among the drops. The
        // block at (1,3,1) is left out of both checks below.
        g.level.func_175656_a(new BlockPos(0, 2, 0), Blocks.field_150482_ag.func_176223_P());
        g.level.func_175656_a(new BlockPos(1, 3, 1), Blocks.field_150355_j.func_176223_P());
        cast("magic_drill", 0, 6);
        int air = 0;
        for (int x = -3; x <= 3; x++) for (int y = 0; y <= 6; y++) for (int z = -3; z <= 3; z++) {
            BlockPos p = new BlockPos(x, y, z);
            // Dug means the 3 by 3 by 2 cube around (0,3,0) at y 2 and 3: 18 cells less the
            // skipped (1,3,1), 17 in all.
            boolean dug = Math.abs(x) <= 1 && Math.abs(z) <= 1 && (y == 2 || y == 3) && !(x == 1 && y == 3 && z == 1);
            if (dug) assertTrue(g.level.func_180495_p(p).func_196958_f(), p.toString());
            else if (y < 4 && !(x == 1 && y == 3 && z == 1)) assertFalse(g.level.func_180495_p(p).func_196958_f(), p.toString());
            // Counting all air below y 4 over the 7 by 7 area, and expecting 17, shows nothing
            // outside the cube was removed.
            if (g.level.func_180495_p(p).func_196958_f() && y < 4) air++;
        }
        assertEquals(17, air);
        // Sorting puts minecraft:diamond before minecraft:dirt, since after the shared "di", "a"
        // sorts before "r".
        List<String> drops = all(ItemEntity.class).stream().map(i -> String.valueOf(i.getStack().func_77973_b().getRegistryName())).sorted().collect(Collectors.toList());
        assertEquals(17, drops.size());
        assertEquals("minecraft:diamond", drops.get(0));
        assertEquals(16, drops.stream().filter("minecraft:dirt"::equals).count());
    }

    @Test
    void magicDrillTurnsPowerIntoFortune() {
        g.player.field_70125_A = 90;
        // Fills all 18 cells of the drilled cube with the same ore, so any total above 18 must
        // come from extra drops.
        for (int x = -1; x <= 1; x++) for (int y = 2; y <= 3; y++) for (int z = -1; z <= 1; z++)
            g.level.func_175656_a(new BlockPos(x, y, z), Blocks.field_150482_ag.func_176223_P());
        cast("magic_drill", 3, 6); // fortune (int) min((1.3 - 1) * 10, 3) = 3
        // Sums stack sizes rather than entities, since one entity may hold several diamonds.
        int diamonds = all(ItemEntity.class).stream().mapToInt(i -> i.getStack().func_190916_E()).sum();
        assertTrue(diamonds > 18, "18 ores gave " + diamonds); // all 18 left at one each: 0.4^18
    }

    @Test
    void magicElytraWithoutCaelusTellsThePlayer() {
        // The default TestGame has no Caelus, so the cast only sends a message naming that API and
        // adds no effect.
        cast("magic_elytra", 0, 0);
        assertEquals(1, g.player.receivedMessages.size());
        assertTrue(g.player.receivedMessages.get(0).plainText().endsWith(" Caelus API"));
        assertTrue(g.player.func_70651_bq().isEmpty());
    }

    @Test
    void tornadoRunsFlatAlongTheLookAndLiftsTheZombieItCatches() {
        ZombieEntity zombie = g.zombieAhead(8);
        cast("tornado", 0, 0);
        TornadoEntity t = all(TornadoEntity.class).get(0);
        // y 3.8 keeps it at ground level, and its z speed of about 0.8 runs along the look with no
        // rise.
        assertEquals(3.8, t.func_226278_cu_(), 1e-9);
        assertEquals(0.8, t.func_213322_ci().field_72449_c, 0.05);
        assertEquals(10f, t.getHurtDamage());
        g.tick(12);
        // 20 - 10 after one hit. The effect's duration of 40 has run down by 2 by the time of the
        // check.
        assertEquals(10f, zombie.func_110143_aJ());
        assertEquals(40 - 2, zombie.func_70660_b(Effects.field_188424_y).func_76459_b());
    }
}
