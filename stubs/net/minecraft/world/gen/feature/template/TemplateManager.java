// Stand-in for Minecraft's TemplateManager: named by this mod's structure start only; holds nothing.
package net.minecraft.world.gen.feature.template;

public class TemplateManager {
}
