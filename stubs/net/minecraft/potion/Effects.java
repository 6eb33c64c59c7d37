// Stand-in for Minecraft's Effects: only what this mod calls; plain behaviour.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla effects the mod uses. Resistance, absorption, levitation, slow falling and glowing are read by LivingEntity. */
public class Effects {
    /**
     * Minecraft passes (double) 0.2F here, which is slightly above 0.2; this stub uses the exact
     * double 0.2.
     */
    public static final Effect field_76424_c = reg("speed", new Effect(EffectType.BENEFICIAL, 0x7CAFC6)
            .func_220304_a(Attributes.field_233821_d_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final Effect field_76421_d = reg("slowness", new Effect(EffectType.HARMFUL, 0x5A6C81)
            .func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final Effect field_76420_g = reg("strength", new Effect(EffectType.BENEFICIAL, 0x932423)
            .func_220304_a(Attributes.field_233823_f_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, AttributeModifier.Operation.ADDITION));
    public static final Effect field_76431_k = reg("nausea", new Effect(EffectType.HARMFUL, 0x551D4A));
    public static final Effect field_76428_l = reg("regeneration", new Effect(EffectType.BENEFICIAL, 0xCD5CAB) {
        @Override public boolean func_76397_a(int duration, int amplifier) { int k = 50 >> amplifier; return k <= 0 || duration % k == 0; }
        @Override public void func_76394_a(LivingEntity e, int amplifier) { if (e.func_110143_aJ() < e.func_110138_aP()) e.func_70691_i(1.0F); }
    });
    public static final Effect field_76429_m = reg("resistance", new Effect(EffectType.BENEFICIAL, 0x99453A));
    public static final Effect field_76439_r = reg("night_vision", new Effect(EffectType.BENEFICIAL, 0x1F1FA1));
    public static final Effect field_82731_v = reg("wither", new Effect(EffectType.HARMFUL, 0x352A27) {
        @Override public boolean func_76397_a(int duration, int amplifier) { int k = 40 >> amplifier; return k <= 0 || duration % k == 0; }
        @Override public void func_76394_a(LivingEntity e, int amplifier) { e.func_70097_a(DamageSource.WITHER, 1.0F); }
    });
    public static final Effect field_76444_x = reg("absorption", new Effect(EffectType.BENEFICIAL, 0x2552A5) {
        @Override public void addModifiersTo(LivingEntity e, int amplifier) { super.addModifiersTo(e, amplifier); e.setAbsorption(e.getAbsorption() + 4 * (amplifier + 1)); }
        @Override public void removeModifiersFrom(LivingEntity e, int amplifier) { e.setAbsorption(e.getAbsorption() - 4 * (amplifier + 1)); super.removeModifiersFrom(e, amplifier); }
    });
    public static final Effect field_188423_x = reg("glowing", new Effect(EffectType.NEUTRAL, 0x94A061));
    public static final Effect field_188424_y = reg("levitation", new Effect(EffectType.HARMFUL, 0xCEFFFF));
    public static final Effect field_204839_B = reg("slow_falling", new Effect(EffectType.BENEFICIAL, 0xFFEFD1));

    /**
     * Minecraft registers each effect under a fixed numeric id as well as its name (speed 1,
     * slowness 2); this stub gives only the name.
     */
    private static Effect reg(String name, Effect e) {
        e.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.POTIONS.register(e);
        return e;
    }
}
