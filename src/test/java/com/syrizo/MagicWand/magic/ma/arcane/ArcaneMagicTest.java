/*
 * Casts the other arcane magics in a fresh TestGame per test, with a zombie 5 blocks ahead as the
 * usual target, then checks what changed. The checks cover dropped items, removed effects,
 * entities turned into sheep, slowing, glowing, client particles and pushes. all() lists live
 * entities of a class, and particles() reads client particles of one type. curse() and restored()
 * work as a pair: curse() casts evil_curse and returns the sheep that replaced the zombie, and
 * restored() checks the zombie that comes back once that sheep is gone. Three tests end the curse
 * in different ways.
 */
package com.syrizo.MagicWand.magic.ma.arcane;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.entity.magicEntity.entity.GravityBoundaryEntity;
import com.syrizo.MagicWand.entity.other.EvilCurseSheepEntity;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArcaneMagicTest {
    TestGame g;
    ZombieEntity zombie;

    @BeforeEach
    void start() {
        g = new TestGame();
        zombie = g.zombieAhead(5);
    }

    <T extends Entity> List<T> all(Class<T> type) {
        return g.level.entityList().stream().filter(e -> type.isInstance(e) && !e.field_70128_L).map(type::cast).collect(Collectors.toList());
    }

    static List<Particle> particles(IParticleData type) { return Minecraft.func_71410_x().field_71452_i.particlesOf(type); }

    @Test
    void disarmDropsTheHeldItemOfAMobButNotOfAPlayer() {
        zombie.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        Casts.cast(g, "disarm", false, 0);
        assertTrue(zombie.func_184614_ca().func_190926_b());
        ItemEntity drop = all(ItemEntity.class).get(0);
        assertSame(Items.field_151040_l, drop.getStack().func_77973_b());
        // The dropped sword appears at the zombie's func_174824_e(1) position.
        assertEquals(zombie.func_174824_e(1), drop.func_213303_ch());

        zombie.func_70106_y();
        // A player holding the same sword 5 blocks ahead keeps it.
        ServerPlayerEntity other = g.spawn(new ServerPlayerEntity(g.level, "Other"), g.ahead(5));
        other.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        Casts.cast(g, "disarm", false, 0);
        assertFalse(other.func_184614_ca().func_190926_b());
    }

    @Test
    void strongTargetsResistDisarmAndWitchcraft() {
        // Raising two attributes to 120 and 13, setting 120 and adding one enchantment drive both
        // chances below zero per the inline sums. The zombie must then keep the very same stack
        // and stay in play.
        zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(120);
        zombie.func_110148_a(Attributes.field_233823_f_).func_111128_a(13);
        zombie.func_70606_j(120);
        ItemStack sword = new ItemStack(Items.field_151040_l);
        sword.func_77966_a(Enchantments.field_185302_k, 1);
        zombie.func_184611_a(Hand.MAIN_HAND, sword);
        Casts.cast(g, "disarm", false, 0); // 1.15 - 0.15 (one enchantment) - 0.3 (attack 13) - 0.75 (health 120) < 0
        assertSame(sword, zombie.func_184614_ca());
        Casts.cast(g, "witchcraft", false, 0); // 1.1 - 0.6 - 1.25 < 0
        assertFalse(zombie.field_70128_L);
    }

    @Test
    void dispelEffectsClearsTheCasterOrWhileSneakingTheLookedAtTarget() {
        for (LivingEntity e : new LivingEntity[] {g.player, zombie}) {
            e.func_195064_c(new EffectInstance(Effects.field_76424_c, 500, 0));
            e.func_195064_c(new EffectInstance(Effects.field_76421_d, 500, 0));
        }
        // The sneaking cast clears both effects from the zombie only, leaving the caster's two.
        // The plain cast then clears the caster.
        Casts.cast(g, "dispel_effects", true, 0);
        assertTrue(zombie.func_70651_bq().isEmpty());
        assertEquals(2, g.player.func_70651_bq().size());
        Casts.cast(g, "dispel_effects", false, 0);
        assertTrue(g.player.func_70651_bq().isEmpty());
    }

    @Test
    void dispelBeneficialEffectsKeepsTheCastersHarmfulOnes() {
        g.player.func_195064_c(new EffectInstance(Effects.field_76424_c, 500, 0));
        g.player.func_195064_c(new EffectInstance(Effects.field_76421_d, 500, 0));
        // Of the caster's two effects only field_76424_c is removed.
        Casts.cast(g, "dispel_beneficial_effects", false, 0);
        assertFalse(g.player.func_70644_a(Effects.field_76424_c));
        assertTrue(g.player.func_70644_a(Effects.field_76421_d));
    }

    EvilCurseSheepEntity curse() {
        zombie.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        // 15 is set so that the sheep, whose maximum is 20, can be seen carrying the zombie's 15
        // over.
        zombie.func_70606_j(15);
        Casts.cast(g, "evil_curse", false, 0);
        assertTrue(zombie.field_70128_L);
        EvilCurseSheepEntity sheep = all(EvilCurseSheepEntity.class).get(0);
        assertEquals(zombie.func_174824_e(1), sheep.func_213303_ch());
        assertEquals(20, sheep.func_110138_aP());
        assertEquals(15, sheep.func_110143_aJ());
        return sheep;
    }

    ZombieEntity restored(Entity sheep) {
        assertTrue(sheep.field_70128_L);
        ZombieEntity back = all(ZombieEntity.class).get(0);
        // The same func_110124_au, the same main-hand item and the sheep's last position show that
        // the original zombie came back rather than a new one.
        assertEquals(zombie.func_110124_au(), back.func_110124_au());
        assertSame(Items.field_151040_l, back.func_184614_ca().func_77973_b());
        assertEquals(sheep.func_213303_ch(), back.func_213303_ch());
        return back;
    }

    @Test
    void evilCurseTurnsTheTargetIntoASheepThatGivesItBackWhenTimeRunsOut() {
        EvilCurseSheepEntity sheep = curse();
        sheep.func_70606_j(12);
        // (400 − 120) × 1.1 = 308, so the sheep is still there after 308 ticks, and on the 309th
        // the zombie returns with the 12 set on the sheep.
        g.tick(308); // (400 - 20 * 6) * p: attack 3 gives 6, health 15 gives 0
        assertFalse(sheep.field_70128_L);
        assertTrue(all(ZombieEntity.class).isEmpty());
        g.tick(1);
        assertEquals(12, restored(sheep).func_110143_aJ());
    }

    @Test
    void evilCurseGivesTheTargetBackWhenTheSheepDies() {
        EvilCurseSheepEntity sheep = curse();
        sheep.func_70097_a(DamageSource.field_76376_m, 100);
        // Killing the sheep with 100 brings the zombie back at 0.1.
        assertEquals(0.1f, restored(sheep).func_110143_aJ());
    }

    @Test
    void aSavedAndLoadedCurseSheepStillGivesTheTargetBack() {
        CompoundNBT nbt = new CompoundNBT();
        EvilCurseSheepEntity sheep = curse();
        // The tag is written before the sheep is removed. The loaded entity is rebuilt from the
        // type named in that tag, and it must still know which zombie to give back.
        assertTrue(sheep.func_70039_c(nbt));
        sheep.func_70106_y();
        g.tick(1);
        LivingEntity loaded = (LivingEntity) EntityType.func_220347_a(nbt).get().func_200721_a(g.level);
        loaded.func_70020_e(nbt);
        g.level.func_217376_c(loaded);
        loaded.func_70097_a(DamageSource.field_76376_m, 100);
        assertEquals(0.1f, restored(loaded).func_110143_aJ());
    }

    @Test
    void gravityBoundarySlowsEnemiesWithItsLevelUntilItsLifeEnds() {
        Casts.cast(g, "gravity_boundary", false, 0);
        GravityBoundaryEntity boundary = all(GravityBoundaryEntity.class).get(0);
        // After 32 ticks the zombie holds field_76421_d for 40 ticks at level 1, from (1.1 − 1) /
        // 0.1, while the caster holds none.
        g.tick(32);
        EffectInstance slow = zombie.func_70660_b(Effects.field_76421_d);
        assertEquals(40, slow.func_76459_b());
        assertEquals(1, slow.func_76458_c()); // lv = (p - 1) / 0.1
        assertNull(g.player.func_70660_b(Effects.field_76421_d));
        g.player.func_70107_b(0, 4, -30); // the caster walks off; the boundary stays where it was cast
        g.tick(32);
        // After 32 more ticks the duration reads 40 again, so the boundary keeps refreshing it.
        assertEquals(40, zombie.func_70660_b(Effects.field_76421_d).func_76459_b());
        // 600 × 1.5 = 900, so with 64 ticks already spent the boundary survives to tick 899 and is
        // removed at 900.
        g.tick(899 - 64); // 600 * d
        assertFalse(boundary.field_70128_L);
        g.tick(1);
        assertTrue(boundary.field_70128_L);
    }

    @Test
    void huntForTreasureDrawsALineToEachChestWithin30OnTheClient() {
        g.level.func_175656_a(new BlockPos(0, 4, 10), Blocks.chest.func_176223_P());
        g.level.func_175656_a(new BlockPos(0, 4, 40), Blocks.chest.func_176223_P());
        Casts.cast(g, "hunt_for_treasure", false, 0);
        List<Particle> line = particles(ParticleTypes.field_197632_y);
        assertEquals(21, line.size()); // one each 0.5 over the 10.05 from the eyes to the near chest's centre
        Particle last = line.get(20);
        // The last of the 21 particles lies 10.0 from the client player's eyes, that is 20 steps
        // of 0.5.
        assertEquals(10.0, g.clientPlayer.func_174824_e(1).func_72438_d(new Vector3d(last.x(), last.y(), last.z())), 1e-9);
    }

    @Test
    void insightMakesLivingEntitiesWithin60Glow() {
        // far at 70 lies beyond the 60 range and near at 50 inside it. The usual zombie at 5 must
        // glow too.
        ZombieEntity far = g.zombieAhead(70), near = g.zombieAhead(50);
        Casts.cast(g, "insight", false, 0);
        assertEquals(400, near.func_70660_b(Effects.field_188423_x).func_76459_b());
        // The caster is excluded from the glow.
        assertTrue(zombie.func_225510_bt_());
        assertFalse(far.func_225510_bt_());
        assertFalse(g.player.func_225510_bt_());
    }

    @Test
    void prospectingShowsOresOnTheClient() {
        // The placed block sits at (3, 1, 8). After 40 ticks the last particle must be within 0.5
        // of its centre (3.5, 1.5, 8.5).
        BlockPos ore = new BlockPos(3, 1, 8);
        g.level.func_175656_a(ore, Blocks.field_150482_ag.func_176223_P());
        Casts.cast(g, "prospecting", false, 0);
        g.tick(40);
        List<Particle> line = particles(ParticleTypes.field_197590_A);
        assertFalse(line.isEmpty());
        Particle last = line.get(line.size() - 1);
        assertEquals(0, new Vector3d(last.x(), last.y(), last.z()).func_72438_d(new Vector3d(3.5, 1.5, 8.5)), 0.5);
    }

    @Test
    void shadowRushPushesTheCasterAndHurtsAndThrowsWhatItRunsInto() {
        zombie.func_70107_b(0.5, 4, 0.9);
        Casts.cast(g, "shadow_rush", false, 1);
        // speed = 3 × (0.3 + 0.007) = 0.921. The zombie loses 3 × 0.921 × 3 ≈ 8.29, moves 0.3 ×
        // 0.921 ≈ 0.276 along z and is lifted above 4.5, while the caster moves 0.1 × 0.921.
        float speed = 3 * (0.3f + 0.7f / 100); // first tick after charging
        assertEquals(20 - 3 * speed * 3, zombie.func_110143_aJ(), 1e-4);
        assertEquals(0.9 + 0.3 * speed, zombie.func_226281_cx_(), 1e-6);
        assertTrue(zombie.func_226278_cu_() > 4.5);
        assertEquals(0.5 + 0.1 * speed, g.player.func_226281_cx_(), 1e-6);
    }

    @Test
    void theSpearOfJudgmentRainsSpearsOnTheTarget() {
        zombie.func_70107_b(0.5, 4, 10.5);
        Casts.cast(g, "the_spear_of_judgment", false, 0);
        // The loop waits up to 20 ticks for the first hit. That single hit must be 14 × 1.1 =
        // 15.4, leaving 4.6.
        for (int i = 0; i < 20 && zombie.func_110143_aJ() == 20; i++) g.tick(1);
        assertEquals(20 - 14 * 1.1f, zombie.func_110143_aJ(), 1e-4);
        // 30 more ticks let the later spears land, after which func_233643_dh_ must hold.
        g.tick(30);
        assertTrue(zombie.func_233643_dh_());
    }

    @Test
    void witchcraftTurnsTheTargetIntoASheepForGood() {
        Casts.cast(g, "witchcraft", false, 0);
        assertTrue(zombie.field_70128_L);
        SheepEntity sheep = all(SheepEntity.class).get(0);
        // The class must be exactly SheepEntity, not a subclass, and the colour's ordinal must be
        // below 14.
        assertSame(SheepEntity.class, sheep.getClass());
        assertEquals(zombie.func_174824_e(1), sheep.func_213303_ch());
        assertTrue(sheep.getColor().ordinal() < 14);
    }

    @Test
    void testMagicCastsFromABlankStone() {
        ItemStack wand = g.cast("test_magic");
        // Casting test_magic from a blank stone must leave the wand's func_77952_i at 1.
        assertEquals(1, wand.func_77952_i());
    }
}
