// Stand-in for Minecraft's EntityClassification: only what this mod calls; plain behaviour.
package net.minecraft.entity;

public enum EntityClassification { MISC, CREATURE, MONSTER }
