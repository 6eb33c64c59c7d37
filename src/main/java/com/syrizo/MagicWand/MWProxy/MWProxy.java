package com.syrizo.MagicWand.MWProxy;

import net.minecraft.world.World;

public class MWProxy {
    public void init() {
    }
    /**
     * The base proxy has no world to offer, so callers must handle null.
     */
    public World getLevel() {
        return null;
    }
}
