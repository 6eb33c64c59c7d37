/*
 * Tests the destruction magics under the default config, where the landform must survive.
 * groundIntact scans the y 3 layer from x -12 to 12 and z -12 to 40 and fails on any air. One-shot
 * magics go through g.cast. Charged ones use hold, which starts using a wand of a chosen item with
 * optional power, and then tick and release by hand. all picks out spawned entities by class so
 * their position, damage, lifeTick and velocity can be checked.
 */
package com.syrizo.MagicWand.magic.ma.destory;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EnchantmentRegistry;
import com.syrizo.MagicWand.ItemRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.magicEntity.entity.ChaoticMeteoriteEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.EarthQuakeEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.FallBlockNoDropEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MeteoriteEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.WitherAndBloomEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class DestroyMagicTest {
    final TestGame g = new TestGame();

    /** Holds a wand of the magic (with the power enchantment at the given level) and starts using it. */
    private void hold(Item item, String name, int power) {
        ItemStack wand = g.holdWand(item, name);
        if (power > 0) wand.func_77966_a(EnchantmentRegistry.magicIncreaseEN.get(), power);
        // The client's main hand gets a copy of the enchanted wand, so both sides carry the same
        // power.
        g.clientPlayer.func_184611_a(Hand.MAIN_HAND, wand.func_77946_l());
        g.use();
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        return g.level.entityList().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Returns false at the first air block, so true means the whole scanned layer is still solid.
     */
    private boolean groundIntact() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 40; z++) if (g.level.func_180495_p(new BlockPos(x, 3, z)).func_196958_f()) return false;
        return true;
    }

    @Test
    void earthquakeAtTheTargetThrowsRingsOfGroundAndHurtsEveryTenTicks() {
        ZombieEntity zombie = g.zombieAhead(5);
        g.cast("earthquake");
        EarthQuakeEntity eq = all(EarthQuakeEntity.class).get(0);
        // Centred on the zombie, not on the caster.
        assertEquals(zombie.func_213303_ch(), eq.func_213303_ch());
        assertEquals(12f, eq.getDamage());
        assertEquals(20, eq.func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"));
        g.tick(5);
        assertEquals(10, all(FallBlockNoDropEntity.class).size()); // ground cells within 2 of the centre: 9 at y 3, 1 at y 2
        g.tick(5);
        // 20 - 12 is one hit of the quake's damage by tick 10, together with an upward throw.
        assertEquals(8f, zombie.func_110143_aJ());
        assertTrue(zombie.func_213322_ci().field_72448_b > 0);
        assertTrue(groundIntact(), "the landform is kept while the config forbids breaking it");
    }

    @Test
    void magicMeteoriteFallsOnTheLookedTargetFromAboveAndAside() {
        ZombieEntity zombie = g.zombieAhead(5);
        g.cast("magic_meteorite");
        MeteoriteEntity m = all(MeteoriteEntity.class).get(0);
        // Spawns offset (+5, +20, +5) from the zombie at (0.5, 4, 5.5), so its velocity aims back
        // along (-5, -20, -5) at speed 1.5.
        assertEquals(new Vector3d(5.5, 24, 10.5), m.func_213303_ch());
        assertEquals(25f, m.getHurtDamage());
        Vector3d dir = new Vector3d(-5, -20, -5).func_72432_b().func_186678_a(1.5);
        assertEquals(0, m.func_213322_ci().func_72438_d(dir), 0.1);
        g.tick(20);
        assertTrue(m.field_70128_L);
        // After 20 ticks the meteor is gone and the zombie is dead, yet the ground layer is whole.
        assertTrue(zombie.func_233643_dh_());
        assertTrue(groundIntact());
    }

    @Test
    void meteorShowerDropsThreeMeteorsSixtyAboveOnItsFiringTicks() {
        g.zombieAhead(5);
        hold(ItemRegistry.commonWand.get(), "meteor_shower", 0);
        g.tick(121);
        List<MeteoriteEntity> seen = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            g.tick(1);
            List<MeteoriteEntity> fresh = all(MeteoriteEntity.class);
            // Removing the meteors already seen leaves only this tick's spawns, which must number
            // none or exactly three.
            fresh.removeAll(seen);
            assertTrue(fresh.isEmpty() || fresh.size() == 3, "meteors per firing tick: " + fresh.size());
            for (MeteoriteEntity m : fresh) {
                // y 64 is 60 above the y 4 that entities stand on.
                assertEquals(64, m.func_226278_cu_(), 1e-9);
                assertEquals(30f, m.getHurtDamage());
                assertEquals(3, m.pNum);
                assertSame(g.player, m.func_234616_v_());
            }
            seen.addAll(fresh);
        }
        g.release();
        // At least one firing tick fell inside the 100 watched ticks.
        assertFalse(seen.isEmpty());
    }

    @Test
    void shockwaveLaysFourDelayedQuakesTenBlocksApart() {
        ZombieEntity zombie = g.spawn(new ZombieEntity(g.level), new Vector3d(0.5, 4, 25.5));
        g.cast("shockwave");
        List<EarthQuakeEntity> quakes = all(EarthQuakeEntity.class);
        assertEquals(4, quakes.size());
        for (int i = 0; i < 4; i++) {
            // Quake i sits at z 5.5 + 10i, so the third one, at z 25.5, is on the zombie.
            assertEquals(new Vector3d(0.5, 4, 5.5 + 10 * i), quakes.get(i).func_213303_ch());
            // lifeTick runs 15, 20, 25 and 30 across the four quakes.
            assertEquals(15 + 5 * i, quakes.get(i).func_189511_e(new CompoundNBT()).func_74762_e("lifeTick"));
            assertEquals(10f, quakes.get(i).getDamage());
        }
        g.tick(10);
        assertEquals(20f, zombie.func_110143_aJ(), "the third quake (delay 10) has not struck yet");
        g.tick(10);
        // By tick 20 the zombie has lost the quake's 10 damage.
        assertEquals(10f, zombie.func_110143_aJ());
        assertTrue(groundIntact());
    }

    @Test
    void starOfDisillusionSendsAChaoticMeteorFromFarAboveOntoTheLookedGround() {
        ZombieEntity zombie = g.spawn(new ZombieEntity(g.level), new Vector3d(3.5, 4, 100.5));
        // A heavy wand with power II, so p is 1.2, charged for 301 ticks and then released.
        hold(ItemRegistry.heavyWand.get(), "star_of_disillusion", 2);
        g.tick(301);
        g.release();
        ChaoticMeteoriteEntity c = all(ChaoticMeteoriteEntity.class).get(0);
        assertEquals(new Vector3d(50.5, 154, 150.5), c.func_213303_ch());
        assertEquals(1.1f, c.getHurtDamage(), 1e-6); // min(0.5 + 1.2 / 2, 1.3)
        // Steps at most 100 ticks until the meteor dies, which bounds the loop.
        for (int i = 0; i < 100 && !c.field_70128_L; i++) g.tick(1);
        assertTrue(c.field_70128_L);
        assertTrue(zombie.func_233643_dh_());
        // The caster takes no damage from the impact.
        assertEquals(20f, g.player.func_110143_aJ());
    }

    @Test
    void witherAndBloomSendsEightHomingBulletsThatWither() {
        ZombieEntity zombie = g.zombieAhead(10);
        // Setting this attribute to 100 along with health 100 keeps the zombie alive through the
        // hits, so its health and effect can still be read.
        zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
        zombie.func_70606_j(100);
        hold(ItemRegistry.commonWand.get(), "wither_and_bloom", 1);
        g.tick(21);
        g.release();
        List<WitherAndBloomEntity> bullets = all(WitherAndBloomEntity.class);
        assertEquals(8, bullets.size());
        // Each bullet starts at speed 0.2.
        for (WitherAndBloomEntity b : bullets) assertEquals(0.2, b.func_213322_ci().func_72433_c(), 1e-9);
        // Waits up to 60 ticks for the first change in health.
        for (int i = 0; i < 60 && zombie.func_110143_aJ() == 100; i++) g.tick(1);
        assertEquals(78f, zombie.func_110143_aJ(), 1e-4); // 20 * 1.1
        assertEquals(1, zombie.func_70660_b(Effects.field_82731_v).func_76458_c()); // (int) ((1.1 - 1) / 0.1)
        assertEquals(160, zombie.func_70660_b(Effects.field_82731_v).func_76459_b());
    }
}
