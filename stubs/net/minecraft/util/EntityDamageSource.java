// Stand-in for Minecraft's EntityDamageSource: only what this mod calls; plain behaviour.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity entity;

    public EntityDamageSource(String msgId, Entity entity) { super(msgId); this.entity = entity; }

    @Override public Entity func_76346_g() { return entity; }
}
