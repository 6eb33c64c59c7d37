/*
 * Attaches nine custom attributes, each with base value 0, to every living entity type while
 * Forge's attribute modification event runs. The attributes come from AttributesRegistry, three
 * kinds for each of fire, ice and thunder.
 */
package com.syrizo.MagicWand.effect.modifier;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus is where EntityAttributeModificationEvent is posted during loading, and the modid
 * matches the namespace of AttributesRegistry.ATTRIBUTES.
 */
@Mod.EventBusSubscriber(modid = "tlot_magic_wand", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributesAdd {
    @SubscribeEvent
    public static void onEntityAttributeModificationEvent(EntityAttributeModificationEvent event) {
        // If the list is empty, every pass below does nothing.
        List<EntityType<? extends LivingEntity>> entityTypeList = event.getTypes();
        // Each pass calls get() on a RegistryObject, which has a value only once the attributes
        // are registered, so ATTRIBUTES must be hooked to the mod bus before this event fires; the
        // base of 0 matches each attribute's registered default.
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.FIRE_MAGIC_ENCHANT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.ICE_MAGIC_ENCHANT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.THUNDER_MAGIC_ENCHANT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.FIRE_EFFECT_COUNT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.ICE_EFFECT_COUNT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.THUNDER_EFFECT_COUNT.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.FIRE_EFFECT_LAST_TIME.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.ICE_EFFECT_LAST_TIME.get(), 0)
        );
        entityTypeList.forEach(
                entityType -> event.add(entityType, AttributesRegistry.THUNDER_EFFECT_LAST_TIME.get(), 0)
        );
    }
}
