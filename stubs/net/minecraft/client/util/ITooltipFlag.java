// Stand-in for Minecraft's ITooltipFlag: only what this mod calls; plain behaviour.
package net.minecraft.client.util;

/** Whether a tooltip is the advanced (F3+H) one; passed through to appendHoverText. */
public interface ITooltipFlag {
    // host: advanced tooltips
    boolean isAdvancedTooltip();

    // host: the two flags
    ITooltipFlag NORMAL = () -> false;
    ITooltipFlag ADVANCED = () -> true;
}
