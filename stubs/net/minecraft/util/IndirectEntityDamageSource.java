// Stand-in for Minecraft's IndirectEntityDamageSource: only what this mod calls; plain behaviour.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct); this.owner = owner; }

    @Override public Entity directEntity() { return entity; }
    @Override public Entity func_76346_g() { return owner; }
}
