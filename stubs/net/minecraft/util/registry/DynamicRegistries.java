// Stand-in for Minecraft's DynamicRegistries: named by this mod's structure start only; holds nothing.
package net.minecraft.util.registry;

public abstract class DynamicRegistries {
}
