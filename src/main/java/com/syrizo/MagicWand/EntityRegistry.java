/*
 * Declares every entity type the mod adds as a lazily built registry entry under the
 * tlot_magic_wand namespace, and supplies default attributes for the living ones. Each field pairs
 * a registry path with a supplier that builds an EntityType from the entity's constructor, a
 * classification and a hitbox size. The suppliers run when Forge creates the register's entries,
 * not at class load. Spell effects and projectiles use EntityClassification.MISC, while the
 * summoned mobs, MasterEntity and EvilCurseSheepEntity use CREATURE. addEntityAttributes later
 * binds an attribute map to each CREATURE type through the RegistryObject fields, so it relies on
 * registration having already filled them.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.entity.magicEntity.entity.ChaoticMeteoriteEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.ContinuousLightningEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.EarthQuakeEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.FallBlockNoDropEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.FireballEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.FlameEruptionEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.GravityBoundaryEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.HurricaneEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.IceBlockEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.IceConeArrayEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.IceConeEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberArrayEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.LightsaberEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicCannonEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicFieldEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicLightingEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MagicMissileEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.MeteoriteEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.ProspectingEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.SnowBombEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.SpearEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.TheSpearOfJudgmentEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.ThunderCloudEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.TornadoEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.VolcanoEntity;
import com.syrizo.MagicWand.entity.magicEntity.entity.WitherAndBloomEntity;
import com.syrizo.MagicWand.entity.master.MasterEntity;
import com.syrizo.MagicWand.entity.other.EvilCurseSheepEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMblazeEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMdrownedEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMhorseEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMironGolem;
import com.syrizo.MagicWand.entity.summoned.entity.SUMravagerEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMskeletonEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMskeletonHorseEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwitherEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwitherSkeletonEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMwolfEntity;
import com.syrizo.MagicWand.entity.summoned.entity.SUMzombieEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {

    /**
     * The namespace becomes the first half of every registry id, so "magic_missile_entity" is
     * stored as tlot_magic_wand:magic_missile_entity. ItemRegistry and ItemTab use the same
     * string, so a change here has to be made there too.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "tlot_magic_wand");

    /**
     * Every entry follows one chain. func_220322_a takes the constructor reference and the
     * classification, and func_220321_a sets the hitbox width, then height, in blocks.
     * func_206830_a builds the type with an id that in this file always equals the registry path.
     * The 0.125 by 0.125 box used by most spell entities is one eighth of a block on each side.
     */
    public static final RegistryObject<EntityType<MagicMissileEntity>> magicMissileEntity = ENTITY_TYPES.register("magic_missile_entity",
            () -> EntityType.Builder.<MagicMissileEntity>func_220322_a(MagicMissileEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("magic_missile_entity"));

    public static final RegistryObject<EntityType<MagicLightingEntity>> magicLightingEntity = ENTITY_TYPES.register("magic_lighting_entity",
            () -> EntityType.Builder.<MagicLightingEntity>func_220322_a(MagicLightingEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("magic_lighting_entity"));

    public static final RegistryObject<EntityType<ContinuousLightningEntity>> continuousLightningEntity = ENTITY_TYPES.register("continuous_lightning_entity",
            () -> EntityType.Builder.<ContinuousLightningEntity>func_220322_a(ContinuousLightningEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("continuous_lightning_entity"));

    /**
     * Unlike the 0.125 entries, this one has a full one-block hitbox (1 by 1), as do
     * iceBlockEntity, fireballEntity and fallBlockNoDropEntity.
     */
    public static final RegistryObject<EntityType<MagicCannonEntity>> magicCannonEntity = ENTITY_TYPES.register("magic_cannon_entity",
            () -> EntityType.Builder.<MagicCannonEntity>func_220322_a(MagicCannonEntity::new, EntityClassification.MISC)
                    .func_220321_a(1, 1)
                    .func_206830_a("magic_cannon_entity"));

    /**
     * A 3 by 3 box. Entity boxes are centred horizontally on the entity position, so this one
     * reaches 1.5 blocks to each side and 3 blocks up from its base.
     */
    public static final RegistryObject<EntityType<MeteoriteEntity>> meteoriteEntity = ENTITY_TYPES.register("meteorite_entity",
            () -> EntityType.Builder.<MeteoriteEntity>func_220322_a(MeteoriteEntity::new, EntityClassification.MISC)
                    .func_220321_a(3f, 3f)
                    .func_206830_a("meteorite_entity"));

    public static final RegistryObject<EntityType<IceBlockEntity>> iceBlockEntity = ENTITY_TYPES.register("ice_block_entity",
            () -> EntityType.Builder.<IceBlockEntity>func_220322_a(IceBlockEntity::new, EntityClassification.MISC)
                    .func_220321_a(1, 1)
                    .func_206830_a("ice_block_entity"));

    /**
     * Width 2.5 and height 3 make this box taller than it is wide: it spans 1.25 blocks either
     * side of centre and 3 blocks up.
     */
    public static final RegistryObject<EntityType<TornadoEntity>> tornadoEntity = ENTITY_TYPES.register("tornado_entity",
            () -> EntityType.Builder.<TornadoEntity>func_220322_a(TornadoEntity::new, EntityClassification.MISC)
                    .func_220321_a(2.5f, 3f)
                    .func_206830_a("tornado_entity"));

    public static final RegistryObject<EntityType<MagicFieldEntity>> magicFieldEntity = ENTITY_TYPES.register("magic_field_entity",
            () -> EntityType.Builder.<MagicFieldEntity>func_220322_a(MagicFieldEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("magic_field_entity"));

    public static final RegistryObject<EntityType<ProspectingEntity>> prospectingEntity = ENTITY_TYPES.register("prospecting_entity",
            () -> EntityType.Builder.<ProspectingEntity>func_220322_a(ProspectingEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("prospecting_entity"));

    public static final RegistryObject<EntityType<FlameEruptionEntity>> flameEruptionEntity = ENTITY_TYPES.register("flame_eruption_entity",
            () -> EntityType.Builder.<FlameEruptionEntity>func_220322_a(FlameEruptionEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("flame_eruption_entity"));

    public static final RegistryObject<EntityType<VolcanoEntity>> volcanoEntity = ENTITY_TYPES.register("volcano_entity",
            () -> EntityType.Builder.<VolcanoEntity>func_220322_a(VolcanoEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("volcano_entity"));

    public static final RegistryObject<EntityType<FireballEntity>> fireballEntity = ENTITY_TYPES.register("fireball_entity",
            () -> EntityType.Builder.<FireballEntity>func_220322_a(FireballEntity::new, EntityClassification.MISC)
                    .func_220321_a(1, 1)
                    .func_206830_a("fireball_entity"));

    public static final RegistryObject<EntityType<ThunderCloudEntity>> thunderCloudEntity = ENTITY_TYPES.register("thunder_cloud_entity",
            () -> EntityType.Builder.<ThunderCloudEntity>func_220322_a(ThunderCloudEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("thunder_cloud_entity"));

    /**
     * Slightly shorter than it is wide: 1 block across and 0.9 tall.
     */
    public static final RegistryObject<EntityType<IceConeEntity>> iceConeEntity = ENTITY_TYPES.register("ice_cone_entity",
            () -> EntityType.Builder.<IceConeEntity>func_220322_a(IceConeEntity::new, EntityClassification.MISC)
                    .func_220321_a(1, 0.9f)
                    .func_206830_a("ice_cone_entity"));

    public static final RegistryObject<EntityType<IceConeArrayEntity>> iceConeArrayEntity = ENTITY_TYPES.register("ice_cone_array_entity",
            () -> EntityType.Builder.<IceConeArrayEntity>func_220322_a(IceConeArrayEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("ice_cone_array_entity"));

    /**
     * A 2 by 2 box, reaching one block from centre on each horizontal side.
     */
    public static final RegistryObject<EntityType<SnowBombEntity>> snowBombEntity = ENTITY_TYPES.register("snow_bomb_entity",
            () -> EntityType.Builder.<SnowBombEntity>func_220322_a(SnowBombEntity::new, EntityClassification.MISC)
                    .func_220321_a(2, 2)
                    .func_206830_a("snow_bomb_entity"));

    public static final RegistryObject<EntityType<HurricaneEntity>> hurricaneEntity = ENTITY_TYPES.register("hurricane_entity",
            () -> EntityType.Builder.<HurricaneEntity>func_220322_a(HurricaneEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("hurricane_entity"));

    public static final RegistryObject<EntityType<LightsaberEntity>> lightsaberEntity = ENTITY_TYPES.register("lightsaber_entity",
            () -> EntityType.Builder.<LightsaberEntity>func_220322_a(LightsaberEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("lightsaber_entity"));

    public static final RegistryObject<EntityType<LightsaberArrayEntity>> lightsaberArrayEntity = ENTITY_TYPES.register("lightsaber_array_entity",
            () -> EntityType.Builder.<LightsaberArrayEntity>func_220322_a(LightsaberArrayEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("lightsaber_array_entity"));

    public static final RegistryObject<EntityType<SpearEntity>> spearEntity = ENTITY_TYPES.register("spear_entity",
            () -> EntityType.Builder.<SpearEntity>func_220322_a(SpearEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("spear_entity"));

    /**
     * The field name and registry path say spear_array, but the class built is
     * TheSpearOfJudgmentEntity. Anything that resolves tlot_magic_wand:spear_array_entity, such as
     * a summon command or a saved entity, gets that class.
     */
    public static final RegistryObject<EntityType<TheSpearOfJudgmentEntity>> spearArrayEntity = ENTITY_TYPES.register("spear_array_entity",
            () -> EntityType.Builder.<TheSpearOfJudgmentEntity>func_220322_a(TheSpearOfJudgmentEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("spear_array_entity"));

    public static final RegistryObject<EntityType<EarthQuakeEntity>> earthQuakeEntity = ENTITY_TYPES.register("earth_quake_entity",
            () -> EntityType.Builder.<EarthQuakeEntity>func_220322_a(EarthQuakeEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("earth_quake_entity"));

    /**
     * At 5 by 5 this is the largest box in the file, reaching 2.5 blocks from centre on each
     * horizontal side.
     */
    public static final RegistryObject<EntityType<ChaoticMeteoriteEntity>> chaoticMeteoriteEntity = ENTITY_TYPES.register("chaotic_meteorite_entity",
            () -> EntityType.Builder.<ChaoticMeteoriteEntity>func_220322_a(ChaoticMeteoriteEntity::new, EntityClassification.MISC)
                    .func_220321_a(5f, 5f)
                    .func_206830_a("chaotic_meteorite_entity"));

    /**
     * Registered as tracking_magic_bullet_entity, but the class built is WitherAndBloomEntity,
     * with a 0.3 block box.
     */
    public static final RegistryObject<EntityType<WitherAndBloomEntity>> trackingMagicBulletEntity = ENTITY_TYPES.register("tracking_magic_bullet_entity",
            () -> EntityType.Builder.<WitherAndBloomEntity>func_220322_a(WitherAndBloomEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.3f, 0.3f)
                    .func_206830_a("tracking_magic_bullet_entity"));

    /**
     * A one-block box, the same size as a single block.
     */
    public static final RegistryObject<EntityType<FallBlockNoDropEntity>> fallBlockNoDropEntity = ENTITY_TYPES.register("fall_block_no_drop_entity",
            () -> EntityType.Builder.<FallBlockNoDropEntity>func_220322_a(FallBlockNoDropEntity::new, EntityClassification.MISC)
                    .func_220321_a(1f, 1f)
                    .func_206830_a("fall_block_no_drop_entity"));

    public static final RegistryObject<EntityType<GravityBoundaryEntity>> gravityBoundaryEntity = ENTITY_TYPES.register("gravity_boundary_entity",
            () -> EntityType.Builder.<GravityBoundaryEntity>func_220322_a(GravityBoundaryEntity::new, EntityClassification.MISC)
                    .func_220321_a(0.125f, 0.125f)
                    .func_206830_a("gravity_boundary_entity"));

    /**
     * From here on, every type uses CREATURE, and each one also needs an attribute map in
     * addEntityAttributes, because a living entity type with no attributes fails when it is
     * spawned. This entry and the next four share a 1 wide by 2 tall box.
     */
    public static final RegistryObject<EntityType<SUMskeletonEntity>> sUMskeletonEntity = ENTITY_TYPES.register("sum_skeleton_entity",
            () -> EntityType.Builder.<SUMskeletonEntity>func_220322_a(SUMskeletonEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1, 2)
                    .func_206830_a("sum_skeleton_entity"));

    public static final RegistryObject<EntityType<SUMzombieEntity>> sUMzombieEntity = ENTITY_TYPES.register("sum_zombie_entity",
            () -> EntityType.Builder.<SUMzombieEntity>func_220322_a(SUMzombieEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1, 2)
                    .func_206830_a("sum_zombie_entity"));

    public static final RegistryObject<EntityType<SUMblazeEntity>> sUMblazeEntity = ENTITY_TYPES.register("sum_blaze_entity",
            () -> EntityType.Builder.<SUMblazeEntity>func_220322_a(SUMblazeEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1, 2)
                    .func_206830_a("sum_blaze_entity"));

    public static final RegistryObject<EntityType<SUMdrownedEntity>> sUMdrownedEntity = ENTITY_TYPES.register("sum_drowned_entity",
            () -> EntityType.Builder.<SUMdrownedEntity>func_220322_a(SUMdrownedEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1, 2)
                    .func_206830_a("sum_drowned_entity"));

    public static final RegistryObject<EntityType<SUMwitherSkeletonEntity>> sUMwitherSkeletonEntity = ENTITY_TYPES.register("sum_wither_skeleton_entity",
            () -> EntityType.Builder.<SUMwitherSkeletonEntity>func_220322_a(SUMwitherSkeletonEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1, 2)
                    .func_206830_a("sum_wither_skeleton_entity"));

    /**
     * A 1.95 by 2.2 box, the only non-integer size among the summoned mobs apart from the golem,
     * wither, horse and wolf entries below.
     */
    public static final RegistryObject<EntityType<SUMravagerEntity>> sUMravagerEntity = ENTITY_TYPES.register("sum_ravager_entity",
            () -> EntityType.Builder.<SUMravagerEntity>func_220322_a(SUMravagerEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.95f, 2.2f)
                    .func_206830_a("sum_ravager_entity"));

    /**
     * The field omits the Entity suffix that the other fields carry, but the registry path still
     * ends in _entity. SUMironGolem and SUMwitherEntity share a 1.4 by 2.7 box.
     */
    public static final RegistryObject<EntityType<SUMironGolem>> sUMironGolem = ENTITY_TYPES.register("sum_iron_golem_entity",
            () -> EntityType.Builder.<SUMironGolem>func_220322_a(SUMironGolem::new, EntityClassification.CREATURE)
                    .func_220321_a(1.4F, 2.7F)
                    .func_206830_a("sum_iron_golem_entity"));

    public static final RegistryObject<EntityType<SUMwitherEntity>> sUMwitherEntity = ENTITY_TYPES.register("sum_wither_entity",
            () -> EntityType.Builder.<SUMwitherEntity>func_220322_a(SUMwitherEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.4F, 2.7F)
                    .func_206830_a("sum_wither_entity"));

    /**
     * SUMhorseEntity and SUMskeletonHorseEntity share a 1.4 wide by 1.6 tall box.
     */
    public static final RegistryObject<EntityType<SUMhorseEntity>> sUMhorseEntity = ENTITY_TYPES.register("sum_horse_entity",
            () -> EntityType.Builder.<SUMhorseEntity>func_220322_a(SUMhorseEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.4F, 1.6F)
                    .func_206830_a("sum_horse_entity"));

    public static final RegistryObject<EntityType<SUMskeletonHorseEntity>> sUMskeletonHorseEntity = ENTITY_TYPES.register("sum_skeleton_horse_entity",
            () -> EntityType.Builder.<SUMskeletonHorseEntity>func_220322_a(SUMskeletonHorseEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.4F, 1.6F)
                    .func_206830_a("sum_skeleton_horse_entity"));

    /**
     * Wider than it is tall: 1.2 across and 1 high.
     */
    public static final RegistryObject<EntityType<SUMwolfEntity>> sUMwolfEntity = ENTITY_TYPES.register("sum_wolf_entity",
            () -> EntityType.Builder.<SUMwolfEntity>func_220322_a(SUMwolfEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1.2F, 1)
                    .func_206830_a("sum_wolf_entity"));

    /**
     * A 1 by 1.8 box, one block wide and just under two tall.
     */
    public static final RegistryObject<EntityType<MasterEntity>> masterEntity = ENTITY_TYPES.register("master_entity",
            () -> EntityType.Builder.<MasterEntity>func_220322_a(MasterEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(1f, 1.8f)
                    .func_206830_a("master_entity"));

    /**
     * A 0.9 by 1.3 box, the narrowest of the CREATURE types.
     */
    public static final RegistryObject<EntityType<EvilCurseSheepEntity>> evilCurseSheepEntity = ENTITY_TYPES.register("evil_curse_sheep_entity",
            () -> EntityType.Builder.<EvilCurseSheepEntity>func_220322_a(EvilCurseSheepEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.9f, 1.3f)
                    .func_206830_a("evil_curse_sheep_entity"));

    /**
     * Forge fires this event after entity types are registered, so each .get() here returns the
     * built type instead of throwing. The thirteen puts match the thirteen CREATURE entries above
     * one to one, and the MISC types get none. A new CREATURE type needs a matching put added
     * here.
     */
    @SubscribeEvent
    public static void addEntityAttributes(EntityAttributeCreationEvent event) {
        // createAttributes returns a mutable attribute builder, and func_233813_a_ turns it into
        // the finished map that the event stores for this type.
        event.put(sUMskeletonEntity.get(), SUMskeletonEntity.createAttributes().func_233813_a_());
        event.put(sUMzombieEntity.get(), SUMzombieEntity.createAttributes().func_233813_a_());
        event.put(sUMblazeEntity.get(), SUMblazeEntity.createAttributes().func_233813_a_());
        event.put(sUMdrownedEntity.get(), SUMdrownedEntity.createAttributes().func_233813_a_());
        event.put(sUMwitherSkeletonEntity.get(), SUMwitherSkeletonEntity.createAttributes().func_233813_a_());
        event.put(sUMravagerEntity.get(), SUMravagerEntity.createAttributes().func_233813_a_());
        event.put(sUMironGolem.get(), SUMironGolem.createAttributes().func_233813_a_());
        event.put(sUMwitherEntity.get(), SUMwitherEntity.createAttributes().func_233813_a_());
        event.put(sUMhorseEntity.get(), SUMhorseEntity.createAttributes().func_233813_a_());
        // Unlike its neighbours, this builder comes from func_234250_eJ_ instead of
        // createAttributes. It then goes through the same func_233813_a_ build step.
        event.put(sUMskeletonHorseEntity.get(), SUMskeletonHorseEntity.func_234250_eJ_().func_233813_a_());
        event.put(sUMwolfEntity.get(), SUMwolfEntity.createAttributes().func_233813_a_());
        event.put(masterEntity.get(), MasterEntity.createAttributes().func_233813_a_());
        event.put(evilCurseSheepEntity.get(), EvilCurseSheepEntity.createAttributes().func_233813_a_());
    }
}
