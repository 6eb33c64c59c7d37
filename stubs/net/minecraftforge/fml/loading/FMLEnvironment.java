// Stand-in for Forge's FMLEnvironment: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side this game runs as; the stand-in loader sets it before loading the mod. */
    public static Dist dist = Dist.CLIENT;
}
