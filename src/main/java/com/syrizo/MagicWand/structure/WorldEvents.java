/*
 * Hooks Forge events to wire a custom structure into world generation. Biome loading is handed
 * straight to StructureGeneration. On each server world load, the handler checks the chunk
 * generator's registry key by reflection and returns early when its namespace matches the skipped
 * generator. It then also returns unless the world's key equals World.field_234918_g_ and the
 * generator is not a FlatChunkGenerator. Otherwise it adds spacing settings for
 * StructureRegistry.test to that generator's structure settings.
 */
package com.syrizo.MagicWand.structure;

import com.syrizo.MagicWand.StructureRegistry;
import com.mojang.serialization.Codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.event.world.StructureSpawnListGatherEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.apache.logging.log4j.LogManager;

@Mod.EventBusSubscriber(modid = "tlot_magic_wand")
public class WorldEvents {
    @SubscribeEvent
    public static void biomeLoadingEvent(BiomeLoadingEvent event) {
        StructureGeneration.generateStructures(event);
    }

    /**
     * Runs for every world load; only ServerWorld instances get past the first check, so client
     * worlds are left untouched.
     */
    @SubscribeEvent
    public static void addDimensionalSpacing(final WorldEvent.Load event) {
        if (event.getWorld() instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) event.getWorld();

            // Skip worlds that use Terraforged's chunk generator
            try {
                // The codec getter is looked up by its runtime name through Forge's reflection
                // helper and invoked on the world's chunk generator, because the codec is what the
                // registry is keyed by.
                Method GETCODEC_METHOD = ObfuscationReflectionHelper.findMethod(ChunkGenerator.class, "func_230347_a_");
                ResourceLocation cgRL = Registry.field_239690_aB_.func_177774_c(((Codec)GETCODEC_METHOD.invoke(serverWorld.func_72863_F().field_186029_c)));
                if(cgRL != null && cgRL.func_110624_b().equals("terraforged")) return;
            }
            catch(Exception e){
                // Any reflection or lookup failure is only logged, and the method carries on as if
                // the generator were not the skipped one.
                LogManager.getLogger().error("Was unable to check if " + serverWorld.func_201672_e() + " is using Terraforged's ChunkGenerator.");
            }

            if(serverWorld.func_72863_F().field_186029_c instanceof FlatChunkGenerator && serverWorld.func_234923_W_().equals(World.field_234918_g_)){
                return;
            }
            if(!serverWorld.func_234923_W_().equals(World.field_234918_g_)){
                return;
            }
            // Copies the generator's existing structure-to-separation map into a new HashMap so an
            // entry can be added, then assigns the copy back over field_236193_d_.
            Map<Structure<?>, StructureSeparationSettings> tempMap = new HashMap<>(serverWorld.func_72863_F().field_186029_c.func_235957_b_().func_236195_a_());
            // putIfAbsent keeps any settings already present for the structure; otherwise it takes
            // the default entry for it from DimensionStructuresSettings.field_236191_b_.
            tempMap.putIfAbsent(StructureRegistry.test.get(), DimensionStructuresSettings.field_236191_b_.get(StructureRegistry.test.get()));
            serverWorld.func_72863_F().field_186029_c.func_235957_b_().field_236193_d_ = tempMap;
        }
    }

    /**
     * Receives the spawn-list gather event for every structure and tests whether it is a MageCamp.
     */
    @SubscribeEvent
    public static void addCreature(StructureSpawnListGatherEvent event){
        Structure<?> structure = event.getStructure();
        if(structure instanceof MageCamp){
        }
    }
}
