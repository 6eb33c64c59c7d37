// Stand-in for Forge's InputEvent: only what this mod calls; plain behaviour.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** FORGE bus, client: after every keyboard event (press, repeat, release), once the key bindings are updated. */
    public static class KeyInputEvent extends InputEvent {
        private final int key, scanCode, action, modifiers;

        public KeyInputEvent(int key, int scanCode, int action, int modifiers) { this.key = key; this.scanCode = scanCode; this.action = action; this.modifiers = modifiers; }

        public int getKey() { return key; }
        /** 1 press, 0 release, 2 repeat (GLFW). */
        public int getModifiers() { return modifiers; }
    }
}
