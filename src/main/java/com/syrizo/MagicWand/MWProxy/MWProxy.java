/*
 * Shared proxy base: init registers the network messages, and the base getLevel has no world, so
 * it returns null.
 */
package com.syrizo.MagicWand.MWProxy;

import com.syrizo.MagicWand.network.Network;

import net.minecraft.world.World;

public class MWProxy {
    public void init() {
        Network.registerMessage();
    }
    public World getLevel() {
        return null;
    }
}
