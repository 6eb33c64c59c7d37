// Stand-in for Minecraft's Style: colour and formatting flags of a text component; plain behaviour.
package net.minecraft.util.text;

import java.util.EnumSet;
import java.util.Set;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(TextFormatting.class)); // host
    private final TextFormatting color;
    private final Set<TextFormatting> formats;
    private Style(TextFormatting color, Set<TextFormatting> formats) { this.color = color; this.formats = formats; }
    public TextFormatting getColor() { return color; } // host
    public boolean has(TextFormatting format) { return formats.contains(format); } // host
    public Style applyFormat(TextFormatting f) { // host
        if (f == TextFormatting.RESET) return EMPTY;
        if (f.isColor()) return new Style(f, formats);
        Set<TextFormatting> s = EnumSet.noneOf(TextFormatting.class); s.addAll(formats); s.add(f);
        return new Style(color, s);
    }
}
