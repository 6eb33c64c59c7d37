/*
 * Serves as the mod's entry point: Forge constructs it once, and the constructor fills the spell
 * level lists, registers the common config, attaches each deferred register to the mod event bus,
 * runs the linkage setup and finally initialises the side-specific proxy. MagicRegistry.init()
 * comes first so its lists are filled before any registry event arrives.
 */
package com.syrizo.MagicWand;

import com.syrizo.MagicWand.MWProxy.ClientProxy;
import com.syrizo.MagicWand.MWProxy.MWProxy;
import com.syrizo.MagicWand.block.gui.ContainerTypeRegistry;
import com.syrizo.MagicWand.effect.modifier.AttributesRegistry;
import com.syrizo.MagicWand.linkage.Linkage;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tlot_magic_wand")
public class MWmain {
    /**
     * Chosen once when the class loads: the physical client gets a ClientProxy and a dedicated
     * server gets the base MWProxy. PROXY.init() at the end of the constructor dispatches to
     * whichever one was picked.
     */
    public static MWProxy PROXY = DistExecutor.safeRunForDist(
            ()-> ClientProxy::new,
            ()-> MWProxy::new
    );

    public MWmain()
    {
        MagicRegistry.init();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        //注册配置类
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
        //使用 DeferredRegister 延迟注册对象。
        //send object registry events
        ParticleRegistry.PARTICLES.register(modEventBus);
        ContainerTypeRegistry.CONTAINERS.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        AttributesRegistry.ATTRIBUTES.register(modEventBus);
        BlockRegistry.BLOCKS.register(modEventBus);
        TileEntityRegistry.TILE_ENTITIES.register(modEventBus);
        EntityRegistry.ENTITY_TYPES.register(modEventBus);
        EffectRegistry.EFFECTS.register(modEventBus);
        EnchantmentRegistry.ENCHANTMENTS.register(modEventBus);
        StructureRegistry.STRUCTURES.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
        LootModifiersRegistry.GLOBAL_LOOT_MODIFIER_SERIALIZER.register(modEventBus);

        Linkage.testLoad();//测试加载
        Linkage.init();

        PROXY.init();//引用单例代理。

    }
}
