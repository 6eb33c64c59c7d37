/*
 * Handles caelus elytra render events: when the entity's world passes func_201670_d and the entity
 * has the magic elytra effect, the elytra renders with the enchanted look; otherwise the event is
 * left unchanged.
 */
package com.syrizo.MagicWand.linkage;

import com.syrizo.MagicWand.EffectRegistry;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.caelus.api.RenderElytraEvent;

public class MagicElytraLink {
    @SubscribeEvent
    public void elytraRender(RenderElytraEvent event) {
        if (event.getEntityLiving().field_70170_p.func_201670_d() && event.getEntityLiving().func_70644_a(EffectRegistry.magicElytraEffect.get())) {
            event.setRender(true);
            event.setEnchanted(true);
        }
    }
}
