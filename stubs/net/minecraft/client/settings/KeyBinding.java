// Stand-in for Minecraft's KeyBinding: only what this mod calls; plain behaviour.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;

/** A named key; down while its key is held (Minecraft.pressKey / releaseKey). */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String name, category;
    private final IKeyConflictContext context;
    private final InputMappings.Type inputType;
    private final int keyCode;
    private boolean down;

    /** Forge's constructor; every binding takes key presses from the moment it exists */
    public KeyBinding(String description, IKeyConflictContext context, InputMappings.Type inputType, int keyCode, String category) {
        this.name = description; this.context = context; this.inputType = inputType; this.keyCode = keyCode; this.category = category;
        ALL.add(this);
    }

    /** isDown: held, and its conflict context is active (IN_GAME: no screen open) */
    public boolean func_151470_d() { return down && (context == null || context.isActive()); }

    // host: set by the client's key handling
    public void setDown(boolean d) { down = d; }

    // host: read-outs
    public int keyCode() { return keyCode; }
    public String name() { return name; }
    public String category() { return category; }
    public InputMappings.Type inputType() { return inputType; }

    // host: every binding made so far
    public static List<KeyBinding> allBindings() { return Collections.unmodifiableList(ALL); }
}
