// Stand-in for Minecraft's FontRenderer: only what this mod calls; plain behaviour.
package net.minecraft.client.gui;

/** No glyphs: a fixed-pitch font, 6 units per character, 9 per line. */
public class FontRenderer {
    // host: line height
    public final int lineHeight = 9;

    // host: width of a text in GUI units
    public int textWidth(String s) { return s == null ? 0 : 6 * s.length(); }
}
