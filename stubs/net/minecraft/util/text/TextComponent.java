// Stand-in for Minecraft's TextComponent: base of the text components, with style and siblings; plain behaviour.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    public abstract String getContents(); // host: this component's own text
    public String plainText() { StringBuilder b = new StringBuilder(getContents()); for (ITextComponent s : siblings) b.append(s.plainText()); return b.toString(); }
    public TextFormatting formatting() { return style.getColor(); }
    public Style getStyle() { return style; }
    public List<ITextComponent> getSiblings() { return siblings; }
    public IFormattableTextComponent func_240699_a_(TextFormatting format) { style = style.applyFormat(format); return this; }
    public IFormattableTextComponent append(ITextComponent sibling) { siblings.add(sibling); return this; }
    public String toString() { return plainText(); }
}
