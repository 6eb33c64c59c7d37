/*
 * Client-side proxy: runs the shared init, then keyboard setup, and returns the world held by the
 * client's Minecraft instance.
 */
package com.syrizo.MagicWand.MWProxy;

import com.syrizo.MagicWand.keys.KeyboardManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ClientProxy extends MWProxy{
    @Override
    public void init() {
        super.init();
        KeyboardManager.init();
    }

    @Override
    public World getLevel() {
        return Minecraft.func_71410_x().field_71441_e;
    }
}
