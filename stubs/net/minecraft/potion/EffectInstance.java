// Stand-in for Minecraft's EffectInstance: only what this mod calls; plain behaviour.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;

public class EffectInstance {
    private final Effect effect;
    private int duration, amplifier;
    private EffectInstance hidden; // a weaker effect kept behind this one, taking over when this ends

    public EffectInstance(Effect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    public EffectInstance(EffectInstance o) { this(o.effect, o.duration, o.amplifier); this.hidden = o.hidden == null ? null : new EffectInstance(o.hidden); } // host: a copy

    public Effect func_188419_a() { return effect; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }
    public EffectInstance hidden() { return hidden; } // host

    // host: merge a newly added instance of the same effect; true when this one changed
    public boolean update(EffectInstance o) {
        boolean changed = false;
        if (o.amplifier > amplifier) {
            if (o.duration < duration) { EffectInstance keep = new EffectInstance(this); hidden = keep; }
            amplifier = o.amplifier; duration = o.duration; changed = true;
        } else if (o.duration > duration) {
            if (o.amplifier == amplifier) { duration = o.duration; changed = true; }
            else if (hidden == null) hidden = new EffectInstance(o);
            else hidden.update(o);
        }
        return changed;
    }

    // host: one tick on the entity; onTakeover runs when a hidden effect takes over; false once it has run out
    public boolean tick(LivingEntity entity, Runnable onTakeover) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) effect.func_76394_a(entity, amplifier);
            tickDown();
            if (duration == 0 && hidden != null) {
                duration = hidden.duration; amplifier = hidden.amplifier; hidden = hidden.hidden;
                onTakeover.run();
            }
        }
        return duration > 0;
    }
    private void tickDown() { if (hidden != null) hidden.tickDown(); duration--; }

    // host: NBT form
    public CompoundNBT save(CompoundNBT nbt) {
        nbt.putString("Id", String.valueOf(effect.getRegistryName()));
        nbt.func_74768_a("Duration", duration);
        nbt.func_74768_a("Amplifier", amplifier);
        if (hidden != null) nbt.func_218657_a("Hidden", hidden.save(new CompoundNBT()));
        return nbt;
    }
    // host: from the NBT form, null when the effect is unknown
    public static EffectInstance load(CompoundNBT nbt) {
        Effect e = ForgeRegistries.POTIONS.getValue(new ResourceLocation(nbt.func_74779_i("Id")));
        if (e == null) return null;
        EffectInstance i = new EffectInstance(e, nbt.func_74762_e("Duration"), nbt.func_74762_e("Amplifier"));
        if (nbt.func_150297_b("Hidden", 10)) i.hidden = load(nbt.func_74775_l("Hidden"));
        return i;
    }

    @Override public String toString() { return effect + " x " + duration + (amplifier > 0 ? ", amplifier " + amplifier : ""); }
}
