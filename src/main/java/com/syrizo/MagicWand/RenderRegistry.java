/*
 * Tells the client which renderer draws each of the mod's entity types once client setup runs. A
 * single handler walks three groups: spell and projectile entities, summoned creatures, and two
 * remaining entities, registering a renderer constructor for each. Several spell entities share
 * one renderer class, and most summoned creatures reuse the game's own renderers. A new entity
 * type therefore needs its own line here, or it gets no renderer from this class.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.entity.magicEntity.render.FallBlockRD;
import com.syrizo.MagicWand.entity.magicEntity.render.IceBlockRD;
import com.syrizo.MagicWand.entity.magicEntity.render.IceConeRD;
import com.syrizo.MagicWand.entity.magicEntity.render.MagicCannonRD;
import com.syrizo.MagicWand.entity.magicEntity.render.MagicContinuousRD;
import com.syrizo.MagicWand.entity.magicEntity.render.MagicLightingRD;
import com.syrizo.MagicWand.entity.magicEntity.render.MagicProjectileRD;
import com.syrizo.MagicWand.entity.magicEntity.render.MeteoriteRD;
import com.syrizo.MagicWand.entity.magicEntity.render.TornadoRD;
import com.syrizo.MagicWand.entity.master.MasterRenderer;
import com.syrizo.MagicWand.entity.summoned.render.SkeletonHorseRD;

import net.minecraft.client.renderer.entity.BlazeRenderer;
import net.minecraft.client.renderer.entity.DrownedRenderer;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.client.renderer.entity.RavagerRenderer;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.WitherRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * This is client-only and on the mod bus, because client setup is a mod-bus lifecycle event and
 * renderer classes are not available on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = Utils.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RenderRegistry {
    /**
     * Entity types are read with get() here, so this depends on entity registration having
     * completed before client setup, which the lifecycle order provides.
     */
    @SubscribeEvent
    public static void onRegistryLayers(FMLClientSetupEvent event) {
        // Each call pairs a registered entity type with a constructor reference. The rendering
        // registry calls it later with the render manager to build the renderer, so no renderer is
        // created here.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.magicMissileEntity.get(), MagicProjectileRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.magicLightingEntity.get(), MagicLightingRD::new);
        // MagicContinuousRD serves many spell entities below, such as fields, clouds, arrays and
        // the earthquake. Changing it affects every entity registered with it, so check each one
        // before altering how it draws.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.continuousLightningEntity.get(), MagicContinuousRD::new);
        // MagicCannonRD is likewise shared, by the cannon, fireball and snow bomb entities.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.magicCannonEntity.get(), MagicCannonRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.meteoriteEntity.get(), MeteoriteRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.iceBlockEntity.get(), IceBlockRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.tornadoEntity.get(), TornadoRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.magicFieldEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.prospectingEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.flameEruptionEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.volcanoEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.fireballEntity.get(), MagicCannonRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.thunderCloudEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.iceConeEntity.get(), IceConeRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.iceConeArrayEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.snowBombEntity.get(), MagicCannonRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.hurricaneEntity.get(), MagicContinuousRD::new);
        // MagicProjectileRD is shared by the missile, lightsaber, spear, chaotic meteorite and
        // tracking bullet entities, while meteoriteEntity has its own MeteoriteRD.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.lightsaberEntity.get(), MagicProjectileRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.lightsaberArrayEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.spearEntity.get(), MagicProjectileRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.spearArrayEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.earthQuakeEntity.get(), MagicContinuousRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.chaoticMeteoriteEntity.get(), MagicProjectileRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.trackingMagicBulletEntity.get(), MagicProjectileRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.fallBlockNoDropEntity.get(), FallBlockRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.gravityBoundaryEntity.get(), MagicContinuousRD::new);

        // Summoned creatures reuse vanilla renderers. The generic signature of
        // registerEntityRenderingHandler only compiles when each entity class fits the entity type
        // that renderer accepts, so changing a summoned entity's parent class can break these
        // lines.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMskeletonEntity.get(), SkeletonRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMzombieEntity.get(), ZombieRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMblazeEntity.get(), BlazeRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMdrownedEntity.get(), DrownedRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMwitherSkeletonEntity.get(), WitherSkeletonRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMravagerEntity.get(), RavagerRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMironGolem.get(), IronGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMwitherEntity.get(), WitherRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMhorseEntity.get(), HorseRenderer::new);
        // The skeleton horse is the one summoned creature drawn by a mod renderer,
        // SkeletonHorseRD, instead of a vanilla one.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMskeletonHorseEntity.get(), SkeletonHorseRD::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.sUMwolfEntity.get(), WolfRenderer::new);

        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.masterEntity.get(), MasterRenderer::new);
        // The cursed sheep uses the vanilla sheep renderer, under the same generic constraint as
        // the summoned creatures above.
        RenderingRegistry.registerEntityRenderingHandler(EntityRegistry.evilCurseSheepEntity.get(), SheepRenderer::new);

    }
}
