/*
 * Base page type; getPrint returns null for every screen.
 */
package com.syrizo.MagicWand.item.guidebook.page;

import net.minecraft.client.gui.screen.Screen;

public class BasePage {
    public String getPrint(Screen screen) {
        return null;
    }
}
