// Stand-in for the Caelus API's RenderElytraEvent: only what this mod calls; plain behaviour.
package top.theillusivec4.caelus.api;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** FORGE bus, client: asked when an entity's elytra layer is drawn; subscribers decide whether to draw one, and enchanted. */
public class RenderElytraEvent extends Event {
    private final LivingEntity entity;
    private boolean render, enchanted;

    public RenderElytraEvent(LivingEntity entity) { this.entity = entity; }

    public LivingEntity getEntityLiving() { return entity; }
    public void setRender(boolean render) { this.render = render; }
    public void setEnchanted(boolean enchanted) { this.enchanted = enchanted; }
    // host: what the subscribers decided.
    public boolean canRender() { return render; }
    public boolean isEnchanted() { return enchanted; }
}
