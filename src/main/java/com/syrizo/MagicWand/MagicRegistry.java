/*
 * Collects the mod's spells into ten lists keyed by level, then creates a custom Forge registry
 * for BaseMagic and fills it from those lists. The work happens in three ordered steps. First,
 * init() is called from the mod constructor and only sorts new spell instances into MAGIC_LIST.
 * Next, the NewRegistry event builds the registry into MAGIC and also registers the random-magic
 * loot function type. Finally, the Register<BaseMagic> event walks the lists level by level and
 * registers each instance. MAGIC_LIST is the state shared between the first and last steps, so a
 * spell not added in init() does not reach the registry.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.magic.BaseMagic;
import com.syrizo.MagicWand.magic.loot.RandomMagic;
import com.syrizo.MagicWand.magic.ma.arcane.AvoidWater;
import com.syrizo.MagicWand.magic.ma.arcane.ContinuousPurification;
import com.syrizo.MagicWand.magic.ma.arcane.ContinuousRecovery;
import com.syrizo.MagicWand.magic.ma.arcane.CrazyMagic;
import com.syrizo.MagicWand.magic.ma.arcane.DamageAbsorption;
import com.syrizo.MagicWand.magic.ma.arcane.Disarm;
import com.syrizo.MagicWand.magic.ma.arcane.DispelBeneficialEffects;
import com.syrizo.MagicWand.magic.ma.arcane.DispelEffects;
import com.syrizo.MagicWand.magic.ma.arcane.ElementFusion;
import com.syrizo.MagicWand.magic.ma.arcane.EvilCurse;
import com.syrizo.MagicWand.magic.ma.arcane.GravityBoundary;
import com.syrizo.MagicWand.magic.ma.arcane.GroupContinuousRecovery;
import com.syrizo.MagicWand.magic.ma.arcane.GroupRecovery;
import com.syrizo.MagicWand.magic.ma.arcane.HuntForTreasure;
import com.syrizo.MagicWand.magic.ma.arcane.ImproveEyesight;
import com.syrizo.MagicWand.magic.ma.arcane.Insight;
import com.syrizo.MagicWand.magic.ma.arcane.LightningBeforeDeath;
import com.syrizo.MagicWand.magic.ma.arcane.MinorRecovery;
import com.syrizo.MagicWand.magic.ma.arcane.Prospecting;
import com.syrizo.MagicWand.magic.ma.arcane.Recovery;
import com.syrizo.MagicWand.magic.ma.arcane.ShadowRush;
import com.syrizo.MagicWand.magic.ma.arcane.StrongPhysique;
import com.syrizo.MagicWand.magic.ma.arcane.TheSpearOfJudgment;
import com.syrizo.MagicWand.magic.ma.arcane.WindyStride;
import com.syrizo.MagicWand.magic.ma.arcane.Witchcraft;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.FireEM;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.FullyArmedEM;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.IceEM;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.ProtectedEM;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.ShapeEM;
import com.syrizo.MagicWand.magic.ma.arcane.enchantment.ThunderEM;
import com.syrizo.MagicWand.magic.ma.create.EarthLadder;
import com.syrizo.MagicWand.magic.ma.create.Hurricane;
import com.syrizo.MagicWand.magic.ma.create.LightsaberArray;
import com.syrizo.MagicWand.magic.ma.create.LightsaberImpact;
import com.syrizo.MagicWand.magic.ma.create.LightsaberStrike;
import com.syrizo.MagicWand.magic.ma.create.MagicDrill;
import com.syrizo.MagicWand.magic.ma.create.MagicElytra;
import com.syrizo.MagicWand.magic.ma.create.Tornado;
import com.syrizo.MagicWand.magic.ma.destory.Earthquake;
import com.syrizo.MagicWand.magic.ma.destory.MagicMeteorite;
import com.syrizo.MagicWand.magic.ma.destory.MeteorShower;
import com.syrizo.MagicWand.magic.ma.destory.Shockwave;
import com.syrizo.MagicWand.magic.ma.destory.StarOfDisillusion;
import com.syrizo.MagicWand.magic.ma.destory.WitherAndBloom;
import com.syrizo.MagicWand.magic.ma.energy.BurstEnergyBeamCannon;
import com.syrizo.MagicWand.magic.ma.energy.Catapult;
import com.syrizo.MagicWand.magic.ma.energy.Fly;
import com.syrizo.MagicWand.magic.ma.energy.MagicBombing;
import com.syrizo.MagicWand.magic.ma.energy.MagicCannon;
import com.syrizo.MagicWand.magic.ma.energy.MagicField;
import com.syrizo.MagicWand.magic.ma.energy.MagicMissile;
import com.syrizo.MagicWand.magic.ma.energy.MagicShield;
import com.syrizo.MagicWand.magic.ma.energy.RayGatlin;
import com.syrizo.MagicWand.magic.ma.energy.ScatteringMissile;
import com.syrizo.MagicWand.magic.ma.energy.Telekinetic;
import com.syrizo.MagicWand.magic.ma.fire.FireEnchant;
import com.syrizo.MagicWand.magic.ma.fire.Fireball;
import com.syrizo.MagicWand.magic.ma.fire.FlameDragonBreath;
import com.syrizo.MagicWand.magic.ma.fire.FlameEruption;
import com.syrizo.MagicWand.magic.ma.fire.FlameJet;
import com.syrizo.MagicWand.magic.ma.fire.FlameStrike;
import com.syrizo.MagicWand.magic.ma.fire.GroupIgnition;
import com.syrizo.MagicWand.magic.ma.fire.Ignition;
import com.syrizo.MagicWand.magic.ma.fire.Volcano;
import com.syrizo.MagicWand.magic.ma.ice.Frost;
import com.syrizo.MagicWand.magic.ma.ice.Frozen;
import com.syrizo.MagicWand.magic.ma.ice.IceBlockMagic;
import com.syrizo.MagicWand.magic.ma.ice.IceConeArray;
import com.syrizo.MagicWand.magic.ma.ice.IceDragonBreath;
import com.syrizo.MagicWand.magic.ma.ice.IceEnchant;
import com.syrizo.MagicWand.magic.ma.ice.IceWall;
import com.syrizo.MagicWand.magic.ma.ice.SnowArray;
import com.syrizo.MagicWand.magic.ma.ice.SnowStorm;
import com.syrizo.MagicWand.magic.ma.space.EmergencyTownPortal;
import com.syrizo.MagicWand.magic.ma.space.Flash;
import com.syrizo.MagicWand.magic.ma.space.GroupTownPortal;
import com.syrizo.MagicWand.magic.ma.space.TownPortal;
import com.syrizo.MagicWand.magic.ma.summon.SummonBlaze;
import com.syrizo.MagicWand.magic.ma.summon.SummonDrowned;
import com.syrizo.MagicWand.magic.ma.summon.SummonHorse;
import com.syrizo.MagicWand.magic.ma.summon.SummonIronGolem;
import com.syrizo.MagicWand.magic.ma.summon.SummonRavager;
import com.syrizo.MagicWand.magic.ma.summon.SummonSkeleton;
import com.syrizo.MagicWand.magic.ma.summon.SummonSkeletonHorse;
import com.syrizo.MagicWand.magic.ma.summon.SummonWither;
import com.syrizo.MagicWand.magic.ma.summon.SummonWitherSkeleton;
import com.syrizo.MagicWand.magic.ma.summon.SummonWolf;
import com.syrizo.MagicWand.magic.ma.summon.SummonZombie;
import com.syrizo.MagicWand.magic.ma.summon.effect.DeificationOfSummoned;
import com.syrizo.MagicWand.magic.ma.summon.effect.SummonedArmed;
import com.syrizo.MagicWand.magic.ma.summon.effect.SummonedCrazy;
import com.syrizo.MagicWand.magic.ma.summon.effect.SummonedMagicArmed;
import com.syrizo.MagicWand.magic.ma.summon.effect.SummonedRecovery;
import com.syrizo.MagicWand.magic.ma.summon.effect.SummonedRemoved;
import com.syrizo.MagicWand.magic.ma.thunder.ChainLightning;
import com.syrizo.MagicWand.magic.ma.thunder.ContinuousLightning;
import com.syrizo.MagicWand.magic.ma.thunder.DivineWrath;
import com.syrizo.MagicWand.magic.ma.thunder.ElectricShock;
import com.syrizo.MagicWand.magic.ma.thunder.ElectromagneticArtillery;
import com.syrizo.MagicWand.magic.ma.thunder.Lightning;
import com.syrizo.MagicWand.magic.ma.thunder.LightningStorm;
import com.syrizo.MagicWand.magic.ma.thunder.MultipleShock;
import com.syrizo.MagicWand.magic.ma.thunder.ThunderCloud;
import com.syrizo.MagicWand.magic.ma.thunder.ThunderDragonBreath;
import com.syrizo.MagicWand.magic.ma.thunder.ThunderEnchant;
import com.syrizo.MagicWand.test.TestMagic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.loot.LootFunctionType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraftforge.registries.RegistryBuilder;

@ObjectHolder("tlot_magic_wand")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagicRegistry {

    //魔法注册表
    public static IForgeRegistry<BaseMagic> MAGIC;
    //临时列表
    public static List<List<BaseMagic>> MAGIC_LIST = new ArrayList<>();

    /**
     * Ten buckets are created once when the class loads, so valid levels are 0 to 9. A spell
     * reporting a negative level or a level of 10 or more makes ArrayList.get in register throw
     * IndexOutOfBoundsException, and that exception propagates out of init() into the mod
     * constructor.
     */
    static
    {
        //注册等级列表
        for(int i=0;i<10;i++)
        {
            MAGIC_LIST.add(new ArrayList<>());
        }
    }
    //按等级将全部魔法放入临时列表
    public static void init()
    {
        // The registry handle is left null because this step only fills the level buckets. The
        // Forge registry does not exist until the NewRegistry event, and the real registration is
        // done later by the Register event handler.
        IForgeRegistry<BaseMagic> r = null;
        //该方法将魔法加入对应等级的临时列表

        register(r,new TestMagic());

        // Call order matters: within one level, spells enter the Forge registry in the same order
        // as these calls. Calling init() a second time would append a second set of fresh
        // instances to the buckets.
        register(r,new Fly());
        register(r,new MagicMissile());
        register(r,new FlameJet());

        register(r,new ShadowRush());
        register(r,new TownPortal());
        register(r,new Lightning());
        register(r,new LightningStorm());

        register(r,new DivineWrath());
        register(r,new GroupTownPortal());

        register(r,new EmergencyTownPortal());
        register(r,new Flash());
        register(r,new ContinuousLightning());

        register(r,new MagicCannon());
        register(r,new MagicBombing());
        register(r,new MagicMeteorite());
        register(r,new MeteorShower());

        register(r,new FlameDragonBreath());
        register(r,new IceDragonBreath());

        register(r,new MinorRecovery());
        register(r,new Recovery());
        register(r,new ContinuousRecovery());
        register(r,new DispelBeneficialEffects());

        register(r,new SnowStorm());
        register(r,new IceEnchant());
        register(r,new FireEnchant());
        register(r,new ThunderEnchant());
        register(r,new Tornado());

        register(r,new WindyStride());
        register(r,new DamageAbsorption());
        register(r,new GroupRecovery());
        register(r,new GroupContinuousRecovery());
        register(r,new StrongPhysique());
        register(r,new DispelEffects());

        register(r,new Insight());
        register(r,new ProtectedEM());
        register(r,new FireEM());
        register(r,new IceEM());
        register(r,new ThunderEM());
        register(r,new ShapeEM());
        register(r,new FullyArmedEM());

        register(r,new ScatteringMissile());
        register(r,new Catapult());
        register(r,new RayGatlin());
        register(r,new MagicField());

        register(r,new Prospecting());
        register(r,new Volcano());
        register(r,new FlameEruption());
        register(r,new Ignition());
        register(r,new Fireball());
        register(r,new FlameStrike());

        // Each call builds a new instance. The bucket it lands in depends only on that instance's
        // getMagicLevel(), not on its position or grouping in this method.
        register(r, new SummonSkeleton());
        register(r, new SummonBlaze());
        register(r, new SummonHorse());
        register(r, new SummonZombie());
        register(r, new SummonWolf());
        register(r, new SummonSkeletonHorse());
        register(r, new SummonWitherSkeleton());
        register(r, new SummonDrowned());
        register(r, new SummonIronGolem());
        register(r, new SummonRavager());
        register(r, new SummonedRemoved());
        register(r, new SummonedCrazy());
        register(r, new SummonedRecovery());
        register(r, new DeificationOfSummoned());
        register(r, new SummonedArmed());
        register(r, new SummonedMagicArmed());

        register(r, new GroupIgnition());
        register(r, new IceWall());
        register(r, new Frozen());
        register(r, new IceBlockMagic());
        register(r, new Frost());

        register(r, new ImproveEyesight());
        register(r, new ThunderDragonBreath());

        register(r, new ElectricShock());
        register(r, new MultipleShock());
        register(r, new ThunderCloud());
        register(r, new ChainLightning());

        register(r, new IceConeArray());
        register(r, new SnowArray());

        register(r, new Hurricane());

        register(r, new SummonWither());
        register(r, new CrazyMagic());

        register(r, new EarthLadder());

        register(r, new LightningBeforeDeath());
        register(r, new ElementFusion());

        register(r, new LightsaberStrike());
        register(r, new LightsaberImpact());
        register(r, new LightsaberArray());
        register(r, new ElectromagneticArtillery());

        register(r, new Earthquake());
        register(r, new Shockwave());

        register(r, new TheSpearOfJudgment());
        register(r, new Telekinetic());
        register(r, new MagicShield());

        //幻界之星
        register(r, new StarOfDisillusion());
        //凋零绽放
        register(r, new WitherAndBloom());
        register(r, new BurstEnergyBeamCannon());
        //引力边界

        register(r, new GravityBoundary());

        //挖掘魔法。
        register(r,new MagicDrill());
        //飞行魔法
        register(r,new MagicElytra());

        // A spell added here goes after the spells already in its level's bucket, so appending
        // calls at the end of init() leaves the registration order of the earlier spells
        // unchanged.
        register(r,new AvoidWater());
        //连续净化。
        register(r,new ContinuousPurification());
        //寻找宝藏。
        register(r,new HuntForTreasure());
        //解除。
        register(r,new Disarm());

        //诅咒类
        register(r,new Witchcraft());
        register(r,new EvilCurse());

    }

    /**
     * Runs on the mod bus when Forge asks for new registries, which happens before any
     * Register<BaseMagic> event, so MAGIC stays null until this handler runs. The builder names
     * the registry tlot_magic_wand:magic and limits the numeric IDs it can hand out to the range 0
     * to 5000.
     */
    @SubscribeEvent
    public static void addRegistries(final RegistryEvent.NewRegistry event)
    {
        //创建魔法注册器

        MAGIC = new RegistryBuilder<BaseMagic>()
                .setType(BaseMagic.class)
                .setName(new ResourceLocation("tlot_magic_wand:magic"))
                .setIDRange(0, 5000)
                .create();
    }
    /**
     * Subscribes to the same NewRegistry event as addRegistries and uses it as an early startup
     * hook. It registers a loot function type under tlot_magic_wand:random_magic, backed by
     * RandomMagic.Serializer, and stores the returned type in the static field
     * RandomMagic.Functions.random.
     */
    @SubscribeEvent
    public static void addLootFunction(final RegistryEvent.NewRegistry event) {
        RandomMagic.Functions.random = Registry.func_218322_a(
                Registry.field_239694_aZ_, //注册表类型
                new ResourceLocation("tlot_magic_wand:random_magic"), //注册信息（ID）
                new LootFunctionType(new RandomMagic.Serializer())
        );
    }
    /**
     * Queues one spell for later registration, with the spell's own level picking the bucket: for
     * example, a spell whose getMagicLevel() returns 3 is appended to MAGIC_LIST.get(3). The
     * registry argument is not read, which is why init() can pass null, and a null spell is
     * skipped without being stored.
     */
    public static void register(IForgeRegistry<BaseMagic> re, BaseMagic magic)
    {
        if(magic != null) {
            int level = magic.getMagicLevel();
            MAGIC_LIST.get(level).add(magic);
        }
    }
    /**
     * Forge calls this overload with the newly created magic registry. It empties the buckets in
     * ascending level order, so every level-0 spell is registered before any level-1 spell, and
     * within a level the order follows the init() calls. It depends on init() having run first,
     * which the mod constructor does; if every bucket is empty, nothing is registered.
     */
    @SubscribeEvent
    public static void register(final RegistryEvent.Register<BaseMagic> event)
    {
        IForgeRegistry<BaseMagic> r = event.getRegistry();
        for(List<BaseMagic> l:MAGIC_LIST)
        {
            for(BaseMagic magic:l)
            {
                // The instance stored in MAGIC_LIST itself becomes the registry entry, so the
                // lists and the registry hold the same objects.
                r.register(magic);
            }
        }
    }
}
