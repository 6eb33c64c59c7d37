// Stand-in for Forge's RenderingRegistry: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    /** Binds the renderer factory of an entity type; the client's renderer manager makes the renderer from it. */
    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
        Minecraft.func_71410_x().entityRenderers.bindFactory(entityClass, renderFactory);
    }

    // host: every binding so far, in binding order.
    public static Map<EntityType<?>, IRenderFactory<?>> renderFactories() { return Collections.unmodifiableMap(FACTORIES); }
}
