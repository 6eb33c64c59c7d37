/*
 * Exercises the mod's status effects on the server side of the shared test game. Element effects
 * are added through HurtHelper.ElementEffectAdd and checked against attribute values, health and
 * how their strength falls over time. Element enchant effects are read back through
 * AttributeHelper. Utility effects are checked on the player and on zombies. Because the game is
 * static and shared, the tests set the player's position and health themselves before relying on
 * them.
 */
package com.syrizo.MagicWand.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.syrizo.MagicWand.EffectRegistry;
import com.syrizo.MagicWand.TestGame;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicMissileEntity;
import com.syrizo.MagicWand.magic.helper.AttributeHelper;
import com.syrizo.MagicWand.magic.helper.HurtHelper;
import com.syrizo.MagicWand.magic.type.ElementEffect;
import com.syrizo.MagicWand.magic.type.MagicType;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EffectTest {
    static final TestGame game = new TestGame();

    /**
     * Spawns a zombie offset along x from the point four blocks ahead; each test uses distinct
     * offsets so its zombies do not touch.
     */
    static ZombieEntity zombie(double x) { return game.spawn(new ZombieEntity(game.level), game.ahead(4).func_72441_c(x, 0, 0)); }

    /**
     * Reads the attribute's current value, with modifiers applied, rather than its base value.
     */
    static double value(LivingEntity e, Attribute a) { return e.func_110148_a(a).func_111126_e(); }

    static void give(LivingEntity e, Effect effect, int duration, int amplifier) { e.func_195064_c(new EffectInstance(effect, duration, amplifier)); }

    @Test
    void elementEffectsBurnSlowAndWeakenWearTheCountDownAndStepDown() {
        ZombieEntity burning = zombie(-10), frozen = zombie(-14), shocked = zombie(-18);
        Effect thunder = EffectRegistry.thunderEffect.get();
        // The last argument is the effect count each target starts with; the attacker is null.
        HurtHelper.ElementEffectAdd(game.level, null, burning, ElementEffect.FIRE, 150);
        HurtHelper.ElementEffectAdd(game.level, null, frozen, ElementEffect.ICE, 450);
        HurtHelper.ElementEffectAdd(game.level, null, shocked, ElementEffect.THUNDER, 700);
        // Each slow scales with amplifier + 1: ice at amplifier 2 gives 0.23 × (1 − 0.39) = 0.1403
        // movement speed, and thunder at amplifier 3 gives 3 × (1 − 0.4) = 1.8 attack damage.
        assertEquals(0.23 * (1 - 0.13 * 3), value(frozen, Attributes.field_233821_d_), 1e-9);
        assertEquals(3 * (1 - 0.1 * 4), value(shocked, Attributes.field_233823_f_), 1e-9);
        game.tick(1);
        assertTrue(burning.func_70027_ad());
        assertEquals(19f, burning.func_110143_aJ()); // 1 + amplifier 0
        assertEquals(18f, frozen.func_110143_aJ()); // min(amplifier 2, 2)
        assertEquals(20f, shocked.func_110143_aJ());
        assertEquals(685, shocked.func_110148_a(AttributesRegistry.THUNDER_EFFECT_COUNT.get()).func_111125_b()); // amplifier 3 wears 15 off
        game.tick(99);
        EffectInstance e = shocked.func_70660_b(thunder); // 10 wearing ticks, then amplifier 2 with 50 of its 60 ticks left
        assertEquals(2, e.func_76458_c());
        assertEquals(50, e.func_76459_b());
        // Ten ticks at 15 each take 150 off the starting 700, leaving 550.
        assertEquals(550, shocked.func_110148_a(AttributesRegistry.THUNDER_EFFECT_COUNT.get()).func_111125_b());
        // One amplifier step lower, the weakening is 3 × 0.1, leaving 2.1 attack damage.
        assertEquals(3 * (1 - 0.1 * 3), value(shocked, Attributes.field_233823_f_), 1e-9);
        game.tick(100);
        assertEquals(0, shocked.func_70660_b(thunder).func_76458_c());
        game.tick(50);
        assertNull(shocked.func_70660_b(thunder));
        // Once the effect has ended, its modifier is gone and attack damage is back at the base of
        // 3.
        assertEquals(3, value(shocked, Attributes.field_233823_f_), 1e-9);
    }

    @Test
    void elementEnchantEffectsRaiseTheMagicMultipliersAndEveryLivingTypeHasTheNineAttributes() {
        ServerPlayerEntity p = game.player;
        // Fire enchant lasts only 5 ticks, so it has ended by the level check after game.tick(5),
        // while the fusion and ice effects (100 ticks) remain.
        give(p, EffectRegistry.fireMagicEnchant.get(), 5, 2);
        give(p, EffectRegistry.elementFusionEffect.get(), 100, 0);
        give(p, EffectRegistry.iceMagicEnchant.get(), 100, 0);
        assertEquals(1.4f, AttributeHelper.getMagicEnchant(p, MagicType.FIRE), 1e-6); // (3 + 1) / 10
        // Ice at amplifier 0 gives 1 + 1 for fusion = level 2, so the multiplier is 1.2. Energy
        // has no enchant effect and stays at 1.0 even with fusion held.
        assertEquals(1.2f, AttributeHelper.getMagicEnchant(p, MagicType.ICE), 1e-6);
        assertEquals(1.0f, AttributeHelper.getMagicEnchant(p, MagicType.ENERGY));
        assertEquals(4, AttributeHelper.getMagicEnchantLevel(p, MagicType.FIRE));
        game.tick(5);
        // With fire enchant over and fusion still held, the fire level reads 1.
        assertEquals(1, AttributeHelper.getMagicEnchantLevel(p, MagicType.FIRE));
        p.func_195063_d(EffectRegistry.elementFusionEffect.get());
        assertEquals(0, AttributeHelper.getMagicEnchantLevel(p, MagicType.THUNDER));
        p.func_195063_d(EffectRegistry.iceMagicEnchant.get());

        // Every registered entity type is created, not only the mod's; each living one must carry
        // exactly nine tlot_magic_wand attributes, all reading 0.
        int living = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITIES) {
            Entity e = type.func_200721_a(game.level);
            if (!(e instanceof LivingEntity)) continue;
            living++;
            int n = 0;
            for (Attribute a : ForgeRegistries.ATTRIBUTES)
                if (a.getRegistryName().func_110624_b().equals("tlot_magic_wand")) { n++; assertEquals(0, value((LivingEntity) e, a), type + " " + a); }
            assertEquals(9, n);
        }
        // Guards against the loop passing without checking anything because few types turned out
        // to be living.
        assertTrue(living > 10);
        for (LivingEntity e : new LivingEntity[] {p, new ZombieEntity(game.level)})
            assertNotNull(e.func_110148_a(AttributesRegistry.ICE_EFFECT_LAST_TIME.get()));
    }

    @Test
    void utilityEffectsWorkOnTheirHolder() {
        ServerPlayerEntity p = game.player;
        // The player stands at (20.5, 10, 0.5); the three water blocks are placed relative to the
        // block at its feet.
        p.func_70012_b(20.5, 10, 0.5, 0, 0);
        BlockPos feet = new BlockPos(20, 10, 0);
        for (BlockPos w : new BlockPos[] {feet.func_177982_a(1, 0, 1), feet.func_177982_a(-1, 2, 0), feet.func_177982_a(2, 0, 0)})
            game.level.func_180501_a(w, Blocks.field_150355_j.func_176223_P(), 3);
        // Health 3 of 20 is the 15% the lightning-before-death comment below refers to.
        p.func_70606_j(3);
        give(p, EffectRegistry.earthLadderEffect.get(), 100, 0);
        give(p, EffectRegistry.avoidWatterEffect.get(), 100, 0);
        give(p, EffectRegistry.lightningBeforeDeathEffect.get(), 100, 2);
        ZombieEntity crazy = zombie(30), steep = zombie(34), pure = zombie(38);
        // Pitch 90 makes this zombie look straight down; its earth ladder effect should place
        // nothing under it.
        steep.func_70012_b(34.5, 10, 8.5, 0, 90);
        give(crazy, EffectRegistry.crazyEffect.get(), 100, 1);
        give(steep, EffectRegistry.earthLadderEffect.get(), 100, 0);
        give(pure, EffectRegistry.continuousPurificationEffect.get(), 100, 0);
        give(pure, Effects.field_76421_d, 100, 0);
        // The pure zombie also gets slowness and a strong crazy effect, to show that purification
        // removes other effects.
        give(pure, EffectRegistry.crazyEffect.get(), 100, 4);
        // Crazy at amplifier 1 adds 0.1 × 2 = 20% to both attack damage and movement speed.
        assertEquals(3 * 1.2, value(crazy, Attributes.field_233823_f_), 1e-9); // +0.1 x (amplifier + 1) of base
        assertEquals(0.23 * 1.2, value(crazy, Attributes.field_233821_d_), 1e-9);
        game.tick(1);
        assertSame(Blocks.field_150346_d, game.level.func_180495_p(feet.func_177977_b()).func_177230_c());
        assertSame(Blocks.field_150350_a, game.level.func_180495_p(new BlockPos(34, 9, 8)).func_177230_c(), "looking down places nothing");
        assertSame(Blocks.field_150350_a, game.level.func_180495_p(feet.func_177982_a(1, 0, 1)).func_177230_c());
        assertSame(Blocks.field_150350_a, game.level.func_180495_p(feet.func_177982_a(-1, 2, 0)).func_177230_c());
        // The water two blocks to the side is left in place, while the other two placed blocks are
        // cleared.
        assertSame(Blocks.field_150355_j, game.level.func_180495_p(feet.func_177982_a(2, 0, 0)).func_177230_c());
        assertEquals(3, p.func_70660_b(Effects.field_76428_l).func_76458_c()); // health 15 %: regeneration 3, resistance 1
        assertEquals(1, p.func_70660_b(Effects.field_76429_m).func_76458_c());
        assertEquals(3.4f, p.func_110143_aJ(), 1e-6); // heals 0.2 x amplifier
        assertEquals(19f, crazy.func_110143_aJ());
        // After one tick only one effect is left, speed is back at base and health is full, so
        // neither slowness nor crazy has acted.
        assertEquals(1, pure.func_70651_bq().size());
        assertEquals(20f, pure.func_110143_aJ());
        assertEquals(0.23, value(pure, Attributes.field_233821_d_), 1e-9);

        p.func_70012_b(0.5, 4, 0.5, 0, 0);
        // The player moves back to the origin before the cast so the missiles are counted in an
        // 8-block box around it.
        give(p, EffectRegistry.scatteringMissileEffect.get(), 200, 1);
        game.cast("magic_missile");
        assertEquals(5, game.level.func_217357_a(MagicMissileEntity.class, p.func_174813_aQ().func_186662_g(8)).size()); // amplifier + 4
    }
}
