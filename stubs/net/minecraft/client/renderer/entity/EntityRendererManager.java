// Stand-in for Minecraft's EntityRendererManager: only what this mod calls; plain behaviour.
package net.minecraft.client.renderer.entity;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.IRenderFactory;

/** Holds the renderer bound to each entity type. */
public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new IdentityHashMap<>();

    // host: RenderingRegistry binds a factory: the renderer is made right away with this manager
    public <T extends Entity> void bindFactory(EntityType<T> type, IRenderFactory<? super T> factory) {
        renderers.put(type, factory.createRenderFor(this));
    }

    // host: the renderer bound to the entity's type, or null
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> rendererFor(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.entityType());
    }

    // host: the renderer bound to a type, or null
    public EntityRenderer<?> rendererFor(EntityType<?> type) { return renderers.get(type); }
}
