// Stand-in for Minecraft's CriteriaTriggers: only what this mod calls; plain behaviour.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ChanneledLightningTrigger;

public class CriteriaTriggers {
    public static final ChanneledLightningTrigger field_204812_E = new ChanneledLightningTrigger();
}
