package com.syrizo.MagicWand;

import com.syrizo.MagicWand.structure.MageCamp;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = Utils.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class StructureRegistry {
    /**
     * Attached to the mod bus by MWmain; the mage camp is registered as tlot_magic_wand:mage_camp.
     */
    public static final DeferredRegister<Structure<?>> STRUCTURES = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, Utils.MOD_ID);

    public static final RegistryObject<Structure<NoFeatureConfig>> test = STRUCTURES.register("mage_camp", MageCamp::new);

    /**
     * WorldEvents copies the camp's spacing from the default settings when the overworld loads, so
     * it is added to them here: about one camp every 32 chunks, at least 8 chunks apart.
     */
    @SubscribeEvent
    public static void setupStructures(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            Map<Structure<?>, StructureSeparationSettings> defaults = new HashMap<>(DimensionStructuresSettings.field_236191_b_);
            defaults.put(test.get(), new StructureSeparationSettings(32, 8, 20863511));
            DimensionStructuresSettings.field_236191_b_ = defaults;
        });
    }
}
