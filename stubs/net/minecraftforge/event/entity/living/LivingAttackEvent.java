// Stand-in for Forge's LivingAttackEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Event;

/** FORGE bus, posted by LivingEntity's hurt before any damage; cancelling it stops the attack. */
public class LivingAttackEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    private final float amount;

    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }

    public LivingEntity getEntityLiving() { return entity; }
    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
