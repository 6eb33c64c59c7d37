// Stand-in for Minecraft's InputMappings: only what this mod calls; plain behaviour.
package net.minecraft.client.util;

public class InputMappings {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
