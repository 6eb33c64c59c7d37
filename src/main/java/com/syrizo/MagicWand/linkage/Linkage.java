/*
 * Optional caelus integration: testLoad records whether caelus is loaded, and init registers
 * MagicElytraLink only then, so testLoad must run before init.
 */
package com.syrizo.MagicWand.linkage;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;

/**
 * 跨模组联系
 */
public class Linkage {
    public static final String CAELUS_MODID = "caelus";

    public static boolean magicElytra = false;

    public static void init() {
        if (magicElytra) {
            MinecraftForge.EVENT_BUS.register(new MagicElytraLink());
        }
    }

    public static void testLoad() {
        magicElytra = ModList.get().isLoaded(CAELUS_MODID);
    }
}
