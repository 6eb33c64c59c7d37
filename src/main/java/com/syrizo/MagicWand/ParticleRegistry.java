/*
 * Declares the mod's custom particle types and, on the client, binds each one to the particle
 * class that builds and draws it. The static fields queue one data-free particle type per name on
 * a deferred register. registerFactories then runs on the client's mod event bus and gives the
 * particle manager a factory for every queued type. The two halves are linked only through the
 * field references, so a type added above without a matching line below gets no factory from this
 * class. The factory step also depends on the types already being registered when its event fires.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.particle.BigFlameParticle;
import com.syrizo.MagicWand.particle.BreakParticle;
import com.syrizo.MagicWand.particle.CloudTypeParticle;
import com.syrizo.MagicWand.particle.DelayFlashParticleDelay;
import com.syrizo.MagicWand.particle.EndRodTypeParticle;
import com.syrizo.MagicWand.particle.FlashParticle;
import com.syrizo.MagicWand.particle.MagicConParticle;
import com.syrizo.MagicWand.particle.MagicConS1Particle;
import com.syrizo.MagicWand.particle.MagicConS2Particle;
import com.syrizo.MagicWand.particle.MagicConS3Particle;
import com.syrizo.MagicWand.particle.MagicOnceParticle;
import com.syrizo.MagicWand.particle.SmallSnowParticle;
import com.syrizo.MagicWand.particle.SnowParticle;
import com.syrizo.MagicWand.particle.StormParticle;
import com.syrizo.MagicWand.particle.Thunder1Particle;
import com.syrizo.MagicWand.particle.Thunder2Particle;
import com.syrizo.MagicWand.particle.ThunderParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Dist.CLIENT keeps this subscriber off a dedicated server, where the Minecraft client and
 * ParticleManager classes used below are not available. Bus.MOD is needed because the particle
 * factory event is posted on the mod bus, not the game bus.
 */
@Mod.EventBusSubscriber(modid = Utils.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ParticleRegistry {
    /**
     * Entries are only queued here. They become real registry entries once this register is
     * attached to the mod event bus and the particle type registry event fires, and each name is
     * placed under the mod id namespace.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Utils.MOD_ID);

    /**
     * Each entry pairs a registry name with a supplier, so the type object is created during
     * registration rather than at class load; for example "snow" becomes tlot_magic_wand:snow. The
     * false argument is the always-show flag, which leaves these particles subject to the client's
     * particle setting. Names must be unique within this register.
     */
    public static final RegistryObject<BasicParticleType> snowParticle = PARTICLES.register("snow", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> bigFlameParticle = PARTICLES.register("big_flame", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> thunderParticle = PARTICLES.register("thunder", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> thunder1Particle = PARTICLES.register("thunder1", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> thunder2Particle = PARTICLES.register("thunder2", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> smallSnowParticle = PARTICLES.register("small_snow", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> flashParticle = PARTICLES.register("flash", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> delayFlashParticle = PARTICLES.register("delay_flash", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConParticle = PARTICLES.register("magic_con", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicOnceParticle = PARTICLES.register("magic_once", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS1Particle = PARTICLES.register("magic_cons1", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS2Particle = PARTICLES.register("magic_cons2", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS3Particle = PARTICLES.register("magic_cons3", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConBParticle = PARTICLES.register("magic_con_b", () -> new BasicParticleType(false));
    /**
     * The registry name here is magic_onc rather than a name ending in _b, so anything that looks
     * this particle up by name must use magic_onc.
     */
    public static final RegistryObject<BasicParticleType> magicOnceBParticle = PARTICLES.register("magic_onc", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS1BParticle = PARTICLES.register("magic_cons1_b", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS2BParticle = PARTICLES.register("magic_cons2_b", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConS3BParticle = PARTICLES.register("magic_cons3_b", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> magicConBNoFlashParticle = PARTICLES.register("magic_con_b_nf", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> yellowMagicOnceBParticle = PARTICLES.register("yellow_magic_onc", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> stormParticle = PARTICLES.register("storm_p", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> breakParticle = PARTICLES.register("break_p", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudBigAndBlackParticle = PARTICLES.register("cloud_big_and_black", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudBigAndGreyParticle = PARTICLES.register("cloud_big_and_grey", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudBigAndShallowGreyParticle = PARTICLES.register("cloud_big_and_shallow_grey", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudBigAndShallowGreyWithGravityParticle = PARTICLES.register("cloud_big_and_shallow_grey_gravity", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudShallowGreyParticle = PARTICLES.register("cloud_shallow_grey", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudGreyParticle = PARTICLES.register("cloud_grey", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudShallowBlueParticle = PARTICLES.register("cloud_shallow_blue", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudBlueParticle = PARTICLES.register("cloud_blue", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> cloudAll = PARTICLES.register("cloud_all", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> endRodAll = PARTICLES.register("end_rod_all", () -> new BasicParticleType(false));

    /**
     * Each line below unwraps a registered type with get() and attaches a factory constructor
     * reference, so the manager, not this code, constructs each factory.
     */
    @SubscribeEvent
    public static void registerFactories(ParticleFactoryRegisterEvent event) {
        // All registrations below go to this one manager taken from the running client.
        ParticleManager particles = Minecraft.func_71410_x().field_71452_i;
        // get() throws if the type is not registered yet, so this relies on particle type
        // registration having finished before this event fires.
        particles.func_215234_a(snowParticle.get(), SnowParticle.Factory::new);
        particles.func_215234_a(bigFlameParticle.get(), BigFlameParticle.Factory::new);
        particles.func_215234_a(thunderParticle.get(), ThunderParticle.Factory::new);
        particles.func_215234_a(thunder1Particle.get(), Thunder1Particle.Factory::new);
        particles.func_215234_a(thunder2Particle.get(), Thunder2Particle.Factory::new);
        particles.func_215234_a(smallSnowParticle.get(), SmallSnowParticle.Factory::new);
        particles.func_215234_a(flashParticle.get(), FlashParticle.Factory::new);
        // The delay_flash type is bound to DelayFlashParticleDelay, a class not named after the
        // type, so changes to that particle's behaviour belong there.
        particles.func_215234_a(delayFlashParticle.get(), DelayFlashParticleDelay.Factory::new);
        particles.func_215234_a(magicConParticle.get(), MagicConParticle.Factory::new);
        particles.func_215234_a(magicOnceParticle.get(), MagicOnceParticle.Factory::new);
        particles.func_215234_a(magicConS1Particle.get(), MagicConS1Particle.Factory::new);
        particles.func_215234_a(magicConS2Particle.get(), MagicConS2Particle.Factory::new);
        particles.func_215234_a(magicConS3Particle.get(), MagicConS3Particle.Factory::new);
        // MagicConParticle and MagicOnceParticle each supply more than one nested factory, so
        // several registered types share one particle class and differ in which factory builds
        // them. Binding a type to the wrong nested factory still compiles but yields the wrong
        // variant.
        particles.func_215234_a(magicConBNoFlashParticle.get(), MagicConParticle.FactoryBNoFlash::new);
        // The order of these calls does not matter, because each call is keyed by its own type.
        particles.func_215234_a(yellowMagicOnceBParticle.get(), MagicOnceParticle.FactoryYellowB::new);
        particles.func_215234_a(magicConBParticle.get(), MagicConParticle.FactoryB::new);
        particles.func_215234_a(magicOnceBParticle.get(), MagicOnceParticle.FactoryB::new);
        particles.func_215234_a(magicConS1BParticle.get(), MagicConS1Particle.FactoryB::new);
        particles.func_215234_a(magicConS2BParticle.get(), MagicConS2Particle.FactoryB::new);
        particles.func_215234_a(magicConS3BParticle.get(), MagicConS3Particle.FactoryB::new);
        particles.func_215234_a(stormParticle.get(), StormParticle.Factory::new);
        particles.func_215234_a(breakParticle.get(), BreakParticle.Factory::new);
        // Each cloud type gets its own nested factory of CloudTypeParticle. The variant is
        // therefore chosen by which factory is bound, since the type object itself carries no
        // data.
        particles.func_215234_a(cloudBigAndBlackParticle.get(), CloudTypeParticle.BigAndBlackFactory::new);
        particles.func_215234_a(cloudBigAndGreyParticle.get(), CloudTypeParticle.BigAndGreyFactory::new);
        particles.func_215234_a(cloudBigAndShallowGreyParticle.get(), CloudTypeParticle.BigAndShallowGreyFactory::new);
        particles.func_215234_a(cloudBigAndShallowGreyWithGravityParticle.get(), CloudTypeParticle.BigAndShallowGreyWithGravityFactory::new);
        particles.func_215234_a(cloudGreyParticle.get(), CloudTypeParticle.GreyFactory::new);
        particles.func_215234_a(cloudShallowGreyParticle.get(), CloudTypeParticle.ShallowGreyFactory::new);
        particles.func_215234_a(cloudBlueParticle.get(), CloudTypeParticle.BlueFactory::new);
        // This type uses the factory named ShallowBlueFactory1, whose name does not match the
        // field or registry name, so search by factory name when tracing it.
        particles.func_215234_a(cloudShallowBlueParticle.get(), CloudTypeParticle.ShallowBlueFactory1::new);
        particles.func_215234_a(cloudAll.get(), CloudTypeParticle.CloudAllType::new);
        particles.func_215234_a(endRodAll.get(), EndRodTypeParticle.Factory::new);
    }

}
