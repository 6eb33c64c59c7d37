/*
 * Client-only key binding whose constructor passes every argument unchanged to KeyBinding and then
 * records the new instance in the shared KEY_BINDINGS list.
 */
package com.syrizo.MagicWand.keys;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.settings.KeyConflictContext;

/**
 * A key binding that puts itself into KeyboardManager.KEY_BINDINGS, which KeyboardManager.init
 * registers.
 */
@OnlyIn(Dist.CLIENT)
public class ModKeyBinding extends KeyBinding {
    public ModKeyBinding(String description, KeyConflictContext keyConflictContext, InputMappings.Type inputType, int keyCode, String category) {
        super(description, keyConflictContext, inputType, keyCode, category);
        // The add runs after the superclass constructor, so the list only gets fully built
        // bindings.
        KeyboardManager.KEY_BINDINGS.add(this);
    }
}
