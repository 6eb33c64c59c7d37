// Stand-in for Minecraft's EffectType: only what this mod calls; plain behaviour.
package net.minecraft.potion;

public enum EffectType { BENEFICIAL, HARMFUL, NEUTRAL }
